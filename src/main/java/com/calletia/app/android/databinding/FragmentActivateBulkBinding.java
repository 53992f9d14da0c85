/*
 * Typed handle on the bulk activation layout: it exposes its twelve views and two bindable
 * variables, an EGift and a BulkActivateViewModel. The subclass implements the setters, and
 * getGift and getViewmodel simply return what those setters stored. Instances come from inflate,
 * which inflates fragment_activate_bulk, or from bind, which attaches to a view already inflated
 * from it. The short overloads fill in the default binding component and delegate to the
 * Object-typed overloads, which do the work through ViewDataBinding.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.EGift;
import com.calletia.app.android.presentation.bulkactivate.BulkActivateViewModel;

public abstract class FragmentActivateBulkBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btSubmit;

  @NonNull
  public final EditText cardFromSerial;

  @NonNull
  public final AppCompatEditText cardPriceEditText;

  @NonNull
  public final AppCompatTextView cardPriceTextView;

  @NonNull
  public final TextView cardQuantity;

  @NonNull
  public final AppCompatEditText cardQuantityEditText;

  @NonNull
  public final TextView cardQuantityError;

  @NonNull
  public final AppCompatTextView cardTitle;

  @NonNull
  public final EditText cardToSerial;

  @NonNull
  public final AppCompatImageView imCardIcon;

  @NonNull
  public final TextView priceWithProfit;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Written only through setGift in the subclass and read during each bind pass to fill the card
   * title, image, price and input fields.
   */
  @Bindable
  protected EGift mGift;

  /**
   * Written only through setViewmodel; the subclass reads it for the observed LiveData values and
   * for forwarding quantity text changes.
   */
  @Bindable
  protected BulkActivateViewModel mViewmodel;

  /**
   * Every view is passed in already resolved, so the public fields are non-null and fixed for the
   * life of the binding.
   */
  protected FragmentActivateBulkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btSubmit, EditText cardFromSerial, AppCompatEditText cardPriceEditText,
      AppCompatTextView cardPriceTextView, TextView cardQuantity,
      AppCompatEditText cardQuantityEditText, TextView cardQuantityError,
      AppCompatTextView cardTitle, EditText cardToSerial, AppCompatImageView imCardIcon,
      TextView priceWithProfit, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btSubmit = btSubmit;
    this.cardFromSerial = cardFromSerial;
    this.cardPriceEditText = cardPriceEditText;
    this.cardPriceTextView = cardPriceTextView;
    this.cardQuantity = cardQuantity;
    this.cardQuantityEditText = cardQuantityEditText;
    this.cardQuantityError = cardQuantityError;
    this.cardTitle = cardTitle;
    this.cardToSerial = cardToSerial;
    this.imCardIcon = imCardIcon;
    this.priceWithProfit = priceWithProfit;
    this.progressBar = progressBar;
  }

  /**
   * The implementation stores the value in mGift, marks the gift bit dirty and schedules a rebind,
   * so the views update later, not during this call.
   */
  public abstract void setGift(@Nullable EGift gift);

  @Nullable
  public EGift getGift() {
    return mGift;
  }

  /**
   * As with setGift, this stores the value and schedules a rebind; a null viewmodel makes its
   * observed values read as null or false.
   */
  public abstract void setViewmodel(@Nullable BulkActivateViewModel viewmodel);

  @Nullable
  public BulkActivateViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentActivateBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so custom binding adapters apply only when a component
    // is passed explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentActivateBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is attached to root only when attachToRoot is true, and root may be null.
    return ViewDataBinding.<FragmentActivateBulkBinding>inflateInternal(inflater, R.layout.fragment_activate_bulk, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActivateBulkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentActivateBulkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view.
    return ViewDataBinding.<FragmentActivateBulkBinding>inflateInternal(inflater, R.layout.fragment_activate_bulk, null, false, component);
  }

  public static FragmentActivateBulkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentActivateBulkBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only for a view inflated from fragment_activate_bulk, because bind
    // resolves the binding class by that layout id.
    return (FragmentActivateBulkBinding)bind(component, view, R.layout.fragment_activate_bulk);
  }
}
