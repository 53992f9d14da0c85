/*
 * Declares the menu screen's binding: public final fields for the buttons, the included toolbar
 * binding, the progress bar, the inner layout and the version label, plus a bindable
 * MenuViewModel. Static factories inflate R.layout.fragment_menu or bind a view that already
 * exists. The concrete subclass must implement setViewmodel and pass the views to the constructor
 * in parameter order.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.menu.MenuViewModel;

public abstract class FragmentMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btCurrencies;

  @NonNull
  public final AppCompatButton btOrdersReportPrinter;

  @NonNull
  public final AppCompatButton btProductReportPrinter;

  @NonNull
  public final AppCompatButton btProfile;

  @NonNull
  public final AppCompatButton btSetting;

  @NonNull
  public final AppCompatButton btSignOut;

  @NonNull
  public final AppCompatButton btWallet;

  /**
   * Binding of the included toolbar layout. The subclass keeps it in step for invalidation,
   * lifecycle and pending work.
   */
  @NonNull
  public final ToolbarLayoutBinding menuToolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatTextView tvVersion;

  /**
   * Written only by the subclass's setViewmodel. It is null until a view model is set, and
   * getViewmodel returns it as is.
   */
  @Bindable
  protected MenuViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observed fields to track. The view arguments
   * are stored as given.
   */
  protected FragmentMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btCurrencies, AppCompatButton btOrdersReportPrinter,
      AppCompatButton btProductReportPrinter, AppCompatButton btProfile,
      AppCompatButton btSetting, AppCompatButton btSignOut, AppCompatButton btWallet,
      ToolbarLayoutBinding menuToolbarLayout, ProgressBar progressBar, ConstraintLayout root,
      AppCompatTextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCurrencies = btCurrencies;
    this.btOrdersReportPrinter = btOrdersReportPrinter;
    this.btProductReportPrinter = btProductReportPrinter;
    this.btProfile = btProfile;
    this.btSetting = btSetting;
    this.btSignOut = btSignOut;
    this.btWallet = btWallet;
    this.menuToolbarLayout = menuToolbarLayout;
    this.progressBar = progressBar;
    this.root = root;
    this.tvVersion = tvVersion;
  }

  public abstract void setViewmodel(@Nullable MenuViewModel viewmodel);

  @Nullable
  public MenuViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses DataBindingUtil's default component and delegates to the four-argument form, which does
   * the inflation.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // attachToParent is passed through unchanged; when it is false, the parent serves only as
    // context for the inflation.
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, parent, attachToParent, component);
  }

  /**
   * Inflates with no parent, so the new root is attached nowhere.
   */
  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMenuBinding>inflateInternal(inflater, R.layout.fragment_menu, null, false, component);
  }

  /**
   * Binds a view that is already inflated, using the default component.
   */
  public static FragmentMenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from R.layout.fragment_menu.
    return (FragmentMenuBinding)bind(component, view, R.layout.fragment_menu);
  }
}
