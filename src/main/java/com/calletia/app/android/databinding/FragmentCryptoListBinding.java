/*
 * Declares the typed handle for the fragment_crypto_list layout. It holds the progress bar, the
 * refresh layout, the list view and the CryptoListViewModel bound to them. Instances come from
 * inflate or bind, which pass this layout's resource id to ViewDataBinding. The generated subclass
 * applies model values once setViewModel is called.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.cryptolist.CryptoListViewModel;

public abstract class FragmentCryptoListBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCryptoList;

  /**
   * Stays null until setViewModel stores a model; getViewModel returns it unchanged.
   */
  @Bindable
  protected CryptoListViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable sources the subclass tracks.
   */
  protected FragmentCryptoListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, SwipeRefreshLayout refreshLayout, RecyclerView rvCryptoList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.refreshLayout = refreshLayout;
    this.rvCryptoList = rvCryptoList;
  }

  public abstract void setViewModel(@Nullable CryptoListViewModel viewModel);

  @Nullable
  public CryptoListViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentCryptoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCryptoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false means root only supplies layout parameters. The cast assumes the layout
    // was compiled with this binding class.
    return ViewDataBinding.<FragmentCryptoListBinding>inflateInternal(inflater, R.layout.fragment_crypto_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCryptoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCryptoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCryptoListBinding>inflateInternal(inflater, R.layout.fragment_crypto_list, null, false, component);
  }

  @NonNull
  public static FragmentCryptoListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCryptoListBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an already inflated tree whose root must be this layout's root for the cast to hold.
    return (FragmentCryptoListBinding)bind(component, view, R.layout.fragment_crypto_list);
  }
}
