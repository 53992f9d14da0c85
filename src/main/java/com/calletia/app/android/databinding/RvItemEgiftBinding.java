/*
 * Declares the binding for the e-gift list item layout: seven public view references, the bindable
 * EGift held in mEGift, and static factories. The factories either inflate R.layout.rv_item_egift
 * through ViewDataBinding.inflateInternal or attach to a view already inflated from it. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent. The concrete
 * subclass implements setEGift and writes the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.EGift;

public abstract class RvItemEgiftBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvIcon;

  @NonNull
  public final AppCompatImageView imCardIcon;

  @NonNull
  public final AppCompatImageView ivFavourite;

  @NonNull
  public final AppCompatTextView tvCardName;

  @NonNull
  public final AppCompatTextView tvFixPriceString;

  @NonNull
  public final AppCompatTextView tvOutOfStock;

  @NonNull
  public final AppCompatTextView tvPrice;

  @Bindable
  protected EGift mEGift;

  /**
   * Views arrive in a fixed order that the implementing constructor takes from its mapBindings
   * array; each field is final, so the references never change after construction.
   */
  protected RvItemEgiftBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvIcon, AppCompatImageView imCardIcon, AppCompatImageView ivFavourite,
      AppCompatTextView tvCardName, AppCompatTextView tvFixPriceString,
      AppCompatTextView tvOutOfStock, AppCompatTextView tvPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvIcon = cvIcon;
    this.imCardIcon = imCardIcon;
    this.ivFavourite = ivFavourite;
    this.tvCardName = tvCardName;
    this.tvFixPriceString = tvFixPriceString;
    this.tvOutOfStock = tvOutOfStock;
    this.tvPrice = tvPrice;
  }

  public abstract void setEGift(@Nullable EGift eGift);

  @Nullable
  public EGift getEGift() {
    return mEGift;
  }

  @NonNull
  public static RvItemEgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters, and the inflated view is added to it only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemEgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemEgiftBinding>inflateInternal(inflater, R.layout.rv_item_egift, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemEgiftBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemEgiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemEgiftBinding>inflateInternal(inflater, R.layout.rv_item_egift, null, false, component);
  }

  @NonNull
  public static RvItemEgiftBinding bind(@NonNull View view) {
    // The view must be the root of an rv_item_egift layout; bind looks up or creates the binding
    // for that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemEgiftBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemEgiftBinding)bind(component, view, R.layout.rv_item_egift);
  }
}
