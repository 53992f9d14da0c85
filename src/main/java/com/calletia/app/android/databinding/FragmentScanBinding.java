/*
 * Declares the typed view holder for the scan screen layout: the layout's views as final fields,
 * the bound ScanViewModel, and static factories that inflate or bind the layout. A concrete
 * subclass fills the fields through the protected constructor and implements setViewmodel. The
 * three Guideline fields and actionsGroup are ConstraintLayout helpers rather than visible
 * content.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.scan.ScanViewModel;

/**
 * Abstract so that the inflate and bind factories, keyed on R.layout.fragment_scan, can return the
 * implementation while callers use only these fields and accessors.
 */
public abstract class FragmentScanBinding extends ViewDataBinding {
  @NonNull
  public final Group actionsGroup;

  @NonNull
  public final AppCompatButton bvSubmit;

  @NonNull
  public final Guideline paddingBeginGuideline;

  @NonNull
  public final Guideline paddingBottomGuideline;

  @NonNull
  public final Guideline paddingEndGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBasket;

  @NonNull
  public final TextView tvTitleTotalPrice;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * The last model given to setViewmodel. When it is null, the progress bar is GONE on the next
   * pass.
   */
  @Bindable
  protected ScanViewModel mViewmodel;

  /**
   * The view arguments are stored in the given order. _localFieldCount tells the superclass how
   * many observed fields to track.
   */
  protected FragmentScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group actionsGroup, AppCompatButton bvSubmit, Guideline paddingBeginGuideline,
      Guideline paddingBottomGuideline, Guideline paddingEndGuideline, ProgressBar progressBar,
      RecyclerView rvBasket, TextView tvTitleTotalPrice, TextView tvTotalPrice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsGroup = actionsGroup;
    this.bvSubmit = bvSubmit;
    this.paddingBeginGuideline = paddingBeginGuideline;
    this.paddingBottomGuideline = paddingBottomGuideline;
    this.paddingEndGuideline = paddingEndGuideline;
    this.progressBar = progressBar;
    this.rvBasket = rvBasket;
    this.tvTitleTotalPrice = tvTitleTotalPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  public abstract void setViewmodel(@Nullable ScanViewModel viewmodel);

  @Nullable
  public ScanViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot true, the inflated tree is added to root. With false, root is used only for
   * layout parameters.
   */
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout parameters until it is added.
   */
  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScanBinding>inflateInternal(inflater, R.layout.fragment_scan, null, false, component);
  }

  /**
   * Expects view to be the root of an inflated fragment_scan layout.
   */
  public static FragmentScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentScanBinding)bind(component, view, R.layout.fragment_scan);
  }
}
