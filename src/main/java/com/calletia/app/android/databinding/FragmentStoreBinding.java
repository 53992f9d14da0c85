/*
 * Exposes the store screen layout to code as a final field for each identified view, with a
 * bindable StoreViewModel slot that a concrete subclass fills. Instances come from the inflate or
 * bind factories, which resolve fragment_store to its binding class. Callers then pass a view
 * model with setViewModel and reach the views through the fields.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.store.StoreViewModel;

public abstract class FragmentStoreBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btCancelStore;

  @NonNull
  public final AppCompatButton btCheckStore;

  @NonNull
  public final AppCompatEditText edtSerialNumberFrom;

  @NonNull
  public final AppCompatEditText edtSerialNumberTo;

  @NonNull
  public final AppCompatButton imBarcode;

  @NonNull
  public final AppCompatButton imBarcodeRange;

  @NonNull
  public final LinearLayout lySerialNumberRange;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final FrameLayout rootBarcode;

  @NonNull
  public final FrameLayout rootBarcodeRange;

  @NonNull
  public final AppCompatEditText singleBarcodeEdittext;

  @NonNull
  public final LinearLayout singleBarcodeLayout;

  /**
   * Typed as a plain View, so callers get only the base View methods without a cast.
   */
  @NonNull
  public final View vwHorizontalDivider;

  /**
   * Only the subclass setter assigns this field, and getViewModel returns it; the Bindable mark
   * lets property listeners learn of a replacement.
   */
  @Bindable
  protected StoreViewModel mViewModel;

  /**
   * _localFieldCount is how many observable fields the subclass tracks. The views are passed in
   * already located in the inflated fragment_store tree.
   */
  protected FragmentStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btCancelStore, AppCompatButton btCheckStore,
      AppCompatEditText edtSerialNumberFrom, AppCompatEditText edtSerialNumberTo,
      AppCompatButton imBarcode, AppCompatButton imBarcodeRange, LinearLayout lySerialNumberRange,
      ProgressBar progressBar, RelativeLayout root, FrameLayout rootBarcode,
      FrameLayout rootBarcodeRange, AppCompatEditText singleBarcodeEdittext,
      LinearLayout singleBarcodeLayout, View vwHorizontalDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCancelStore = btCancelStore;
    this.btCheckStore = btCheckStore;
    this.edtSerialNumberFrom = edtSerialNumberFrom;
    this.edtSerialNumberTo = edtSerialNumberTo;
    this.imBarcode = imBarcode;
    this.imBarcodeRange = imBarcodeRange;
    this.lySerialNumberRange = lySerialNumberRange;
    this.progressBar = progressBar;
    this.root = root;
    this.rootBarcode = rootBarcode;
    this.rootBarcodeRange = rootBarcodeRange;
    this.singleBarcodeEdittext = singleBarcodeEdittext;
    this.singleBarcodeLayout = singleBarcodeLayout;
    this.vwHorizontalDivider = vwHorizontalDivider;
  }

  /**
   * The concrete subclass stores the model and schedules a rebind, so writing mViewModel directly
   * would not refresh the views.
   */
  public abstract void setViewModel(@Nullable StoreViewModel viewModel);

  @Nullable
  public StoreViewModel getViewModel() {
    // Returns null until a view model has been set.
    return mViewModel;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot false the parent is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_store and returns the binding registered for that layout, attaching it to
    // root when attachToRoot is true.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root is left detached and without container layout parameters.
    return ViewDataBinding.<FragmentStoreBinding>inflateInternal(inflater, R.layout.fragment_store, null, false, component);
  }

  /**
   * Binds an existing view instead of inflating a new one, using the default component.
   */
  public static FragmentStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only when the view's tag marks it as the root of fragment_store.
    return (FragmentStoreBinding)bind(component, view, R.layout.fragment_store);
  }
}
