package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

/**
 * Base binding for the wallet dialog layout, exposing the refresh layout, balance list, included
 * toolbar and title.
 */
public abstract class FragmentDialogWalletBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvBalance;

  /**
   * The toolbar is an included layout with its own binding, not a plain view.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView tvTitle;

  protected FragmentDialogWalletBinding(Object _bindingComponent, View _root,
      int _localFieldCount, androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView rvBalance, ToolbarLayoutBinding toolbarLayout,
      androidx.appcompat.widget.AppCompatTextView tvTitle) {
    // The local field count is passed so the base class can size its observer slots.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvBalance = rvBalance;
    this.toolbarLayout = toolbarLayout;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentDialogWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the four-argument form is kept only for callers
    // supplying one.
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
  public static FragmentDialogWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id ties this binding to fragment_dialog_wallet; inflating another layout through
    // it fails the cast.
    return ViewDataBinding.<FragmentDialogWalletBinding>inflateInternal(inflater, R.layout.fragment_dialog_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDialogWalletBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static FragmentDialogWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so layout params from a container are not applied.
    return ViewDataBinding.<FragmentDialogWalletBinding>inflateInternal(inflater, R.layout.fragment_dialog_wallet, null, false, component);
  }

  public static FragmentDialogWalletBinding bind(@NonNull View view) {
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
  public static FragmentDialogWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_dialog_wallet.
    return (FragmentDialogWalletBinding)bind(component, view, R.layout.fragment_dialog_wallet);
  }
}
