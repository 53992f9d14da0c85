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
import com.calletia.app.android.data.model.Balance;

/**
 * Binding for R.layout.rv_item_ballance: one tvBalance text view showing a Balance.
 */
public abstract class RvItemBallanceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBalance;

  /**
   * Written only through setBalance; null is allowed and getBalance returns it as set.
   */
  @Bindable
  protected Balance mBalance;

  protected RvItemBallanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBalance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBalance = tvBalance;
  }

  /**
   * Implementations store the balance and schedule a rebind; tvBalance is rewritten on the next
   * binding pass.
   */
  public abstract void setBalance(@Nullable Balance balance);

  @Nullable
  public Balance getBalance() {
    return mBalance;
  }

  @NonNull
  public static RvItemBallanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so a custom default must be installed before inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #inflate(LayoutInflater,ViewGroup,boolean)}.
   */
  @NonNull
  @Deprecated
  public static RvItemBallanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RvItemBallanceBinding>inflateInternal(inflater, R.layout.rv_item_ballance, root, attachToRoot, component);
  }

  @NonNull
  public static RvItemBallanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #inflate(LayoutInflater)}.
   */
  @NonNull
  @Deprecated
  public static RvItemBallanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RvItemBallanceBinding>inflateInternal(inflater, R.layout.rv_item_ballance, null, false, component);
  }

  /**
   * The view must be the root of an rv_item_ballance layout.
   */
  public static RvItemBallanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object instead of type DataBindingComponent.
   * Normally, one should use the method {@link #bind(View)}.
   */
  @Deprecated
  public static RvItemBallanceBinding bind(@NonNull View view, @Nullable Object component) {
    return (RvItemBallanceBinding)bind(component, view, R.layout.rv_item_ballance);
  }
}
