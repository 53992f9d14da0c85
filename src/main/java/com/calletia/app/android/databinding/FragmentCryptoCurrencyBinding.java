/*
 * Declares the typed handle for the fragment_crypto_currency layout. It holds final references to
 * the layout's views and to the ECryptoViewModel bound to them. The generated subclass fills those
 * references and pushes model values into the views. Callers get an instance from inflate or bind,
 * which all pass this layout's resource id to ViewDataBinding. They then hand the model to
 * setViewModel so the views can be refreshed.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.crypto.ECryptoViewModel;

public abstract class FragmentCryptoCurrencyBinding extends ViewDataBinding {
  @NonNull
  public final Button createOrder;

  @NonNull
  public final EditText cryptoAmountEditText;

  @NonNull
  public final TextView cryptoCommissionText;

  @NonNull
  public final TextView cryptoInfoText;

  @NonNull
  public final TextView cryptoMaximumText;

  @NonNull
  public final TextView cryptoMinimumText;

  @NonNull
  public final RecyclerView cryptoOrdersList;

  @NonNull
  public final TextView cryptoRateText;

  @NonNull
  public final RelativeLayout cryptoRootLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final NestedScrollView rootNestedScrollView;

  /**
   * Backing field for the viewModel variable. getViewModel returns it as is, and it stays null
   * until setViewModel stores a model.
   */
  @Bindable
  protected ECryptoViewModel mViewModel;

  /**
   * Receives views that the subclass has already located and stores each one in its public field.
   * _localFieldCount tells the base class how many observable sources it must track.
   */
  protected FragmentCryptoCurrencyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button createOrder, EditText cryptoAmountEditText,
      TextView cryptoCommissionText, TextView cryptoInfoText, TextView cryptoMaximumText,
      TextView cryptoMinimumText, RecyclerView cryptoOrdersList, TextView cryptoRateText,
      RelativeLayout cryptoRootLayout, ProgressBar progressBar, SwipeRefreshLayout refreshLayout,
      ConstraintLayout root, NestedScrollView rootNestedScrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createOrder = createOrder;
    this.cryptoAmountEditText = cryptoAmountEditText;
    this.cryptoCommissionText = cryptoCommissionText;
    this.cryptoInfoText = cryptoInfoText;
    this.cryptoMaximumText = cryptoMaximumText;
    this.cryptoMinimumText = cryptoMinimumText;
    this.cryptoOrdersList = cryptoOrdersList;
    this.cryptoRateText = cryptoRateText;
    this.cryptoRootLayout = cryptoRootLayout;
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.root = root;
    this.rootNestedScrollView = rootNestedScrollView;
  }

  /**
   * The generated subclass stores the model, marks the bindings dirty and requests a rebind. Null
   * is accepted and yields empty or default view values.
   */
  public abstract void setViewModel(@Nullable ECryptoViewModel viewModel);

  @Nullable
  public ECryptoViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent. With attachToRoot false, root only
    // supplies layout parameters and the inflated tree is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout resource and returns its binding. The generic cast assumes the
    // layout was compiled with this binding class.
    return ViewDataBinding.<FragmentCryptoCurrencyBinding>inflateInternal(inflater, R.layout.fragment_crypto_currency, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCryptoCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Behaves like the four-argument form with no parent and no attach, so the inflated tree gets
    // no layout parameters from a container.
    return ViewDataBinding.<FragmentCryptoCurrencyBinding>inflateInternal(inflater, R.layout.fragment_crypto_currency, null, false, component);
  }

  @NonNull
  public static FragmentCryptoCurrencyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCryptoCurrencyBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view tree that is already inflated. The cast assumes the view is the root of
    // fragment_crypto_currency.
    return (FragmentCryptoCurrencyBinding)bind(component, view, R.layout.fragment_crypto_currency);
  }
}
