/*
 * Typed view holder for the fragment_dialog_resend_card layout: three text views and no bindable
 * variable, so it carries only view references. The static inflate and bind factories pass this
 * layout's resource id to ViewDataBinding; the non-deprecated ones supply DataBindingUtil's
 * default component.
 */
package com.calletia.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

public abstract class FragmentDialogResendCardBinding extends ViewDataBinding {

    /**
     * The binding sets no property or listener on these three views.
     */
    @NonNull
    public final android.widget.TextView tvAdmin;
    @NonNull
    public final android.widget.TextView tvMe;
    @NonNull
    public final android.widget.TextView tvSubUser;

    /**
     * Views arrive in field-name order (tvAdmin, tvMe, tvSubUser), which differs from their slot
     * order in the concrete binding.
     */
    protected FragmentDialogResendCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
        android.widget.TextView tvAdmin, android.widget.TextView tvMe, android.widget.TextView tvSubUser) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvAdmin = tvAdmin;
        this.tvMe = tvMe;
        this.tvSubUser = tvSubUser;
    }

    @NonNull
    public static FragmentDialogResendCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogResendCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_dialog_resend_card under root, attaching only when attachToRoot is
        // true.
        return ViewDataBinding.<FragmentDialogResendCardBinding>inflateInternal(inflater, R.layout.fragment_dialog_resend_card, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDialogResendCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogResendCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is returned unattached.
        return ViewDataBinding.<FragmentDialogResendCardBinding>inflateInternal(inflater, R.layout.fragment_dialog_resend_card, null, false, component);
    }
    @NonNull
    public static FragmentDialogResendCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogResendCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentDialogResendCardBinding)bind(component, view, R.layout.fragment_dialog_resend_card);
    }
}
