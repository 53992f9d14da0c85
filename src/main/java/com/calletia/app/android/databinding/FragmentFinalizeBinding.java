/*
 * Declares the binding type for the finalize screen layout: it holds that layout's buttons, texts,
 * number input, table, progress bar and root, and stores a FinalizeViewModel. Static factories
 * either inflate R.layout.fragment_finalize or bind a view that is already inflated. setViewModel
 * is abstract and must be supplied by a subclass.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.crypto.finalize.FinalizeViewModel;

public abstract class FragmentFinalizeBinding extends ViewDataBinding {
  /**
   * Every view field is final and set once in the constructor, so each reference stays fixed for
   * the life of the binding.
   */
  @NonNull
  public final LinearLayout deliveryLayoutButtons;

  @NonNull
  public final AppCompatButton emailButton;

  @NonNull
  public final Button finalPay;

  @NonNull
  public final TextView finalizeCountDownText;

  @NonNull
  public final TextView finalizeDeliveryMethod;

  @NonNull
  public final TextView finalizeInfoText;

  @NonNull
  public final TableLayout finalizeTable;

  @NonNull
  public final TextView finalizeTitle;

  @NonNull
  public final EditText numberText;

  @NonNull
  public final AppCompatButton pinButton;

  @NonNull
  public final LinearLayout pinLayoutButtons;

  @NonNull
  public final AppCompatButton printerButton;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Button scanQrCode;

  @NonNull
  public final AppCompatButton smsButton;

  @NonNull
  public final AppCompatButton walletButton;

  @NonNull
  public final AppCompatButton whatsappButton;

  /**
   * This field is marked Bindable; only setViewModel writes it, and getViewModel returns null
   * until a model is set.
   */
  @Bindable
  protected FinalizeViewModel mViewModel;

  /**
   * The views arrive in alphabetical order of their field names. A caller must keep exactly this
   * order, because several parameters share a type (TextView, AppCompatButton, LinearLayout,
   * Button), so a swapped argument would still compile but store the wrong view.
   */
  protected FragmentFinalizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout deliveryLayoutButtons, AppCompatButton emailButton, Button finalPay,
      TextView finalizeCountDownText, TextView finalizeDeliveryMethod, TextView finalizeInfoText,
      TableLayout finalizeTable, TextView finalizeTitle, EditText numberText,
      AppCompatButton pinButton, LinearLayout pinLayoutButtons, AppCompatButton printerButton,
      ProgressBar progressBar, ConstraintLayout root, Button scanQrCode, AppCompatButton smsButton,
      AppCompatButton walletButton, AppCompatButton whatsappButton) {
    // _localFieldCount sets how many observable slots the base class keeps for the subclass's
    // registrations.
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryLayoutButtons = deliveryLayoutButtons;
    this.emailButton = emailButton;
    this.finalPay = finalPay;
    this.finalizeCountDownText = finalizeCountDownText;
    this.finalizeDeliveryMethod = finalizeDeliveryMethod;
    this.finalizeInfoText = finalizeInfoText;
    this.finalizeTable = finalizeTable;
    this.finalizeTitle = finalizeTitle;
    this.numberText = numberText;
    this.pinButton = pinButton;
    this.pinLayoutButtons = pinLayoutButtons;
    this.printerButton = printerButton;
    this.progressBar = progressBar;
    this.root = root;
    this.scanQrCode = scanQrCode;
    this.smsButton = smsButton;
    this.walletButton = walletButton;
    this.whatsappButton = whatsappButton;
  }

  public abstract void setViewModel(@Nullable FinalizeViewModel viewModel);

  @Nullable
  public FinalizeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentFinalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_finalize against root, attaches it only when attachToRoot
    // is true, and returns the binding for the new view tree.
    return ViewDataBinding.<FragmentFinalizeBinding>inflateInternal(inflater, R.layout.fragment_finalize, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFinalizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinalizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the layout is inflated detached, and its root layout params are not resolved
    // against any container.
    return ViewDataBinding.<FragmentFinalizeBinding>inflateInternal(inflater, R.layout.fragment_finalize, null, false, component);
  }

  @NonNull
  public static FragmentFinalizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFinalizeBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from fragment_finalize, and the cast assumes the binding for
    // that layout is of this type.
    return (FragmentFinalizeBinding)bind(component, view, R.layout.fragment_finalize);
  }
}
