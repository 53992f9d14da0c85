/*
 * Declares the binding type for the product screen layout: it holds the progress bar, the root
 * constraint layout and the gift list, and stores an EProductViewModel. Static factories either
 * inflate R.layout.fragment_eproduct or bind a view that is already inflated. setViewModel is
 * abstract, so a subclass supplies the code that pushes the model into the views.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.ehome.product.EProductViewModel;

public abstract class FragmentEproductBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RecyclerView rvEGift;

  /**
   * This field is marked Bindable, so notifying the viewModel id reaches observers of this
   * property; getViewModel returns null until a model is set.
   */
  @Bindable
  protected EProductViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass registers; the three views are
   * stored once and never reassigned.
   */
  protected FragmentEproductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, ConstraintLayout root, RecyclerView rvEGift) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.root = root;
    this.rvEGift = rvEGift;
  }

  public abstract void setViewModel(@Nullable EProductViewModel viewModel);

  @Nullable
  public EProductViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout against root, attaches it only when attachToRoot is
    // true, and returns the binding for the new view tree.
    return ViewDataBinding.<FragmentEproductBinding>inflateInternal(inflater, R.layout.fragment_eproduct, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEproductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, and its root layout params are not resolved
    // against any container.
    return ViewDataBinding.<FragmentEproductBinding>inflateInternal(inflater, R.layout.fragment_eproduct, null, false, component);
  }

  @NonNull
  public static FragmentEproductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEproductBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_eproduct, and the cast assumes the binding for
    // that layout is of this type.
    return (FragmentEproductBinding)bind(component, view, R.layout.fragment_eproduct);
  }
}
