/*
 * Holds the views of the fragment_confirm layout and the ConfirmViewModel variable, and offers
 * static factories that produce a binding for that layout. A concrete subclass passes in the view
 * references through the constructor and implements setConfirmViewModel. Each inflate overload
 * either uses the default binding component or takes one explicitly, then inflates
 * R.layout.fragment_confirm. bind wraps a view of that layout that is already inflated.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

import com.calletia.app.android.R;

public abstract class FragmentConfirmBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatEditText amountEditTest;
  @NonNull
  public final android.widget.ImageView barcodeImageView;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton cancel;
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton confirm;
  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView imCardIcon;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView list;
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView priceRecyclerview;
  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView priceWithProfit;
  @NonNull
  public final android.widget.ProgressBar progressBar;
  @NonNull
  public final android.widget.TextView titleTextView;
  @NonNull
  public final android.widget.TextView upcNumberTextView;
  @Bindable
  protected com.calletia.app.android.presentation.confirm.ConfirmViewModel mConfirmViewModel;
  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * The views are stored exactly as passed in.
   */
  protected FragmentConfirmBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatEditText amountEditTest,
      android.widget.ImageView barcodeImageView,
      androidx.appcompat.widget.AppCompatButton cancel,
      androidx.appcompat.widget.AppCompatButton confirm,
      androidx.appcompat.widget.AppCompatImageView imCardIcon,
      androidx.recyclerview.widget.RecyclerView list,
      androidx.recyclerview.widget.RecyclerView priceRecyclerview,
      androidx.appcompat.widget.AppCompatTextView priceWithProfit,
      android.widget.ProgressBar progressBar,
      android.widget.TextView titleTextView,
      android.widget.TextView upcNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEditTest = amountEditTest;
    this.barcodeImageView = barcodeImageView;
    this.cancel = cancel;
    this.confirm = confirm;
    this.imCardIcon = imCardIcon;
    this.list = list;
    this.priceRecyclerview = priceRecyclerview;
    this.priceWithProfit = priceWithProfit;
    this.progressBar = progressBar;
    this.titleTextView = titleTextView;
    this.upcNumberTextView = upcNumberTextView;
  }
  /**
   * Implemented by the concrete binding, which stores the model and schedules a rebind of the
   * views.
   */
  public abstract void setConfirmViewModel(@Nullable com.calletia.app.android.presentation.confirm.ConfirmViewModel confirmViewModel);
  @Nullable
  public com.calletia.app.android.presentation.confirm.ConfirmViewModel getConfirmViewModel() {
    return mConfirmViewModel;
  }
  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component is set through DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<FragmentConfirmBinding>inflateInternal(inflater, R.layout.fragment_confirm, root, attachToRoot, component);
  }
  @NonNull
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  @Deprecated
  public static FragmentConfirmBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned binding's root is not added
    // to any view group.
    return androidx.databinding.ViewDataBinding.<FragmentConfirmBinding>inflateInternal(inflater, R.layout.fragment_confirm, null, false, component);
  }
  public static FragmentConfirmBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentConfirmBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view as the root of fragment_confirm and casts the result to this type.
    return (FragmentConfirmBinding)bind(component, view, R.layout.fragment_confirm);
  }
}
