/*
 * Binds the views of the code screen to a CodeViewModel and sends clicks and text edits back to
 * it. A single 64-bit dirty mask carries state changes. setCodeViewModel, invalidateAll and the
 * per-observable change handlers only set bits and ask for a rebind. executeBindings later takes
 * the mask, re-reads only the view-model fields whose bits are set, and pushes the results into
 * the views. Seven observable slots, 0 to 6, tie each watched field to its bit, and the flag
 * mapping at the end of the class lists every bit. Input flows the other way through numbered
 * callbacks, which look up the current view model at event time.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;
import com.calletia.app.android.generated.callback.OnClickListener;
import com.calletia.app.android.generated.callback.OnTextChanged;

/**
 * Implements both callback listener interfaces, so each text watcher and click listener built in
 * the constructor reports back here with its own source id.
 */
public class FragmentCodeBindingImpl extends FragmentCodeBinding implements com.calletia.app.android.generated.callback.OnTextChanged.Listener, com.calletia.app.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no binding expression get fixed slots, 13 and 14, in the array
        // that mapBindings fills. The constructor reads those two slots as the two radio buttons.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.single, 13);
        sViewsWithIds.put(R.id.multiple, 14);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView12;
    /**
     * Like mboundView12 above, this view is held only in a private field of this class, and it
     * gets its click listener on the first binding pass.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatButton mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback12;
    /**
     * Each listener is built once in the constructor with a source id and attached only during a
     * full refresh. Ids 2, 5 and 6 are text watchers; ids 1, 3, 4, 7 and 8 are click listeners.
     */
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback10;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback7;
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback11;
    private final android.view.View.OnClickListener mCallback8;
    private final android.view.View.OnClickListener mCallback9;
    private final android.view.View.OnClickListener mCallback6;
    private final android.view.View.OnClickListener mCallback13;
    // dirty flags, see the flag mapping below
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and collects 15 view slots, indexes 0 to 14. That array
     * is then handed to the private constructor, which pulls each view out by index.
     */
    public FragmentCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 is the number of observable slots that executeBindings registers, 0 to 6. It
        // must stay in step with the switch in onFieldChange. The views the base class exposes as
        // public fields are cast from their slots here.
        super(bindingComponent, root, 7
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RadioGroup) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (android.widget.RadioButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the tag on every bound view once mapBindings has located it. The root is cleared
        // too before setRootTag stores this binding on it.
        this.active.setTag(null);
        this.barcodeRangeImage.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatButton) bindings[7];
        this.mboundView7.setTag(null);
        this.multipleBarcodeLayout.setTag(null);
        this.progressBar.setTag(null);
        this.radioGroup.setTag(null);
        this.root.setTag(null);
        this.serialNumberFromEdittext.setTag(null);
        this.serialNumberToEdittext.setTag(null);
        this.singleBarcodeEdittext.setTag(null);
        this.singleBarcodeLayout.setTag(null);
        // Stores this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new OnTextChanged(this, 6);
        // These source ids must match the case labels in the two callback methods. Text watchers:
        // 6 is serialNumberTo, 5 is serialNumberFrom and 2 is singleBarcode. Clicks: 1 is active,
        // 7 is barcodeRangeImage, 8 is mboundView12, 3 is mboundView6 and 4 is mboundView7.
        mCallback6 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 7);
        mCallback9 = new OnClickListener(this, 4);
        mCallback13 = new OnClickListener(this, 8);
        mCallback8 = new OnClickListener(this, 3);
        mCallback10 = new OnTextChanged(this, 5);
        mCallback7 = new OnTextChanged(this, 2);
        // Runs after every listener field is assigned. It sets flag 8, which every mask in
        // executeBindings includes, so the first pass reads every field, registers every
        // observable and attaches all the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the mask rather than OR-ing into it, because flag 8 alone already
                // selects every block in executeBindings. The all-ones starting value of
                // mDirtyFlags is therefore replaced during construction.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, including a bit set by a change that arrived
            // while the last pass was running.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 6: codeViewModel
        if (6 == variableId) {
            setCodeViewModel((com.calletia.app.android.presentation.code.CodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCodeViewModel(@Nullable com.calletia.app.android.presentation.code.CodeViewModel CodeViewModel) {
        // The field is written before the flag, so the next pass, which reads mCodeViewModel once,
        // sees the new model.
        this.mCodeViewModel = CodeViewModel;
        synchronized(this) {
            // Flag 7 is part of every property mask, 0x181 through 0x1c0, so a new or null model
            // makes the next pass re-read and re-register all seven fields. Listeners stay as they
            // are because 0x100 is not set.
            mDirtyFlags |= 0x80L;
        }
        // Announces property id 6 as changed to anyone observing this binding, then schedules the
        // rebind.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateRegistration or
        // updateLiveDataRegistration in executeBindings. The slot decides both the cast and the
        // dirty bit, so the numbers here and there must match.
        switch (localFieldId) {
            case 0 :
                return onChangeCodeViewModelIsActiveEnable((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeCodeViewModelSecondSerialNumberText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeCodeViewModelSerialNumberText((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeCodeViewModelIsSingleBarcodeVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeCodeViewModelIsRadioGroupVisible((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeCodeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeCodeViewModelButtonText((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot sets no bit and reports no change.
        return false;
    }
    /**
     * A fieldId of 0 marks a change of the whole observable value, and any other property id is
     * ignored. Returning true reports the change to the base class; bit 0x1 later makes only the
     * enabled state of the active button refresh.
     */
    private boolean onChangeCodeViewModelIsActiveEnable(androidx.databinding.ObservableField<java.lang.Boolean> CodeViewModelIsActiveEnable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for slot 1. Bit 0x2 limits the next pass to re-reading the text for
     * serialNumberToEdittext.
     */
    private boolean onChangeCodeViewModelSecondSerialNumberText(androidx.databinding.ObservableField<java.lang.String> CodeViewModelSecondSerialNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 sets bit 0x4. That one text feeds both the serialNumberFrom field and the
     * single-barcode field.
     */
    private boolean onChangeCodeViewModelSerialNumberText(androidx.databinding.ObservableField<java.lang.String> CodeViewModelSerialNumberText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 3 sets bit 0x8, which drives the visibility of both barcode layouts at once.
     */
    private boolean onChangeCodeViewModelIsSingleBarcodeVisible(androidx.databinding.ObservableField<java.lang.Boolean> CodeViewModelIsSingleBarcodeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 sets bit 0x10, which drives only the radio group's visibility.
     */
    private boolean onChangeCodeViewModelIsRadioGroupVisible(androidx.databinding.ObservableField<java.lang.Boolean> CodeViewModelIsRadioGroupVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 watches LiveData rather than an ObservableField, but marks itself dirty the same way,
     * with bit 0x20.
     */
    private boolean onChangeCodeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> CodeViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 6 sets bit 0x40, which refreshes the text of the active button.
     */
    private boolean onChangeCodeViewModelButtonText(androidx.databinding.ObservableField<java.lang.Integer> CodeViewModelButtonText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that lands while views are being
        // updated then sets a fresh bit and is handled by the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These locals hold the values used when the model or one of its fields is null: null
        // text, false flags and 0 for the button text.
        java.lang.String codeViewModelSecondSerialNumberTextGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> codeViewModelShowProgress = null;
        int codeViewModelIsSingleBarcodeVisibleGetMultipleBarcodeLayoutAndroidxDatabindingViewDataBindingSafeUnboxCodeViewModelIsSingleBarcodeVisibleGetViewGONEViewVISIBLE = 0;
        int codeViewModelIsSingleBarcodeVisibleGetSingleBarcodeLayoutViewVISIBLEViewGONE = 0;
        int codeViewModelIsRadioGroupVisibleGetRadioGroupAndroidxDatabindingViewDataBindingSafeUnboxCodeViewModelIsRadioGroupVisibleGetViewVISIBLEViewINVISIBLE = 0;
        int codeViewModelShowProgressGetValueRadioGroupAndroidxDatabindingViewDataBindingSafeUnboxCodeViewModelShowProgressGetValueViewVISIBLEViewGONE = 0;
        java.lang.String codeViewModelSerialNumberTextGet = null;
        boolean codeViewModelIsActiveEnableGet = false;
        int codeViewModelButtonTextGet = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> codeViewModelIsSingleBarcodeVisible = null;
        androidx.databinding.ObservableField<java.lang.Boolean> codeViewModelIsRadioGroupVisible = null;
        boolean codeViewModelIsRadioGroupVisibleGet = false;
        androidx.databinding.ObservableField<java.lang.String> codeViewModelSecondSerialNumberText = null;
        androidx.databinding.ObservableField<java.lang.String> codeViewModelSerialNumberText = null;
        androidx.databinding.ObservableField<java.lang.Boolean> codeViewModelIsActiveEnable = null;
        boolean codeViewModelIsSingleBarcodeVisibleGet = false;
        // The model is read once, so every block of this pass works against the same instance even
        // if setCodeViewModel is called meanwhile.
        com.calletia.app.android.presentation.code.CodeViewModel codeViewModel = mCodeViewModel;
        androidx.databinding.ObservableField<java.lang.Integer> codeViewModelButtonText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxCodeViewModelShowProgressGetValue = false;

        // 0x1ff covers flags 0 to 8, the only bits ever set on mDirtyFlags. Higher bits appear
        // only on the local copy inside this method.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // Each mask is one field's own bit plus 0x180, the model bit and the full-refresh bit;
            // for example, 0x181 = 0x1 | 0x80 | 0x100. A change to isActiveEnable alone, 0x1,
            // reruns just this block and its setEnabled call.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (codeViewModel != null) {
                        // read CodeViewModel.isActiveEnable
                        codeViewModelIsActiveEnable = codeViewModel.isActiveEnable();
                    }
                    // Runs even when the model is null. The slot then lets go of any observable
                    // from a previous model, so later changes to that old field no longer reach
                    // this binding.
                    updateRegistration(0, codeViewModelIsActiveEnable);


                    // safeUnbox turns a null Boolean into false, so a missing value leaves the
                    // active button disabled.
                    if (codeViewModelIsActiveEnable != null) {
                        // read CodeViewModel.isActiveEnable.get()
                        codeViewModelIsActiveEnableGet = androidx.databinding.ViewDataBinding.safeUnbox(codeViewModelIsActiveEnable.get());
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (codeViewModel != null) {
                        // read CodeViewModel.secondSerialNumberText
                        codeViewModelSecondSerialNumberText = codeViewModel.getSecondSerialNumberText();
                    }
                    // Re-points slot 1 at the current model's field before reading it, so the next
                    // change to it sets bit 0x2.
                    updateRegistration(1, codeViewModelSecondSerialNumberText);


                    if (codeViewModelSecondSerialNumberText != null) {
                        // read CodeViewModel.secondSerialNumberText.get()
                        codeViewModelSecondSerialNumberTextGet = codeViewModelSecondSerialNumberText.get();
                    }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                    if (codeViewModel != null) {
                        // read CodeViewModel.serialNumberText
                        codeViewModelSerialNumberText = codeViewModel.getSerialNumberText();
                    }
                    // Re-points slot 2 at the current model's serial number field before reading
                    // it.
                    updateRegistration(2, codeViewModelSerialNumberText);


                    if (codeViewModelSerialNumberText != null) {
                        // read CodeViewModel.serialNumberText.get()
                        codeViewModelSerialNumberTextGet = codeViewModelSerialNumberText.get();
                    }
            }
            // Example: if isSingleBarcodeVisible turns true, bit 0x8 is set and this block reads
            // true. The multiple layout becomes GONE and the single layout VISIBLE. With a null
            // model or value the reverse happens.
            if ((dirtyFlags & 0x188L) != 0) {

                    if (codeViewModel != null) {
                        // read CodeViewModel.isSingleBarcodeVisible
                        codeViewModelIsSingleBarcodeVisible = codeViewModel.isSingleBarcodeVisible();
                    }
                    updateRegistration(3, codeViewModelIsSingleBarcodeVisible);


                    if (codeViewModelIsSingleBarcodeVisible != null) {
                        // read CodeViewModel.isSingleBarcodeVisible.get()
                        codeViewModelIsSingleBarcodeVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(codeViewModelIsSingleBarcodeVisible.get());
                    }
                // Records the branch taken on the local copy, following the flag mapping: bits 10
                // and 16 for true, bits 9 and 15 for false.
                if((dirtyFlags & 0x188L) != 0) {
                    if(codeViewModelIsSingleBarcodeVisibleGet) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(CodeViewModel.isSingleBarcodeVisible.get())
                    codeViewModelIsSingleBarcodeVisibleGetMultipleBarcodeLayoutAndroidxDatabindingViewDataBindingSafeUnboxCodeViewModelIsSingleBarcodeVisibleGetViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(codeViewModelIsSingleBarcodeVisibleGet))? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(CodeViewModel.isSingleBarcodeVisible.get())
                    codeViewModelIsSingleBarcodeVisibleGetSingleBarcodeLayoutViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(codeViewModelIsSingleBarcodeVisibleGet))? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // When hidden, the radio group becomes INVISIBLE rather than GONE, so it keeps its
            // space in the layout.
            if ((dirtyFlags & 0x190L) != 0) {

                    if (codeViewModel != null) {
                        // read CodeViewModel.isRadioGroupVisible
                        codeViewModelIsRadioGroupVisible = codeViewModel.isRadioGroupVisible();
                    }
                    updateRegistration(4, codeViewModelIsRadioGroupVisible);


                    if (codeViewModelIsRadioGroupVisible != null) {
                        // read CodeViewModel.isRadioGroupVisible.get()
                        codeViewModelIsRadioGroupVisibleGet = androidx.databinding.ViewDataBinding.safeUnbox(codeViewModelIsRadioGroupVisible.get());
                    }
                // Records the branch on the local copy: bit 12 when the radio group is visible,
                // bit 11 when it is not.
                if((dirtyFlags & 0x190L) != 0) {
                    if(codeViewModelIsRadioGroupVisibleGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(CodeViewModel.isRadioGroupVisible.get())
                    codeViewModelIsRadioGroupVisibleGetRadioGroupAndroidxDatabindingViewDataBindingSafeUnboxCodeViewModelIsRadioGroupVisibleGetViewVISIBLEViewINVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(codeViewModelIsRadioGroupVisibleGet))? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            }
            // showProgress is LiveData, so it is registered with updateLiveDataRegistration and
            // read through getValue() rather than get().
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (codeViewModel != null) {
                        // read CodeViewModel.showProgress
                        codeViewModelShowProgress = codeViewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(5, codeViewModelShowProgress);


                    if (codeViewModelShowProgress != null) {
                        // read CodeViewModel.showProgress.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxCodeViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(codeViewModelShowProgress.getValue());
                    }
                // A null LiveData or a null value both count as false, which hides the progress
                // bar with GONE.
                if((dirtyFlags & 0x1a0L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxCodeViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(CodeViewModel.showProgress.getValue())
                    codeViewModelShowProgressGetValueRadioGroupAndroidxDatabindingViewDataBindingSafeUnboxCodeViewModelShowProgressGetValueViewVISIBLEViewGONE = ((androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxCodeViewModelShowProgressGetValue))? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // buttonText holds an int that setText below uses as a string resource id. A null
            // field or value leaves it at 0.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (codeViewModel != null) {
                        // read CodeViewModel.buttonText
                        codeViewModelButtonText = codeViewModel.getButtonText();
                    }
                    updateRegistration(6, codeViewModelButtonText);


                    if (codeViewModelButtonText != null) {
                        // read CodeViewModel.buttonText.get()
                        codeViewModelButtonTextGet = androidx.databinding.ViewDataBinding.safeUnbox(codeViewModelButtonText.get());
                    }
            }
        }
        // View updates come after all reads. Each update uses the same mask as its read block, so
        // a view changes only when its source was re-read in this pass.
        if ((dirtyFlags & 0x181L) != 0) {

            this.active.setEnabled(codeViewModelIsActiveEnableGet);
        }
        // Only the full refresh, flag 8, attaches listeners, so they are set once. A new model
        // needs no reattaching because every callback reads mCodeViewModel when the event fires.
        if ((dirtyFlags & 0x100L) != 0) {

            this.active.setOnClickListener(mCallback6);
            this.barcodeRangeImage.setOnClickListener(mCallback12);
            this.mboundView12.setOnClickListener(mCallback13);
            this.mboundView6.setOnClickListener(mCallback8);
            this.mboundView7.setOnClickListener(mCallback9);
            // Only the onTextChanged hook is wired. The before and after hooks and the inverse
            // listener are null, so edits reach the model through the callbacks, not through
            // two-way binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.serialNumberFromEdittext, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback10, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.serialNumberToEdittext, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback11, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.singleBarcodeEdittext, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback7, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            // Calls the int overload of setText, so the value is treated as a string resource id.
            this.active.setText(codeViewModelButtonTextGet);
        }
        // The two layouts always take opposite states, so exactly one of them is shown.
        if ((dirtyFlags & 0x188L) != 0) {

            this.multipleBarcodeLayout.setVisibility(codeViewModelIsSingleBarcodeVisibleGetMultipleBarcodeLayoutAndroidxDatabindingViewDataBindingSafeUnboxCodeViewModelIsSingleBarcodeVisibleGetViewGONEViewVISIBLE);
            this.singleBarcodeLayout.setVisibility(codeViewModelIsSingleBarcodeVisibleGetSingleBarcodeLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Uses the GONE-or-VISIBLE value worked out in the showProgress block.
            this.progressBar.setVisibility(codeViewModelShowProgressGetValueRadioGroupAndroidxDatabindingViewDataBindingSafeUnboxCodeViewModelShowProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.radioGroup.setVisibility(codeViewModelIsRadioGroupVisibleGetRadioGroupAndroidxDatabindingViewDataBindingSafeUnboxCodeViewModelIsRadioGroupVisibleGetViewVISIBLEViewINVISIBLE);
        }
        // serialNumberText is written to both the from-field and the single-barcode field, so
        // whenever it changes, both show the same text.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumberFromEdittext, codeViewModelSerialNumberTextGet);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleBarcodeEdittext, codeViewModelSerialNumberTextGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serialNumberToEdittext, codeViewModelSecondSerialNumberTextGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // sourceId is the id the watcher was built with. Only the new text, the first argument, is
        // forwarded; the start, before and count arguments are dropped.
        switch(sourceId) {
            case 6: {
                // CodeViewModel
                com.calletia.app.android.presentation.code.CodeViewModel codeViewModel = mCodeViewModel;
                // CodeViewModel != null
                boolean codeViewModelJavaLangObjectNull = false;



                // The model is read at event time, so an edit made while no model is set is
                // ignored.
                codeViewModelJavaLangObjectNull = (codeViewModel) != (null);
                if (codeViewModelJavaLangObjectNull) {




                    codeViewModel.onSecondSerialNumberChangeListener(((java.lang.CharSequence) callbackArg_0));
                }
                break;
            }
            // The serialNumberFrom field here and the single-barcode field under id 2 both report
            // through onSerialNumberChangeListener.
            case 5: {
                // CodeViewModel
                com.calletia.app.android.presentation.code.CodeViewModel codeViewModel = mCodeViewModel;
                // CodeViewModel != null
                boolean codeViewModelJavaLangObjectNull = false;



                codeViewModelJavaLangObjectNull = (codeViewModel) != (null);
                if (codeViewModelJavaLangObjectNull) {




                    codeViewModel.onSerialNumberChangeListener(((java.lang.CharSequence) callbackArg_0));
                }
                break;
            }
            // Id 2 is the single-barcode field; it shares its handler with id 5.
            case 2: {
                // CodeViewModel
                com.calletia.app.android.presentation.code.CodeViewModel codeViewModel = mCodeViewModel;
                // CodeViewModel != null
                boolean codeViewModelJavaLangObjectNull = false;



                codeViewModelJavaLangObjectNull = (codeViewModel) != (null);
                if (codeViewModelJavaLangObjectNull) {




                    codeViewModel.onSerialNumberChangeListener(((java.lang.CharSequence) callbackArg_0));
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids 7 and 8 both call onBarcodeRangeClicked, and ids 3 and 4 both call onBarcodeClicked,
        // so each of these actions has two views that trigger it.
        switch(sourceId) {
            // Id 1 is the active button. When no model is set, the click does nothing.
            case 1: {
                // CodeViewModel
                com.calletia.app.android.presentation.code.CodeViewModel codeViewModel = mCodeViewModel;
                // CodeViewModel != null
                boolean codeViewModelJavaLangObjectNull = false;



                codeViewModelJavaLangObjectNull = (codeViewModel) != (null);
                if (codeViewModelJavaLangObjectNull) {




                    codeViewModel.onButtonClicked();
                }
                break;
            }
            // Id 7 is barcodeRangeImage.
            case 7: {
                // CodeViewModel
                com.calletia.app.android.presentation.code.CodeViewModel codeViewModel = mCodeViewModel;
                // CodeViewModel != null
                boolean codeViewModelJavaLangObjectNull = false;



                codeViewModelJavaLangObjectNull = (codeViewModel) != (null);
                if (codeViewModelJavaLangObjectNull) {




                    codeViewModel.onBarcodeRangeClicked();
                }
                break;
            }
            // Id 4 is mboundView7.
            case 4: {
                // CodeViewModel
                com.calletia.app.android.presentation.code.CodeViewModel codeViewModel = mCodeViewModel;
                // CodeViewModel != null
                boolean codeViewModelJavaLangObjectNull = false;



                codeViewModelJavaLangObjectNull = (codeViewModel) != (null);
                if (codeViewModelJavaLangObjectNull) {




                    codeViewModel.onBarcodeClicked();
                }
                break;
            }
            // Id 8 is mboundView12.
            case 8: {
                // CodeViewModel
                com.calletia.app.android.presentation.code.CodeViewModel codeViewModel = mCodeViewModel;
                // CodeViewModel != null
                boolean codeViewModelJavaLangObjectNull = false;



                codeViewModelJavaLangObjectNull = (codeViewModel) != (null);
                if (codeViewModelJavaLangObjectNull) {




                    codeViewModel.onBarcodeRangeClicked();
                }
                break;
            }
            // Id 3 is mboundView6.
            case 3: {
                // CodeViewModel
                com.calletia.app.android.presentation.code.CodeViewModel codeViewModel = mCodeViewModel;
                // CodeViewModel != null
                boolean codeViewModelJavaLangObjectNull = false;



                codeViewModelJavaLangObjectNull = (codeViewModel) != (null);
                if (codeViewModelJavaLangObjectNull) {




                    codeViewModel.onBarcodeClicked();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): CodeViewModel.isActiveEnable
        flag 1 (0x2L): CodeViewModel.secondSerialNumberText
        flag 2 (0x4L): CodeViewModel.serialNumberText
        flag 3 (0x8L): CodeViewModel.isSingleBarcodeVisible
        flag 4 (0x10L): CodeViewModel.isRadioGroupVisible
        flag 5 (0x20L): CodeViewModel.showProgress
        flag 6 (0x40L): CodeViewModel.buttonText
        flag 7 (0x80L): CodeViewModel
        flag 8 (0x100L): null
        flag 9 (0x200L): safeUnbox(CodeViewModel.isSingleBarcodeVisible.get()) is false
        flag 10 (0x400L): safeUnbox(CodeViewModel.isSingleBarcodeVisible.get()) is true
        flag 11 (0x800L): safeUnbox(CodeViewModel.isRadioGroupVisible.get()) is false
        flag 12 (0x1000L): safeUnbox(CodeViewModel.isRadioGroupVisible.get()) is true
        flag 13 (0x2000L): safeUnbox(CodeViewModel.showProgress.getValue()) is false
        flag 14 (0x4000L): safeUnbox(CodeViewModel.showProgress.getValue()) is true
        flag 15 (0x8000L): safeUnbox(CodeViewModel.isSingleBarcodeVisible.get()) is false
        flag 16 (0x10000L): safeUnbox(CodeViewModel.isSingleBarcodeVisible.get()) is true
    flag mapping end*/
}
