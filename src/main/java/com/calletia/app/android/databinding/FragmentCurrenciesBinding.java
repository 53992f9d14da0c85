/*
 * Binds the fragment_currencies layout, holding final references to its recycler view, its
 * progress bar and the included toolbar binding, plus a bindable currencies view model. Every
 * static inflate and bind factory ends in the library's inflateInternal or bind with
 * R.layout.fragment_currencies, which returns a concrete subclass that implements setViewmodel.
 * The view references are fixed at construction, and afterwards only the view model changes,
 * through setViewmodel.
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

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.currencies.CurrenciesViewModel;

public abstract class FragmentCurrenciesBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView currenciesRecyclerView;

    @NonNull
    public final ProgressBar progressBar;

    /**
     * Written only by the subclass's setViewmodel and returned as is by getViewmodel, so it is
     * null until a view model is set.
     */
    @Bindable
    protected CurrenciesViewModel mViewmodel;

    @NonNull
    public final ToolbarLayoutBinding toolbarLayout;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks, and it goes to
     * ViewDataBinding before the views are stored.
     */
    protected FragmentCurrenciesBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView currenciesRecyclerView,
                                        ProgressBar progressBar, ToolbarLayoutBinding toolbarLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.currenciesRecyclerView = currenciesRecyclerView;
        this.progressBar = progressBar;
        this.toolbarLayout = toolbarLayout;
    }

    public abstract void setViewmodel(@Nullable CurrenciesViewModel viewmodel);

    @Nullable
    public CurrenciesViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentCurrenciesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the library's default binding component, and when attachToRoot is false the root
        // only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCurrenciesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCurrenciesBinding>inflateInternal(inflater, R.layout.fragment_currencies, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCurrenciesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCurrenciesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCurrenciesBinding>inflateInternal(inflater, R.layout.fragment_currencies, null, false, component);
    }

    /**
     * Wraps a view that was already inflated from fragment_currencies instead of inflating a new
     * one, using the default component.
     */
    public static FragmentCurrenciesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCurrenciesBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns a general ViewDataBinding, so it is cast to this type.
        return (FragmentCurrenciesBinding)bind(component, view, R.layout.fragment_currencies);
    }
}
