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
 * Base binding for the eGift search layout, holding the views and the EGiftSearchViewModel
 * variable.
 */
public abstract class FragmentEgiftSearchBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout root;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvEGift;

  @NonNull
  public final android.widget.EditText svSearch;

  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  /**
   * Protected and set only through setViewModel, so changes raise the dirty flag and a rebind.
   */
  @Bindable
  protected com.calletia.app.android.presentation.search.EGiftSearchViewModel mViewModel;

  protected FragmentEgiftSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progress,
      androidx.constraintlayout.widget.ConstraintLayout root,
      androidx.recyclerview.widget.RecyclerView rvEGift, android.widget.EditText svSearch,
      ToolbarLayoutBinding toolbarLayout) {
    // The local field count sizes the slots for observed LiveData and observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.root = root;
    this.rvEGift = rvEGift;
    this.svSearch = svSearch;
    this.toolbarLayout = toolbarLayout;
  }

  /**
   * Implementations must store the model, mark it dirty and request a rebind.
   */
  public abstract void setViewModel(@Nullable com.calletia.app.android.presentation.search.EGiftSearchViewModel viewModel);

  @Nullable
  public com.calletia.app.android.presentation.search.EGiftSearchViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentEgiftSearchBinding inflate(@NonNull LayoutInflater inflater,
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
  public static FragmentEgiftSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Ties this binding to fragment_egift_search; another layout id would fail the cast.
    return ViewDataBinding.<FragmentEgiftSearchBinding>inflateInternal(inflater, R.layout.fragment_egift_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEgiftSearchBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentEgiftSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so no container layout params apply.
    return ViewDataBinding.<FragmentEgiftSearchBinding>inflateInternal(inflater, R.layout.fragment_egift_search, null, false, component);
  }

  public static FragmentEgiftSearchBinding bind(@NonNull View view) {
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
  public static FragmentEgiftSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from fragment_egift_search.
    return (FragmentEgiftSearchBinding)bind(component, view, R.layout.fragment_egift_search);
  }
}
