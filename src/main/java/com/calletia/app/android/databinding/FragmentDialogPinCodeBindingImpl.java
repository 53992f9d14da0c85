/*
 * Concrete pin-code dialog binding that routes two button clicks into PinCodeViewModel. The
 * constructor maps fourteen views by slot, creates two click listeners with source ids 1 and 2,
 * and marks the binding dirty. The first executeBindings then attaches those listeners to bvSubmit
 * and bvSubmitEmail. On a click, _internalCallbackOnClick reads mViewmodel at that moment, takes
 * text from the edit fields and calls submitNewPin or submitEmail. mDirtyFlags, guarded by
 * synchronized(this), records what changed between bind passes.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.pincode.PinCodeViewModel;

public class FragmentDialogPinCodeBindingImpl extends FragmentDialogPinCodeBinding implements com.calletia.app.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-mapped views take slots 3 to 13. The two buttons and the root are not in this map;
        // they occupy slots 1, 2 and 0, and their tags are cleared in the constructor.
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.text_input_layout_oldpin, 4);
        sViewsWithIds.put(R.id.et_old_pin, 5);
        sViewsWithIds.put(R.id.layout_new_pin, 6);
        sViewsWithIds.put(R.id.text_input_layout_pin, 7);
        sViewsWithIds.put(R.id.et_new_pin, 8);
        sViewsWithIds.put(R.id.text_input_layout_repeatpin, 9);
        sViewsWithIds.put(R.id.et_repeat_new_pin, 10);
        sViewsWithIds.put(R.id.layout_verify_email, 11);
        sViewsWithIds.put(R.id.text_input_layout_email, 12);
        sViewsWithIds.put(R.id.et_email, 13);
    }
    /**
     * Listener with source id 1; routes bvSubmit clicks to case 1 of _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    /**
     * Listener with source id 2; routes bvSubmitEmail clicks to case 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;

    public FragmentDialogPinCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus thirteen views, matching the highest index, 13, used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentDialogPinCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags mapBindings read from the buttons and the root; setRootTag then records
        // this binding on root.
        this.bvSubmit.setTag(null);
        this.bvSubmitEmail.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        // listeners
        mCallback14 = new com.calletia.app.android.generated.callback.OnClickListener(this, 1);
        // Both listeners are created before invalidateAll, so the first executeBindings can attach
        // them; each calls back into this object with its own source id, which lets one switch
        // serve both buttons.
        mCallback15 = new com.calletia.app.android.generated.callback.OnClickListener(this, 2);
        // Sets flag 0x2 and requests the first bind pass, which attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the flag that gates listener setup; 0x1, the view model flag, has no
                // effect on the views by itself.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the viewmodel variable; other ids return false.
        if (23 == variableId) {
            setViewmodel((com.calletia.app.android.presentation.pincode.PinCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable PinCodeViewModel Viewmodel) {
        // The field is written before the flag is set, so a bind pass triggered by this call
        // already sees the new model.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 23, then schedules a rebind; for flag 0x1 alone that
        // rebind changes no view, because the listeners read mViewmodel when clicked.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during this pass sets
            // fresh flags and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PinCodeViewModel viewmodel = mViewmodel;
        // Listeners are attached only when 0x2 is set. Example: after a later setViewmodel,
        // dirtyFlags is 0x1, 0x1 & 0x2 is 0, and no setter runs, so the buttons keep the listeners
        // they already have.
        if ((dirtyFlags & 0x2L) != 0) {

            this.bvSubmit.setOnClickListener(mCallback14);
            this.bvSubmitEmail.setOnClickListener(mCallback15);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener: 1 for bvSubmit, 2 for bvSubmitEmail; any other
        // id falls through and does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewmodel
                com.calletia.app.android.presentation.pincode.PinCodeViewModel viewmodel = mViewmodel;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // mViewmodel was copied into a local, so a concurrent setViewmodel cannot change
                // it between the null check and the call; a null model drops the click.
                if (viewmodelJavaLangObjectNull && (etNewPin) != (null)) {
                    // etNewPin.getText()
                    // viewmodel.submitNewPin(etNewPin.getText().toString(), etRepeatNewPin.getText().toString())
                    // etNewPin.getText() != null
                    boolean EtNewPinGetTextJavaLangObjectNull = false;
                    // etRepeatNewPin.getText()
                    // etNewPin.getText().toString()
                    java.lang.String EtNewPinGetTextToString = null;
                    // etRepeatNewPin.getText() != null
                    boolean EtRepeatNewPinGetTextJavaLangObjectNull = false;
                    // etRepeatNewPin.getText().toString()
                    java.lang.String EtRepeatNewPinGetTextToString = null;
                    // etNewPin.getText()
                    android.text.Editable EtNewPinGetText = null;
                    // etRepeatNewPin.getText()
                    android.text.Editable EtRepeatNewPinGetText = null;


                    etNewPin.getText();
                    EtNewPinGetText = etNewPin.getText();

                    EtNewPinGetTextJavaLangObjectNull = (EtNewPinGetText) != (null);
                    // A null Editable ends the handler without calling the view model.
                    if (EtNewPinGetTextJavaLangObjectNull) {




                        etNewPin.getText().toString();
                        if ((etRepeatNewPin) != (null)) {
                            etRepeatNewPin.getText();
                            EtRepeatNewPinGetText = etRepeatNewPin.getText();

                            EtRepeatNewPinGetTextJavaLangObjectNull = (EtRepeatNewPinGetText) != (null);
                            // This handler neither compares nor checks the two strings; they are
                            // passed as typed, empty strings included.
                            if (EtRepeatNewPinGetTextJavaLangObjectNull) {




                                etRepeatNewPin.getText().toString();
                                EtNewPinGetTextToString = etNewPin.getText().toString();
                                EtRepeatNewPinGetTextToString = etRepeatNewPin.getText().toString();

                                // Example: with 1234 in the new field and 1243 in the repeat
                                // field, the call is submitNewPin("1234", "1243").
                                viewmodel.submitNewPin(EtNewPinGetTextToString, EtRepeatNewPinGetTextToString);
                            }
                        }
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewmodel
                com.calletia.app.android.presentation.pincode.PinCodeViewModel viewmodel = mViewmodel;
                // etEmail
                com.google.android.material.textfield.TextInputEditText etEmail = null;
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                // The etEmail field is copied into a local, the same way as the view model.
                etEmail = this.etEmail;
                if (viewmodelJavaLangObjectNull && (etEmail) != (null)) {
                    // etEmail.getText()
                    // viewmodel.submitEmail(etEmail.getText().toString())
                    // etEmail.getText()
                    android.text.Editable etEmailGetText = null;
                    // etEmail.getText() != null
                    boolean etEmailGetTextJavaLangObjectNull = false;
                    // etEmail.getText().toString()
                    java.lang.String etEmailGetTextToString = null;


                    etEmail.getText();
                    etEmailGetText = etEmail.getText();

                    etEmailGetTextJavaLangObjectNull = (etEmailGetText) != (null);
                    // Only a non-null Editable reaches submitEmail; its text is passed as typed,
                    // which may be empty.
                    if (etEmailGetTextJavaLangObjectNull) {



                        etEmail.getText().toString();
                        etEmailGetTextToString = etEmail.getText().toString();

                        viewmodel.submitEmail(etEmailGetTextToString);
                    }
                }
                break;
            }
        }
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so a field change never
        // causes a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel
        flag 1 (0x2L): null
    flag mapping end*/
}
