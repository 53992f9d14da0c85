/*
 * Typed view holder for the fragment_dialog_upc layout. It exposes eight views (two buttons, four
 * text views, a divider view and a Barrier) and one bindable UPC value. The value lives in mUpc:
 * the concrete binding writes it through setUpc, and getUpc returns it. Instances come only from
 * the static inflate and bind factories, which pass the layout's resource id to ViewDataBinding.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.UPC;

public abstract class FragmentDialogUpcBinding extends ViewDataBinding {

    /**
     * A ConstraintLayout Barrier is a virtual helper that positions views relative to a group of
     * other views; it draws nothing.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrierButton;
    @NonNull
    public final android.widget.Button btAccept;
    @NonNull
    public final android.widget.Button btCancel;
    @NonNull
    public final android.widget.TextView tvDescriptionUpcDialog;
    @NonNull
    public final android.widget.TextView tvPriceUpcDialog;
    @NonNull
    public final android.widget.TextView tvTitleUpcDialog;
    @NonNull
    public final android.widget.TextView tvUpcNumberUpcDialog;
    @NonNull
    public final android.view.View vwTitleDivider;

    @Bindable
    protected UPC mUpc;

    /**
     * Views arrive in field-name order; the concrete binding supplies them from its mapped array.
     */
    protected FragmentDialogUpcBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.constraintlayout.widget.Barrier barrierButton, android.widget.Button btAccept,
        android.widget.Button btCancel, android.widget.TextView tvDescriptionUpcDialog,
        android.widget.TextView tvPriceUpcDialog, android.widget.TextView tvTitleUpcDialog,
        android.widget.TextView tvUpcNumberUpcDialog, android.view.View vwTitleDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrierButton = barrierButton;
        this.btAccept = btAccept;
        this.btCancel = btCancel;
        this.tvDescriptionUpcDialog = tvDescriptionUpcDialog;
        this.tvPriceUpcDialog = tvPriceUpcDialog;
        this.tvTitleUpcDialog = tvTitleUpcDialog;
        this.tvUpcNumberUpcDialog = tvUpcNumberUpcDialog;
        this.vwTitleDivider = vwTitleDivider;
    }

    /**
     * Abstract; the concrete binding stores the value and decides how it reaches the views.
     */
    public abstract void setUpc(@Nullable UPC upc);

    @Nullable
    public UPC getUpc() {
        return mUpc;
    }

    @NonNull
    public static FragmentDialogUpcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogUpcBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_dialog_upc under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentDialogUpcBinding>inflateInternal(inflater, R.layout.fragment_dialog_upc, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDialogUpcBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogUpcBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is returned unattached.
        return ViewDataBinding.<FragmentDialogUpcBinding>inflateInternal(inflater, R.layout.fragment_dialog_upc, null, false, component);
    }
    @NonNull
    public static FragmentDialogUpcBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogUpcBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from fragment_dialog_upc.
        return (FragmentDialogUpcBinding)bind(component, view, R.layout.fragment_dialog_upc);
    }
}
