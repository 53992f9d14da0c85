/*
 * Binds the login screen's views to a LoginViewModel. The constructor locates the views and
 * creates four callbacks. setViewModel and the four observed fields record what changed as bits in
 * mDirtyFlags, and executeBindings later reads those bits to decide which view-model values to
 * reread and which views to update. Bits 0x1, 0x2, 0x4 and 0x8 stand for the regions,
 * showProgress, buttonEnable and twoStepVerification observables, 0x10 for a new view model and
 * 0x20 for a full invalidation. Higher bits are set only inside executeBindings, to record which
 * branch of a condition was taken. Text edits and the login click come back through the two
 * _internalCallback methods, which forward them to whichever view model is set at that moment.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

/**
 * Implements both callback listener interfaces so the four callbacks created in the constructor
 * can send their events back into this object, each tagged with its source id.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.calletia.app.android.generated.callback.OnTextChanged.Listener, com.calletia.app.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout pulls in no other bound layouts, unlike the menu binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have an id but no binding expression to their slots, 8 to 13, in the
        // bindings array. Slots 0 to 7 hold the views that the code below updates.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo_imageView, 8);
        sViewsWithIds.put(R.id.password_textInputLayout, 9);
        sViewsWithIds.put(R.id.regions_spinner, 10);
        sViewsWithIds.put(R.id.sign_textView, 11);
        sViewsWithIds.put(R.id.forget_email_textView, 12);
        sViewsWithIds.put(R.id.version_textView, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    // dirty flag
    private long mDirtyFlags = -1L;
    // callback listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback4;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback2;
    private final android.view.View.OnClickListener mCallback5;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback3;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array (slots 0 to 13) that mapBindings fills from the
        // view tree. The private constructor then casts each slot to its view type by position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed fields, the same local field ids 0 to 3 that onFieldChange
        // switches on. The view arguments must follow the FragmentLoginBinding constructor's
        // parameter order, since each slot is cast by index.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[2]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            );
        // The views that carry bindings have their tags cleared once they are located, and
        // setRootTag links the root view to this binding.
        this.loginButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.passwordEditText.setTag(null);
        this.progress.setTag(null);
        this.regionLinearLayout.setTag(null);
        this.usernameTextView.setTag(null);
        this.verificationCodeEditText.setTag(null);
        setRootTag(root);
        // listeners
        mCallback4 = new com.calletia.app.android.generated.callback.OnTextChanged(this, 3);
        mCallback2 = new com.calletia.app.android.generated.callback.OnTextChanged(this, 1);
        mCallback5 = new com.calletia.app.android.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.calletia.app.android.generated.callback.OnTextChanged(this, 2);
        // Marks everything dirty and requests a rebind, so the first executeBindings attaches the
        // listeners and fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x20 alone is enough because every mask tested in
                // executeBindings contains 0x20, apart from the 0x8080 test, whose bits are
                // derived during the pass itself.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; it clears the field when it
            // takes its snapshot.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 22 is accepted and routed to setViewModel. Any other id returns false,
        // so the caller learns that this layout has no such variable.
        if (22 == variableId) {
            setViewModel((com.calletia.app.android.presentation.login.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calletia.app.android.presentation.login.LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 belongs to every change mask except the listener-only 0x20 test. A new view
            // model therefore rereads all four observables and moves the observers onto the new
            // instances.
            mDirtyFlags |= 0x10L;
        }
        // Tells observers of this binding that the viewModel property changed. requestRebind only
        // schedules executeBindings; it does not run it here.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings: 0 regions, 1 showProgress, 2 buttonEnable, 3 twoStepVerification.
        // Returning true tells the base class that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRegions((androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Regions>>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelButtonEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelTwoStepVerification((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole value, sets bit 0x1; any other id returns false and
     * causes no rebind.
     */
    private boolean onChangeViewModelRegions(androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Regions>> ViewModelRegions, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x2, which feeds the progress, form-group, region and verification-field
     * visibilities.
     */
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x4, which feeds only the login button's enabled state.
     */
    private boolean onChangeViewModelButtonEnable(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelButtonEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x8, which feeds only the verification field's visibility.
     */
    private boolean onChangeViewModelTwoStepVerification(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelTwoStepVerification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the dirty bits under the lock. A change that arrives while the views
        // are being updated then sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        java.lang.Boolean viewModelTwoStepVerificationGetValue = null;
        java.lang.Boolean viewModelButtonEnableGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnableGet = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelTwoStepVerificationGetValue = false;
        boolean viewModelShowProgressNot = false;
        boolean viewModelRegionsSizeInt1 = false;
        boolean viewModelTwoStepVerificationAndShowProgressNot = false;
        boolean viewModelRegionsSizeInt1AndShowProgressNot = false;
        int viewModelShowProgressViewGONEViewVISIBLE = 0;
        // The view model is read once into a local, so a concurrent setViewModel cannot swap it
        // halfway through the pass.
        com.calletia.app.android.presentation.login.LoginViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelTwoStepVerification = null;
        int viewModelShowProgressViewGONEViewVISIBLE1 = 0;
        int regionLinearLayoutVisibility = 0;
        int verificationCodeEditTextVisibility = 0;
        int viewModelRegionsSize = 0;
        java.util.List<com.calletia.app.android.data.model.Regions> viewModelRegionsGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelButtonEnable = null;
        androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Regions>> viewModelRegions = null;

        // 0x3f covers every input bit. The regions and showProgress work inside runs only when one
        // of its own inputs changed.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x33 fires on a regions change, a showProgress change, a new view model or a full
            // invalidation, because the region layout's visibility depends on both regions and
            // showProgress.
            if ((dirtyFlags & 0x33L) != 0) {

                if (viewModel != null) {
                    // read viewModel.regions
                    viewModelRegions = viewModel.getRegions();
                }
                // Points observer slot 0 at the current regions LiveData, so later changes come
                // back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewModelRegions);


                if (viewModelRegions != null) {
                    // read viewModel.regions.getValue()
                    viewModelRegionsGetValue = viewModelRegions.getValue();
                }


                // A null view model, a null LiveData or a null list all leave the size at 0. That
                // fails the greater-than-one test and hides the region layout.
                if (viewModelRegionsGetValue != null) {
                    // read viewModel.regions.getValue().size()
                    viewModelRegionsSize = viewModelRegionsGetValue.size();
                }


                // read viewModel.regions.getValue().size() > 1
                viewModelRegionsSizeInt1 = (viewModelRegionsSize) > (1);
                // Records the outcome of the size test as 0x8000 (more than one region) or 0x4000.
                // The 0x8000 bit later decides whether showProgress must be read for the negation.
                if((dirtyFlags & 0x33L) != 0) {
                    if(viewModelRegionsSizeInt1) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
            }
            // 0x32 fires on a showProgress change, a new view model or a full invalidation.
            if ((dirtyFlags & 0x32L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                updateLiveDataRegistration(1, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                // 0x200 and 0x2000 record the loading branch, 0x100 and 0x1000 the not-loading
                // branch.
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x1000L;
                    }
                }


                // The progress bar and the Group in slot 1 get opposite visibilities. Loading
                // makes the progress bar VISIBLE and the group GONE; not loading does the reverse.
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                        viewModelShowProgressViewGONEViewVISIBLE = android.view.View.VISIBLE;
                } else {
                        viewModelShowProgressViewGONEViewVISIBLE = android.view.View.GONE;
                }
                if (androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                        viewModelShowProgressViewGONEViewVISIBLE1 = android.view.View.GONE;
                } else {
                        viewModelShowProgressViewGONEViewVISIBLE1 = android.view.View.VISIBLE;
                }
            }
        }
        // 0x34 fires on a buttonEnable change, a new view model or a full invalidation.
        if ((dirtyFlags & 0x34L) != 0) {


                if (viewModel != null) {
                    // read viewModel.buttonEnable
                    viewModelButtonEnable = viewModel.getButtonEnable();
                }
            // buttonEnable is an ObservableField, so it is registered with updateRegistration in
            // slot 2, whereas the three LiveData fields use updateLiveDataRegistration.
            updateRegistration(2, viewModelButtonEnable);


                if (viewModelButtonEnable != null) {
                    // read viewModel.buttonEnable.get()
                    viewModelButtonEnableGetValue = viewModelButtonEnable.get();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.buttonEnable.get())
                androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelButtonEnableGetValue);
        }
        // 0x3a also includes the showProgress bit 0x2, because the verification field's visibility
        // depends on showProgress as well as twoStepVerification.
        if ((dirtyFlags & 0x3aL) != 0) {


                if (viewModel != null) {
                    // read viewModel.twoStepVerification
                    viewModelTwoStepVerification = viewModel.getTwoStepVerification();
                }
            updateLiveDataRegistration(3, viewModelTwoStepVerification);


                if (viewModelTwoStepVerification != null) {
                    // read viewModel.twoStepVerification.getValue()
                    viewModelTwoStepVerificationGetValue = viewModelTwoStepVerification.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.twoStepVerification.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelTwoStepVerificationGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTwoStepVerificationGetValue);
            // 0x80 records that two-step verification is on and 0x40 that it is off. 0x80 then
            // opens the showProgress read below.
            if((dirtyFlags & 0x3aL) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelTwoStepVerificationGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // !showProgress is only needed when two-step verification is on or there are several regions
        if ((dirtyFlags & 0x8080L) != 0) {

                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
            updateLiveDataRegistration(1, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
            if((dirtyFlags & 0x32L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x1000L;
                }
            }


                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                viewModelShowProgressNot = !androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue;
        }
        if ((dirtyFlags & 0x3aL) != 0) {

                // Example: with two-step on and showProgress false the result is true, so the code
                // field becomes VISIBLE. With two-step on while loading, or with two-step off, it
                // becomes GONE.
                viewModelTwoStepVerificationAndShowProgressNot = ((androidxDatabindingViewDataBindingSafeUnboxViewModelTwoStepVerificationGetValue) ? (viewModelShowProgressNot) : (false));
            // 0x800 records the shown branch and 0x400 the hidden one.
            if((dirtyFlags & 0x3aL) != 0) {
                if(viewModelTwoStepVerificationAndShowProgressNot) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


            if (viewModelTwoStepVerificationAndShowProgressNot) {
                    verificationCodeEditTextVisibility = android.view.View.VISIBLE;
            } else {
                    verificationCodeEditTextVisibility = android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x33L) != 0) {

                // Example: three regions and not loading show the region layout. One region, an
                // empty or null list, or loading hide it.
                viewModelRegionsSizeInt1AndShowProgressNot = ((viewModelRegionsSizeInt1) ? (viewModelShowProgressNot) : (false));
            if((dirtyFlags & 0x33L) != 0) {
                if(viewModelRegionsSizeInt1AndShowProgressNot) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }


            if (viewModelRegionsSizeInt1AndShowProgressNot) {
                    regionLinearLayoutVisibility = android.view.View.VISIBLE;
            } else {
                    regionLinearLayoutVisibility = android.view.View.GONE;
            }
        }

        // Each view update below runs only when its group's mask matched, using the values
        // computed above under the same mask.
        if ((dirtyFlags & 0x34L) != 0) {

            this.loginButton.setEnabled(androidxDatabindingViewDataBindingSafeUnboxViewModelButtonEnableGet);
        }
        // Listeners are attached only on a full invalidation, which the constructor triggers. A
        // later setViewModel leaves them in place.
        if ((dirtyFlags & 0x20L) != 0) {

            this.loginButton.setOnClickListener(mCallback5);
            // Only the on-text-changed hook is supplied; the before, after and inverse-binding
            // hooks are passed as null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.passwordEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback3, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.usernameTextView, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback2, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.verificationCodeEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback4, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.mboundView1.setVisibility(viewModelShowProgressViewGONEViewVISIBLE1);
            this.progress.setVisibility(viewModelShowProgressViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x33L) != 0) {

            this.regionLinearLayout.setVisibility(regionLinearLayoutVisibility);
        }
        if ((dirtyFlags & 0x3aL) != 0) {

            this.verificationCodeEditText.setVisibility(verificationCodeEditTextVisibility);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId, CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // sourceId tells the three fields apart. Only the new text is passed on; the three int
        // arguments are dropped.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.calletia.app.android.presentation.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // With no view model set, the edit is dropped, not queued.
                if(viewModelJavaLangObjectNull) {




                    viewModel.onUsernameChanged(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                com.calletia.app.android.presentation.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Same rule as for the username: the password text reaches the view model only if
                // one is set.
                if(viewModelJavaLangObjectNull) {




                    viewModel.onPasswordChanged(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel
                com.calletia.app.android.presentation.login.LoginViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                // The verification code is forwarded the same way, on every keystroke.
                if(viewModelJavaLangObjectNull) {




                    viewModel.onVerificationChanged(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * The login button's callback is the only click source, so sourceId is not checked.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calletia.app.android.presentation.login.LoginViewModel viewModel = mViewModel;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if(viewModelJavaLangObjectNull) {


            // Calls login on the view model held when the click happens; with none set, the click
            // does nothing.
            viewModel.login();
        }
    }
}
