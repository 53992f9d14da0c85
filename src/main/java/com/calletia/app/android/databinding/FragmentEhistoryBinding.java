package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

/**
 * Base binding for the e-history layout, holding progress, refresh layout, order list and the
 * OrderViewModel variable.
 */
public abstract class FragmentEhistoryBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEOrder;

  /**
   * Set only through setViewModel so a rebind is requested.
   */
  @Bindable
  protected com.calletia.app.android.presentation.order.OrderViewModel mViewModel;

  protected FragmentEhistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progress,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvEOrder) {
    // The local field count sizes the observer slots in the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.refreshLayout = refreshLayout;
    this.rvEOrder = rvEOrder;
  }

  /**
   * Implementations must store the model and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.calletia.app.android.presentation.order.OrderViewModel viewModel);

  @Nullable
  public com.calletia.app.android.presentation.order.OrderViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @param inflater The LayoutInflater used to inflate the View
   * @param root The parent View to attach the inflated View to
   * @param attachToRoot true to attach the inflated View to the parent View, false otherwise
   * @param component The DataBindingComponent to associate this layout with.
   *
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentEhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties this binding to fragment_ehistory; another layout would fail the cast.
    return ViewDataBinding.<FragmentEhistoryBinding>inflateInternal(inflater, R.layout.fragment_ehistory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEhistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @param inflater The LayoutInflater used to inflate the View
   * @param component The DataBindingComponent to associate this layout with.
   *
   * @deprecated use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static FragmentEhistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so container layout params do not apply.
    return ViewDataBinding.<FragmentEhistoryBinding>inflateInternal(inflater, R.layout.fragment_ehistory, null, false, component);
  }

  public static FragmentEhistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance typed as Object.
   * @param view The view to which to bind the layout
   * @param component The DataBindingComponent to associate this layout with.
   *
   * @deprecated use {@link #bind(View)} instead.
   */
  @Deprecated
  public static FragmentEhistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_ehistory.
    return (FragmentEhistoryBinding)bind(component, view, R.layout.fragment_ehistory);
  }
}
