/*
 * Typed view holder for the fragment_dialog_pin_code layout, exposing fourteen views and one
 * bindable PinCodeViewModel. The views are an old-PIN field, new and repeat PIN fields, an email
 * field, their TextInputLayout wrappers, two ConstraintLayout containers, the root, a title and
 * two submit buttons. Instances come only from the static inflate and bind factories, which hand
 * this layout's resource id to ViewDataBinding. FragmentDialogPinCodeBindingImpl wires the two
 * buttons to the view model.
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
import com.calletia.app.android.presentation.pincode.PinCodeViewModel;

public abstract class FragmentDialogPinCodeBinding extends ViewDataBinding {

    /**
     * Clicks reach submitNewPin on the view model through the click callback with source id 1,
     * using the texts of etNewPin and etRepeatNewPin.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton bvSubmit;
    /**
     * Clicks reach submitEmail through the callback with source id 2, using the text of etEmail.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton bvSubmitEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etEmail;
    /**
     * Its text becomes the first argument of submitNewPin.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etNewPin;
    /**
     * No click handler of this binding reads this field.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etOldPin;
    /**
     * Its text becomes the second argument of submitNewPin.
     */
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText etRepeatNewPin;
    /**
     * The binding sets no bound value on the containers or the text-input layouts; it only holds
     * references to them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutNewPin;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout layoutVerifyEmail;
    /**
     * Top-level ConstraintLayout taken from slot 0; for a binding created by inflate it is the
     * same view that getRoot() returns.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayoutEmail;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayoutOldpin;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayoutPin;
    @NonNull
    public final com.google.android.material.textfield.TextInputLayout textInputLayoutRepeatpin;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;

    /**
     * Set through setViewmodel and read by the click callbacks at click time, so while it is null
     * the buttons do nothing.
     */
    @Bindable
    protected PinCodeViewModel mViewmodel;

    /**
     * Views arrive in field-name order, not layout order; the concrete binding maps each array
     * slot to the matching parameter.
     */
    protected FragmentDialogPinCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        androidx.appcompat.widget.AppCompatButton bvSubmit,
        androidx.appcompat.widget.AppCompatButton bvSubmitEmail,
        com.google.android.material.textfield.TextInputEditText etEmail,
        com.google.android.material.textfield.TextInputEditText etNewPin,
        com.google.android.material.textfield.TextInputEditText etOldPin,
        com.google.android.material.textfield.TextInputEditText etRepeatNewPin,
        androidx.constraintlayout.widget.ConstraintLayout layoutNewPin,
        androidx.constraintlayout.widget.ConstraintLayout layoutVerifyEmail,
        androidx.constraintlayout.widget.ConstraintLayout root,
        com.google.android.material.textfield.TextInputLayout textInputLayoutEmail,
        com.google.android.material.textfield.TextInputLayout textInputLayoutOldpin,
        com.google.android.material.textfield.TextInputLayout textInputLayoutPin,
        com.google.android.material.textfield.TextInputLayout textInputLayoutRepeatpin,
        androidx.appcompat.widget.AppCompatTextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bvSubmit = bvSubmit;
        this.bvSubmitEmail = bvSubmitEmail;
        this.etEmail = etEmail;
        this.etNewPin = etNewPin;
        this.etOldPin = etOldPin;
        this.etRepeatNewPin = etRepeatNewPin;
        this.layoutNewPin = layoutNewPin;
        this.layoutVerifyEmail = layoutVerifyEmail;
        this.root = root;
        this.textInputLayoutEmail = textInputLayoutEmail;
        this.textInputLayoutOldpin = textInputLayoutOldpin;
        this.textInputLayoutPin = textInputLayoutPin;
        this.textInputLayoutRepeatpin = textInputLayoutRepeatpin;
        this.tvTitle = tvTitle;
    }

    /**
     * The concrete binding also sets dirty flag 0x1, notifies property 23 and requests a rebind.
     */
    public abstract void setViewmodel(@Nullable PinCodeViewModel viewmodel);

    @Nullable
    public PinCodeViewModel getViewmodel() {
        return mViewmodel;
    }

    @NonNull
    public static FragmentDialogPinCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; every inflate path ends in inflateInternal with
        // R.layout.fragment_dialog_pin_code.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogPinCodeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates under root, attaching only when attachToRoot is true, and returns the binding
        // for this layout id.
        return ViewDataBinding.<FragmentDialogPinCodeBinding>inflateInternal(inflater, R.layout.fragment_dialog_pin_code, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentDialogPinCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogPinCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the view is returned unattached.
        return ViewDataBinding.<FragmentDialogPinCodeBinding>inflateInternal(inflater, R.layout.fragment_dialog_pin_code, null, false, component);
    }
    @NonNull
    public static FragmentDialogPinCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentDialogPinCodeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout; the cast relies on the layout id
        // matching this class.
        return (FragmentDialogPinCodeBinding)bind(component, view, R.layout.fragment_dialog_pin_code);
    }
}
