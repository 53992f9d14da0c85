/*
 * Binds the basket screen layout R.layout.fragment_basket to its views and to a BasketViewModel.
 * Each view with an id in that layout is a final field, set once in the constructor. The static
 * inflate overloads build the view tree and the binding together, while bind wraps a tree that is
 * already inflated. Every route ends in ViewDataBinding's own inflate or bind call with the same
 * layout id, and the short forms add DataBindingUtil's default component. The view model sits in
 * mViewmodel, which subclasses set through setViewmodel and getViewmodel reads back.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.basket.BasketViewModel;

public abstract class FragmentBasketBinding extends ViewDataBinding {
  @NonNull
  public final Group actionsGroup;

  @NonNull
  public final Barrier barrierActions;

  @NonNull
  public final AppCompatButton bvCheckoutWithEmail;

  @NonNull
  public final AppCompatButton bvCheckoutWithPhone;

  @NonNull
  public final AppCompatButton bvCheckoutWithPrint;

  @NonNull
  public final AppCompatButton bvCheckoutWithWhatsApp;

  @NonNull
  public final AppCompatButton bvEditPhoneOrEmail;

  @NonNull
  public final AppCompatButton bvResetCheckoutWay;

  @NonNull
  public final AppCompatButton bvSubmit;

  @NonNull
  public final EditText etPhoneOrEmail;

  @NonNull
  public final Guideline paddingBottomGuideline;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvBasket;

  /**
   * Nested binding for the included toolbar layout, so the toolbar's views are reached through
   * this object rather than as fields of this class.
   */
  @NonNull
  public final ToolbarLayoutBinding toolbarLayout;

  @NonNull
  public final AppCompatTextView tvEnterPhoneOrEmailNumber;

  @NonNull
  public final TextView tvTitleTotalPrice;

  @NonNull
  public final TextView tvTotalPrice;

  @Bindable
  protected BasketViewModel mViewmodel;

  protected FragmentBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Group actionsGroup, Barrier barrierActions, AppCompatButton bvCheckoutWithEmail,
      AppCompatButton bvCheckoutWithPhone, AppCompatButton bvCheckoutWithPrint,
      AppCompatButton bvCheckoutWithWhatsApp, AppCompatButton bvEditPhoneOrEmail,
      AppCompatButton bvResetCheckoutWay, AppCompatButton bvSubmit, EditText etPhoneOrEmail,
      Guideline paddingBottomGuideline, ProgressBar progressBar, RecyclerView rvBasket,
      ToolbarLayoutBinding toolbarLayout, AppCompatTextView tvEnterPhoneOrEmailNumber,
      TextView tvTitleTotalPrice, TextView tvTotalPrice) {
    // The superclass receives the component, the root view and the number of observable fields the
    // layout watches before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionsGroup = actionsGroup;
    this.barrierActions = barrierActions;
    this.bvCheckoutWithEmail = bvCheckoutWithEmail;
    this.bvCheckoutWithPhone = bvCheckoutWithPhone;
    this.bvCheckoutWithPrint = bvCheckoutWithPrint;
    this.bvCheckoutWithWhatsApp = bvCheckoutWithWhatsApp;
    this.bvEditPhoneOrEmail = bvEditPhoneOrEmail;
    this.bvResetCheckoutWay = bvResetCheckoutWay;
    this.bvSubmit = bvSubmit;
    this.etPhoneOrEmail = etPhoneOrEmail;
    this.paddingBottomGuideline = paddingBottomGuideline;
    this.progressBar = progressBar;
    this.rvBasket = rvBasket;
    this.toolbarLayout = toolbarLayout;
    this.tvEnterPhoneOrEmailNumber = tvEnterPhoneOrEmailNumber;
    this.tvTitleTotalPrice = tvTitleTotalPrice;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Left abstract, so each concrete binding decides how a new view model is stored and pushed to
   * the views; null clears the model.
   */
  public abstract void setViewmodel(@Nullable BasketViewModel viewmodel);

  @Nullable
  public BasketViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root, and with false root only supplies
    // layout parameters, as LayoutInflater does.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, R.layout.fragment_basket, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached tree, so the root view gets no
    // layout parameters from a parent.
    return ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, R.layout.fragment_basket, null, false, component);
  }

  public static FragmentBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast only holds for a view tree inflated from fragment_basket, since that layout id
    // picks the binding class.
    return (FragmentBasketBinding)bind(component, view, R.layout.fragment_basket);
  }
}
