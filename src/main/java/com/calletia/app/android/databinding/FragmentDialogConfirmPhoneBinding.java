/*
 * Typed view holder for the fragment_dialog_confirm_phone layout. It exposes the confirm button
 * and the phone-or-email field as final fields, and holds one bindable phone-number string.
 * Instances come only from the static inflate and bind factories, which pass this layout's
 * resource id to ViewDataBinding; the overloads without a component argument supply
 * DataBindingUtil's default component.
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

public abstract class FragmentDialogConfirmPhoneBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton btConfirm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText etPhoneOrEmail;

    @Bindable
    protected String mPhoneNumber;

    /**
     * _localFieldCount is the number of observable fields the concrete binding watches;
     * FragmentDialogConfirmPhoneBindingImpl passes 0.
     */
    protected FragmentDialogConfirmPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatButton btConfirm, androidx.appcompat.widget.AppCompatEditText etPhoneOrEmail) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btConfirm = btConfirm;
        this.etPhoneOrEmail = etPhoneOrEmail;
    }

    /**
     * Abstract; the concrete binding decides whether a new number schedules a rebind.
     */
    public abstract void setPhoneNumber(@Nullable String phoneNumber);

    @Nullable
    public String getPhoneNumber() {
        return mPhoneNumber;
    }

    @NonNull
    public static FragmentDialogConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both inflate
        // paths end in inflateInternal.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the layout under root, attaching it only when attachToRoot is true, and returns
        // the binding tied to this layout id.
        return ViewDataBinding.<FragmentDialogConfirmPhoneBinding>inflateInternal(inflater, R.layout.fragment_dialog_confirm_phone, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDialogConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogConfirmPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the returned view is not attached and gets no layout params
        // from a parent.
        return ViewDataBinding.<FragmentDialogConfirmPhoneBinding>inflateInternal(inflater, R.layout.fragment_dialog_confirm_phone, null, false, component);
    }
    @NonNull
    public static FragmentDialogConfirmPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogConfirmPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one; the cast
        // relies on the layout id matching this class.
        return (FragmentDialogConfirmPhoneBinding)bind(component, view, R.layout.fragment_dialog_confirm_phone);
    }
}
