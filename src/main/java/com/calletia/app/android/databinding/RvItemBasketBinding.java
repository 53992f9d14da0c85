/*
 * Declares the typed handle for the rv_item_basket layout. It holds eight child views as final
 * fields, the bound EGift, and static inflate and bind entry points that all resolve to that
 * layout, using the default binding component when none is given. The fields are set once in the
 * constructor from the view array that the concrete subclass builds. setGift is abstract so the
 * subclass can mark its dirty bits and request a rebind. getGift returns the last value stored in
 * mGift.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.EGift;

public abstract class RvItemBasketBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCardIcon;

  @NonNull
  public final AppCompatTextView tvCardCount;

  /**
   * This view, the increase view and tvCardRemove are found by id rather than by binding tag, and
   * the binding writes nothing to them.
   */
  @NonNull
  public final AppCompatTextView tvCardDecrease;

  @NonNull
  public final AppCompatTextView tvCardIncrease;

  @NonNull
  public final AppCompatTextView tvCardName;

  @NonNull
  public final AppCompatTextView tvCardPrice;

  /**
   * Despite the tv prefix, this field is an image view, located by id like the decrease and
   * increase views.
   */
  @NonNull
  public final AppCompatImageView tvCardRemove;

  @NonNull
  public final AppCompatTextView tvPreOrder;

  @Bindable
  protected EGift mGift;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The subclass passes
   * 0, so changes inside an EGift are not observed, and only a new setGift call refreshes the row.
   */
  protected RvItemBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCardIcon, AppCompatTextView tvCardCount,
      AppCompatTextView tvCardDecrease, AppCompatTextView tvCardIncrease,
      AppCompatTextView tvCardName, AppCompatTextView tvCardPrice,
      AppCompatImageView tvCardRemove, AppCompatTextView tvPreOrder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCardIcon = ivCardIcon;
    this.tvCardCount = tvCardCount;
    this.tvCardDecrease = tvCardDecrease;
    this.tvCardIncrease = tvCardIncrease;
    this.tvCardName = tvCardName;
    this.tvCardPrice = tvCardPrice;
    this.tvCardRemove = tvCardRemove;
    this.tvPreOrder = tvPreOrder;
  }

  public abstract void setGift(@Nullable EGift gift);

  @Nullable
  public EGift getGift() {
    return mGift;
  }

  @NonNull
  public static RvItemBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the inflater build layout params for the row's root; with
    // attachToRoot true, the row is also added to root at once.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #inflate(LayoutInflater,ViewGroup,boolean)}.
   */
  @NonNull
  @Deprecated
  public static RvItemBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemBasketBinding>inflateInternal(inflater, R.layout.rv_item_basket, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params of the XML root are not applied, so the row's size can
    // differ from one made by the parent-aware overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static RvItemBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemBasketBinding>inflateInternal(inflater, R.layout.rv_item_basket, null, false, component);
  }

  public static RvItemBasketBinding bind(@NonNull View view) {
    // The view must be the root of an inflated rv_item_basket layout; the cast then yields this
    // layout's concrete binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #bind(View)}.
   */
  @Deprecated
  public static RvItemBasketBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemBasketBinding)bind(component, view, R.layout.rv_item_basket);
  }
}
