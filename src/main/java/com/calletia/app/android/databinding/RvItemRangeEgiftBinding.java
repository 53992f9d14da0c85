/*
 * Holds references to every view of the rv_item_range_egift row, together with the bindable EGift
 * it displays. The static inflate methods create that layout, optionally sized by a parent. bind
 * wraps a view that already exists. Every path goes through the library's inflateInternal or bind
 * and casts the result to this type. setEGift is abstract, so storing the value and refreshing the
 * views is left to a subclass. getEGift only returns the stored field.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.EGift;

public abstract class RvItemRangeEgiftBinding extends ViewDataBinding {
  /**
   * Stays null until a subclass's setEGift assigns it; getEGift returns it without change.
   */
  @Bindable
  protected EGift mEGift;

  /**
   * Constraint-layout helper that positions the other views; it is exposed like them but receives
   * no data here.
   */
  public final Barrier barrier;

  public final CardView cvIcon;

  public final AppCompatImageView imCardIcon;

  public final AppCompatTextView tvCardName;

  public final AppCompatTextView tvDiscountPrice;

  public final AppCompatTextView tvFixPriceString;

  public final AppCompatTextView tvOutOfStock;

  public final AppCompatTextView tvPrice;

  /**
   * Views arrive in parameter order and are stored as given; a subclass must pass each one already
   * cast to its declared type.
   */
  protected RvItemRangeEgiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, CardView cvIcon, AppCompatImageView imCardIcon,
      AppCompatTextView tvCardName, AppCompatTextView tvDiscountPrice,
      AppCompatTextView tvFixPriceString, AppCompatTextView tvOutOfStock,
      AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.cvIcon = cvIcon;
    this.imCardIcon = imCardIcon;
    this.tvCardName = tvCardName;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFixPriceString = tvFixPriceString;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPrice = tvPrice;
  }

  public abstract void setEGift(@Nullable EGift eGift);

  @Nullable
  public EGift getEGift() {
    return mEGift;
  }

  /**
   * Uses the default binding component; with attachToRoot false the parent only provides layout
   * parameters.
   */
  @NonNull
  public static RvItemRangeEgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component overloads are marked deprecated; the others pass DataBindingUtil's default
   * component into them.
   */
  @NonNull
  @Deprecated
  public static RvItemRangeEgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RvItemRangeEgiftBinding)inflateInternal(inflater, R.layout.rv_item_range_egift, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root's layout parameters are not resolved against one.
   */
  @NonNull
  public static RvItemRangeEgiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemRangeEgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RvItemRangeEgiftBinding)inflateInternal(inflater, R.layout.rv_item_range_egift, null, false, component);
  }

  /**
   * Reuses an existing view instead of inflating; the cast expects a binding made for
   * rv_item_range_egift.
   */
  public static RvItemRangeEgiftBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemRangeEgiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemRangeEgiftBinding)bind(component, view, R.layout.rv_item_range_egift);
  }
}
