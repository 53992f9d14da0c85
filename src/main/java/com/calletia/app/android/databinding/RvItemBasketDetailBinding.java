/*
 * Typed handle for the rv_item_basket_detail layout. It exposes the barcode image, name, price and
 * UPC views as final fields and holds the bound BasketItem. Each inflate and bind overload ends in
 * inflateInternal or bind with that same layout, passing the default component when none is given.
 * A concrete subclass supplies the views and implements setBasketItem.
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
import com.calletia.app.android.data.model.BasketItem;

public abstract class RvItemBasketDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView itemBarcodeImageView;

  @NonNull
  public final AppCompatTextView itemName;

  @NonNull
  public final AppCompatTextView itemPrice;

  @NonNull
  public final AppCompatTextView itemUpc;

  @Bindable
  protected BasketItem mBasketItem;

  /**
   * The views are assigned once and are final, so the binding refers to the same view instances
   * for its whole life.
   */
  protected RvItemBasketDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView itemBarcodeImageView, AppCompatTextView itemName,
      AppCompatTextView itemPrice, AppCompatTextView itemUpc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemBarcodeImageView = itemBarcodeImageView;
    this.itemName = itemName;
    this.itemPrice = itemPrice;
    this.itemUpc = itemUpc;
  }

  /**
   * Implemented by the concrete subclass, which stores the item in mBasketItem and schedules a
   * rebind.
   */
  public abstract void setBasketItem(@Nullable BasketItem basketItem);

  @Nullable
  public BasketItem getBasketItem() {
    return mBasketItem;
  }

  @NonNull
  public static RvItemBasketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing the parent lets the inflater build layout params for the root; with attachToRoot
    // true, the row is added to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #inflate(LayoutInflater,ViewGroup,boolean)}.
   */
  @NonNull
  @Deprecated
  public static RvItemBasketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemBasketDetailBinding>inflateInternal(inflater, R.layout.rv_item_basket_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemBasketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the XML root's layout params are not applied, so sizing can differ from
    // the parent-aware overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static RvItemBasketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemBasketDetailBinding>inflateInternal(inflater, R.layout.rv_item_basket_detail, null, false, component);
  }

  public static RvItemBasketDetailBinding bind(@NonNull View view) {
    // The view must be the root of an inflated rv_item_basket_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #bind(View)}.
   */
  @Deprecated
  public static RvItemBasketDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because bind resolves the view against rv_item_basket_detail, which maps to
    // this binding type.
    return (RvItemBasketDetailBinding)bind(component, view, R.layout.rv_item_basket_detail);
  }
}
