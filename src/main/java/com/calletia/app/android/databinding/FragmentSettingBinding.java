/*
 * Binds the settings screen layout to a SettingViewModel. Each identified view of that layout is
 * exposed as a final field, and the view model is held as a bindable variable. Callers get an
 * instance from one of the inflate or bind factories, which resolve fragment_setting to its
 * concrete subclass. They then pass a view model through setViewmodel, and the subclass carries
 * out the view updates.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.setting.SettingViewModel;

public abstract class FragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btPinCodeModify;

  @NonNull
  public final AppCompatButton btPinCodeRemove;

  @NonNull
  public final AppCompatButton btPinCodeSet;

  @NonNull
  public final AppCompatCheckBox cvPrintUpc;

  @NonNull
  public final Barrier pinActionsBottom;

  @NonNull
  public final AppCompatSpinner printerStatusSpinner;

  @NonNull
  public final AppCompatTextView printerTextView;

  /**
   * Holds the binding of the included toolbar layout rather than a plain view, so the toolbar's
   * own expressions are bound together with this screen's.
   */
  @NonNull
  public final ToolbarLayoutBinding profileToolbarLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final AppCompatButton testPrinterButton;

  /**
   * Only the subclass setter assigns this, and getViewmodel reads it back; the Bindable mark lets
   * property listeners hear when it is replaced.
   */
  @Bindable
  protected SettingViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks for
   * change callbacks. The view arguments arrive already located in the inflated tree.
   */
  protected FragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btPinCodeModify, AppCompatButton btPinCodeRemove,
      AppCompatButton btPinCodeSet, AppCompatCheckBox cvPrintUpc, Barrier pinActionsBottom,
      AppCompatSpinner printerStatusSpinner, AppCompatTextView printerTextView,
      ToolbarLayoutBinding profileToolbarLayout, ProgressBar progressBar, ConstraintLayout root,
      AppCompatButton testPrinterButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btPinCodeModify = btPinCodeModify;
    this.btPinCodeRemove = btPinCodeRemove;
    this.btPinCodeSet = btPinCodeSet;
    this.cvPrintUpc = cvPrintUpc;
    this.pinActionsBottom = pinActionsBottom;
    this.printerStatusSpinner = printerStatusSpinner;
    this.printerTextView = printerTextView;
    this.profileToolbarLayout = profileToolbarLayout;
    this.progressBar = progressBar;
    this.root = root;
    this.testPrinterButton = testPrinterButton;
  }

  /**
   * The subclass implementation also flags the view model as dirty and schedules a rebind, so
   * assigning mViewmodel directly would leave the views stale.
   */
  public abstract void setViewmodel(@Nullable SettingViewModel viewmodel);

  @Nullable
  public SettingViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This is the usual entry point, using the default binding component; with attachToRoot false
    // the parent only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_setting and returns the binding class registered for that layout.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the inflated root gets no container layout parameters and is not
    // attached anywhere.
    return ViewDataBinding.<FragmentSettingBinding>inflateInternal(inflater, R.layout.fragment_setting, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated instead of inflating a new one.
   */
  public static FragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view's tag identifies it as the root of fragment_setting.
    return (FragmentSettingBinding)bind(component, view, R.layout.fragment_setting);
  }
}
