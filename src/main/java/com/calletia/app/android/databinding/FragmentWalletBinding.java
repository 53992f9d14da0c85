/*
 * Declares the wallet screen's binding, which holds the progress bar, the wallet list, the
 * included toolbar's binding, the balance-type text view and a bindable WalletItemViewModel. Its
 * static inflate and bind factories all resolve to R.layout.fragment_wallet, and a subclass
 * supplies setViewmodel.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.wallet.WalletItemViewModel;

public abstract class FragmentWalletBinding extends ViewDataBinding {

    /**
     * Set only through the subclass's setViewmodel and returned by getViewmodel. It is null until
     * it is set.
     */
    @Bindable
    protected WalletItemViewModel mViewmodel;

    public final ProgressBar progressBar;

    public final RecyclerView rvWallet;

    /**
     * A nested binding for the included toolbar layout, not a plain view.
     */
    public final ToolbarLayoutBinding toolbarLayout;

    public final AppCompatTextView tvBalanceType;

    /**
     * _localFieldCount is the number of observed-value slots the subclass registers.
     */
    protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar progressBar, RecyclerView rvWallet, ToolbarLayoutBinding toolbarLayout
        , AppCompatTextView tvBalanceType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.rvWallet = rvWallet;
        this.toolbarLayout = toolbarLayout;
        this.tvBalanceType = tvBalanceType;
    }

    public abstract void setViewmodel(@Nullable WalletItemViewModel viewmodel);

    @Nullable
    public WalletItemViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads pass DataBindingUtil's default component into the
        // deprecated ones, which take it as an Object.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, root is null and attachToRoot is false, so the inflated view is left
        // detached.
        return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
    }
    @NonNull
    public static FragmentWalletBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated, rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentWalletBinding) bind(component, view, R.layout.fragment_wallet);
    }
}
