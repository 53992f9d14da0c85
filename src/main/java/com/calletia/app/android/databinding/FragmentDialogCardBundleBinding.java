/*
 * Declares the view fields and the bindable CardBundle variable for the card bundle dialog, plus
 * static factories that inflate or bind the fragment_dialog_card_bundle layout.
 * FragmentDialogCardBundleBindingImpl supplies setBundle and the logic that fills the views. The
 * factories go through the base class's inflateInternal and bind helpers, and overloads without a
 * component use DataBindingUtil's default component.
 */
package com.calletia.app.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.data.model.CardBundle;

public abstract class FragmentDialogCardBundleBinding extends ViewDataBinding {

    @NonNull
    public final Button btOk;
    @NonNull
    public final TextView tvCountCardBundleDialog;
    @NonNull
    public final TextView tvSerialRangeNumberCardBundleDialog;
    @NonNull
    public final TextView tvTitleCardBundleDialog;
    @NonNull
    public final TextView tvUpcNumberCardBundleDialog;
    @NonNull
    public final View vwTitleDivider;
    // variables
    @Bindable
    protected CardBundle mBundle;

    /**
     * Only stores the views it is given; _localFieldCount tells the base class how many observable
     * slots to track.
     */
    protected FragmentDialogCardBundleBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btOk, TextView tvCountCardBundleDialog, TextView tvSerialRangeNumberCardBundleDialog, TextView tvTitleCardBundleDialog, TextView tvUpcNumberCardBundleDialog, View vwTitleDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btOk = btOk;
        this.tvCountCardBundleDialog = tvCountCardBundleDialog;
        this.tvSerialRangeNumberCardBundleDialog = tvSerialRangeNumberCardBundleDialog;
        this.tvTitleCardBundleDialog = tvTitleCardBundleDialog;
        this.tvUpcNumberCardBundleDialog = tvUpcNumberCardBundleDialog;
        this.vwTitleDivider = vwTitleDivider;
    }

    public CardBundle getBundle() {
        return mBundle;
    }

    /**
     * Abstract so the implementation can mark its dirty bit and schedule a rebind on each
     * assignment; getBundle just returns the stored field.
     */
    public abstract void setBundle(@Nullable CardBundle bundle);

    @NonNull
    public static FragmentDialogCardBundleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogCardBundleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object bindingComponent) {
        return inflateInternal(inflater, com.calletia.app.android.R.layout.fragment_dialog_card_bundle, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentDialogCardBundleBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogCardBundleBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable java.lang.Object bindingComponent) {
        // A null parent with false inflates the layout detached, so the caller must add the
        // returned root to a parent itself.
        return inflateInternal(inflater, com.calletia.app.android.R.layout.fragment_dialog_card_bundle, null, false, bindingComponent);
    }

    @NonNull
    public static FragmentDialogCardBundleBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentDialogCardBundleBinding bind(@NonNull android.view.View view, @Nullable java.lang.Object bindingComponent) {
        // The cast relies on view being the root of fragment_dialog_card_bundle, since bind looks
        // up the binding for that layout id.
        return (FragmentDialogCardBundleBinding) bind(bindingComponent, view, com.calletia.app.android.R.layout.fragment_dialog_card_bundle);
    }
}
