/*
 * Declares the two text views of a currency row and the bindable exchange value they show, leaving
 * setExchange to the concrete binding. Every inflate and bind overload resolves to the
 * rv_item_currency layout through ViewDataBinding, and fills in DataBindingUtil's default
 * component where none is passed.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.Exchanges;

public abstract class RvItemCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final TextView currencyTextView;

  @NonNull
  public final TextView rateTextView;

  @Bindable
  protected Exchanges mExchange;

  protected RvItemCurrencyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView currencyTextView, TextView rateTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyTextView = currencyTextView;
    this.rateTextView = rateTextView;
  }

  /**
   * Implementations store the value and schedule a rebind that updates the currency and rate
   * views.
   */
  public abstract void setExchange(@Nullable Exchanges exchange);

  @Nullable
  public Exchanges getExchange() {
    return mExchange;
  }

  @NonNull
  public static RvItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the row is not added to
    // it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemCurrencyBinding>inflateInternal(inflater, R.layout.rv_item_currency, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RvItemCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent returns the row detached and without parent layout parameters.
    return ViewDataBinding.<RvItemCurrencyBinding>inflateInternal(inflater, R.layout.rv_item_currency, null, false, component);
  }

  public static RvItemCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RvItemCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from rv_item_currency instead of inflating a new one.
    return (RvItemCurrencyBinding)bind(component, view, R.layout.rv_item_currency);
  }
}
