/*
 * Declares the history screen's binding. It exposes the progress bar, the swipe-refresh layout and
 * the history list, and stores the HistoryViewModel bound to them. Its static inflate and bind
 * factories all resolve the fragment_history layout through the data-binding library and cast the
 * result to this type.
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

import com.calletia.app.android.presentation.history.HistoryViewModel;

public abstract class FragmentHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvHistory;
    @Bindable
    protected HistoryViewModel mViewModel;

    /**
     * Receives views already located by the concrete subclass; _localFieldCount tells the base
     * class how many observed fields it will register.
     */
    protected FragmentHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
              ProgressBar progressBar,
              SwipeRefreshLayout refreshLayout, RecyclerView rvHistory) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.refreshLayout = refreshLayout;
        this.rvHistory = rvHistory;
    }

    /**
     * Implemented by the subclass, which also marks the bindings dirty so the views refresh from
     * the new model.
     */
    public abstract void setViewModel(@Nullable HistoryViewModel viewModel);

    @Nullable
    public HistoryViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component, with no parent and no attachment.
     */
    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Both component-taking overloads pass the layout ID to inflateInternal; with a null parent
     * the view is inflated unattached.
     */
    @NonNull
    @Deprecated
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, Object bindingComponent) {
        return (FragmentHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.calletia.app.android.R.layout.fragment_history, null, false, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static FragmentHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (FragmentHistoryBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.calletia.app.android.R.layout.fragment_history, root, attachToRoot, bindingComponent);
    }

    /**
     * Wraps a view already inflated from fragment_history instead of inflating a new one.
     */
    @NonNull
    public static FragmentHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHistoryBinding bind(@NonNull View view, Object bindingComponent) {
        return (FragmentHistoryBinding)bind(bindingComponent, view, com.calletia.app.android.R.layout.fragment_history);
    }

}
