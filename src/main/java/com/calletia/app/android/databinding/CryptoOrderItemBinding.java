/*
 * Declares the views and the cryptoOrder variable of the crypto_order_item layout, plus the static
 * factories that inflate it or wrap an existing view. Each inflate and bind overload without a
 * component passes DataBindingUtil.getDefaultComponent() to the overload that takes an Object
 * component, and that overload hands the layout id to ViewDataBinding. The setter is abstract: a
 * subclass stores the order and fills the text views from it.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.CryptoOrderResult;

/**
 * Base binding for a waiting crypto order row: id, status, price, crypto amount and date from one
 * CryptoOrderResult, plus the finalize button.
 */
public abstract class CryptoOrderItemBinding extends ViewDataBinding {
  /**
   * Exposed so the adapter can attach its click listener; its id is finalize_button.
   */
  @NonNull
  public final AppCompatButton finalizeButton;

  /**
   * Receives the order's price with its currency symbol, as filled by the subclass.
   */
  @NonNull
  public final TextView orderAmount;

  /**
   * Receives the crypto amount with its symbol.
   */
  @NonNull
  public final TextView orderCryptoAmount;

  /**
   * Receives the order's created-time string.
   */
  @NonNull
  public final TextView orderDate;

  /**
   * Receives the crypto id text, which the getter formats with the root context.
   */
  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderStatus;

  /**
   * Written by setCryptoOrder and read by getCryptoOrder; null means no order is bound and the
   * texts are cleared.
   */
  @Bindable
  protected CryptoOrderResult mCryptoOrder;

  /**
   * The subclass passes each view from its mapped bindings array; the local field count it gives
   * is 0 because no observable fields are watched.
   */
  protected CryptoOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton finalizeButton, TextView orderAmount, TextView orderCryptoAmount,
      TextView orderDate, TextView orderId, TextView orderStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.finalizeButton = finalizeButton;
    this.orderAmount = orderAmount;
    this.orderCryptoAmount = orderCryptoAmount;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
  }

  /**
   * In the subclass this stores the order, marks it dirty and schedules a rebind, so the views
   * change only when the bindings next run.
   */
  public abstract void setCryptoOrder(@Nullable CryptoOrderResult cryptoOrder);

  @Nullable
  public CryptoOrderResult getCryptoOrder() {
    return mCryptoOrder;
  }

  /**
   * Inflates crypto_order_item with the default binding component.
   */
  @NonNull
  public static CryptoOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CryptoOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot act as in LayoutInflater.inflate; with attachToRoot false the row is
    // sized by root but not added to it.
    return ViewDataBinding.<CryptoOrderItemBinding>inflateInternal(inflater, R.layout.crypto_order_item, root, attachToRoot, component);
  }

  @NonNull
  public static CryptoOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CryptoOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false inflates the row detached, for the caller to add later.
    return ViewDataBinding.<CryptoOrderItemBinding>inflateInternal(inflater, R.layout.crypto_order_item, null, false, component);
  }

  public static CryptoOrderItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CryptoOrderItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from crypto_order_item, since the layout id picks the
    // binding class that is cast here.
    return (CryptoOrderItemBinding)bind(component, view, R.layout.crypto_order_item);
  }
}
