/*
 * Declares the views of a crypto order row and the bindable order it displays, leaving
 * setCryptoOrder to the concrete binding. Every inflate and bind overload resolves to the
 * rv_item_crypto layout through ViewDataBinding. The overloads that take no component fill in
 * DataBindingUtil's default component. The constructor stores seven views in argument order, so
 * callers must pass them in exactly that order.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.CryptoOrderResult;
import com.google.android.material.button.MaterialButton;

public abstract class RvItemCryptoBinding extends ViewDataBinding {
  /**
   * Exposed to callers; this binding writes no order data into it.
   */
  @NonNull
  public final MaterialButton helpButton;

  @NonNull
  public final TextView orderAmount;

  @NonNull
  public final TextView orderCryptoAmount;

  @NonNull
  public final TextView orderDate;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView orderStatus;

  /**
   * A plain Button, unlike the MaterialButton above; the concrete binding controls its visibility.
   */
  @NonNull
  public final Button resendButton;

  @Bindable
  protected CryptoOrderResult mCryptoOrder;

  protected RvItemCryptoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton helpButton, TextView orderAmount, TextView orderCryptoAmount,
      TextView orderDate, TextView orderId, TextView orderStatus, Button resendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.helpButton = helpButton;
    this.orderAmount = orderAmount;
    this.orderCryptoAmount = orderCryptoAmount;
    this.orderDate = orderDate;
    this.orderId = orderId;
    this.orderStatus = orderStatus;
    this.resendButton = resendButton;
  }

  /**
   * Implementations store the order and request a rebind; the views only change when that bind
   * runs.
   */
  public abstract void setCryptoOrder(@Nullable CryptoOrderResult cryptoOrder);

  @Nullable
  public CryptoOrderResult getCryptoOrder() {
    return mCryptoOrder;
  }

  @NonNull
  public static RvItemCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The short form fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemCryptoBinding>inflateInternal(inflater, R.layout.rv_item_crypto, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemCryptoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemCryptoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns a detached row without parent layout parameters.
    return ViewDataBinding.<RvItemCryptoBinding>inflateInternal(inflater, R.layout.rv_item_crypto, null, false, component);
  }

  public static RvItemCryptoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemCryptoBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from rv_item_crypto instead of inflating one.
    return (RvItemCryptoBinding)bind(component, view, R.layout.rv_item_crypto);
  }
}
