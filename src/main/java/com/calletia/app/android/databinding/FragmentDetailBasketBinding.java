/*
 * Binds the fragment_detail_basket layout, holding fixed references to a continue button, four
 * padding guidelines and the basket recycler, plus a bindable basket detail view model. Every
 * inflate and bind factory ends in the library's inflateInternal or bind with
 * R.layout.fragment_detail_basket, which yields the concrete subclass that implements
 * setViewmodel. The guidelines are exposed as fields next to the views, so callers can reach them
 * like any other view.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.basket.basketdetail.BasketDetailViewModel;

public abstract class FragmentDetailBasketBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton continueButton;

    @NonNull
    public final Guideline paddingBeginGuideline;

    @NonNull
    public final Guideline paddingBottomGuideline;

    @NonNull
    public final Guideline paddingEndGuideline;

    @NonNull
    public final Guideline paddingTopGuideline;

    @NonNull
    public final RecyclerView rvDetailBasket;

    /**
     * Holds whatever setViewmodel last stored, and getViewmodel returns null until then.
     */
    @Bindable
    protected BasketDetailViewModel mViewmodel;

    /**
     * The argument order here differs from the subclass's slot order, so the subclass must cast
     * each slot into the matching argument.
     */
    protected FragmentDetailBasketBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton continueButton,
                                          Guideline paddingBeginGuideline, Guideline paddingBottomGuideline, Guideline paddingEndGuideline,
                                          Guideline paddingTopGuideline, RecyclerView rvDetailBasket) {
        super(_bindingComponent, _root, _localFieldCount);
        this.continueButton = continueButton;
        this.paddingBeginGuideline = paddingBeginGuideline;
        this.paddingBottomGuideline = paddingBottomGuideline;
        this.paddingEndGuideline = paddingEndGuideline;
        this.paddingTopGuideline = paddingTopGuideline;
        this.rvDetailBasket = rvDetailBasket;
    }

    public abstract void setViewmodel(@Nullable BasketDetailViewModel viewmodel);

    @Nullable
    public BasketDetailViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentDetailBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, and the root only supplies layout params unless attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Marked deprecated, and the component is passed straight to the library.
        return ViewDataBinding.<FragmentDetailBasketBinding>inflateInternal(inflater, R.layout.fragment_detail_basket, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDetailBasketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDetailBasketBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentDetailBasketBinding>inflateInternal(inflater, R.layout.fragment_detail_basket, null, false, component);
    }

    /**
     * Wraps a view already inflated from fragment_detail_basket instead of inflating a new one.
     */
    public static FragmentDetailBasketBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDetailBasketBinding bind(@NonNull View view, @Nullable Object component) {
        // The library call returns a general ViewDataBinding, so it is cast to this type.
        return (FragmentDetailBasketBinding)bind(component, view, R.layout.fragment_detail_basket);
    }
}
