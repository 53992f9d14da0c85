/*
 * Binds the store screen's views to a StoreViewModel. It locates fourteen views, wires two buttons
 * and three edit fields to view-model callbacks, and keeps the check button's text and enabled
 * state, the progress bar and the three edit fields in step with five LiveData values. Each change
 * source sets a bit in mDirtyFlags under the object's lock. executeBindings then takes and clears
 * those bits and refreshes only the views they cover. The five callback objects carry ids 1 to 5,
 * and the two _internalCallback methods route each event by that id to whatever view model is held
 * when the event fires.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;

public class FragmentStoreBindingImpl extends FragmentStoreBinding implements com.calletia.app.android.generated.callback.OnTextChanged.Listener, com.calletia.app.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so the view mapping resolves only plain views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 9 to 13, which the view mapping fills by id. Slots 0 to
     * 8 are the views whose tags the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.vw_horizontal_divider, 9);
        sViewsWithIds.put(R.id.root_barcode_range, 10);
        sViewsWithIds.put(R.id.im_barcode_range, 11);
        sViewsWithIds.put(R.id.root_barcode, 12);
        sViewsWithIds.put(R.id.im_barcode, 13);
    }
    /**
     * Bit layout: 0x1 UPCAccepted, 0x2 fromBarcode, 0x4 UPC, 0x8 showProgress and 0x10 toBarcode,
     * matching LiveData slots 0 to 4 (slot n is 1 << n). 0x20 means the view model was replaced
     * and 0x40 means a full refresh. It starts with every bit set, but the constructor's
     * invalidateAll overwrites it with 0x40. All reads and writes happen under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * These five callbacks are created in the constructor with ids 1 and 2 for the check and
     * cancel buttons, and 3, 4 and 5 for the from, to and single-barcode text watchers. Those ids
     * are the sourceId values the dispatch methods switch on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback19;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback18;
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback20;

    public FragmentStoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 14-slot array, using sViewsWithIds to place
        // the id-matched views in slots 9 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentStoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed-value slots, which matches onFieldChange cases 0 to 4.
        // Each cast hands one binding-array slot to the base class in its constructor's parameter
        // order.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[7]
            , (android.view.View) bindings[9]
            );
        // Slots 0 to 8 were located through their layout tags rather than by id, so those tags are
        // cleared once the views are mapped.
        this.btCancelStore.setTag(null);
        this.btCheckStore.setTag(null);
        this.edtSerialNumberFrom.setTag(null);
        this.edtSerialNumberTo.setTag(null);
        this.lySerialNumberRange.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.singleBarcodeEdittext.setTag(null);
        this.singleBarcodeLayout.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        mCallback19 = new com.calletia.app.android.generated.callback.OnTextChanged(this, 4);
        mCallback16 = new com.calletia.app.android.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.calletia.app.android.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.calletia.app.android.generated.callback.OnTextChanged(this, 5);
        mCallback18 = new com.calletia.app.android.generated.callback.OnTextChanged(this, 3);
        // Schedules the first full pass, which reads every value and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough here because every section mask in
                // executeBindings includes 0x40.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Checked under the lock so a bit set on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id accepted. Any other id leaves everything unchanged and
        // returns false, and a value of the wrong type fails the cast.
        if (22 == variableId) {
            setViewModel((com.calletia.app.android.presentation.store.StoreViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calletia.app.android.presentation.store.StoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is part of every read mask, so a new view model causes all five LiveData to be
            // re-read and re-registered. The listeners are not reattached, because that needs
            // 0x40.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUPCAccepted((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFromBarcode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUPC((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelToBarcode((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of the five helpers ORs in its slot's bit only when fieldId is 0, which is what a
     * LiveData change reports, and returns true so the base binding schedules a rebind. Any other
     * fieldId returns false and leaves the flags alone.
     */
    private boolean onChangeViewModelUPCAccepted(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUPCAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFromBarcode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFromBarcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUPC(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelUPC, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelToBarcode(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelToBarcode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock: a change that arrives while this pass runs sets a
        // fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelShowProgressGetValueBooleanFalseBooleanTrue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;
        int viewModelShowProgressGetValueViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewModelUPCAcceptedValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUPCAccepted = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelToBarcode = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFromBarcode = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        java.lang.String viewModelToBarcodeValue = null;
        java.lang.String viewModelFromBarcodeValue = null;
        // mViewModel is read once so the whole pass works on one view model even if setViewModel
        // runs meanwhile.
        com.calletia.app.android.presentation.store.StoreViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.String viewModelUPCAcceptedValueBtCheckStoreAndroidStringCreateBundleBtCheckStoreAndroidStringCheckUPC = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUPC = null;
        java.lang.String viewModelUPCValue = null;
        boolean viewModelUPCAcceptedValue_viewModelUPCAccepted = false;

        // 0x7f is the union of all seven bits, so the read phase is skipped only when the snapshot
        // is empty.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1, so this runs on a full refresh, a new view model, or a
            // UPCAccepted change. With a null view model the LiveData stays null.
            if ((dirtyFlags & 0x61L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.UPCAccepted
                        viewModelUPCAccepted = viewModel.getUPCAccepted();
                    }
                    // Points slot 0's observer at the current LiveData so its later changes reach
                    // onFieldChange case 0. Passing null drops the slot's earlier observation.
                    updateLiveDataRegistration(0, viewModelUPCAccepted);


                    if (viewModelUPCAccepted != null) {
                        // read viewModel.UPCAccepted.getValue()
                        viewModelUPCAcceptedValue = viewModelUPCAccepted.getValue();
                    }

                    // safeUnbox turns null into false. For example, TRUE gives the CreateBundle
                    // text, while a null view model or unset value gives checkUPC.
                    viewModelUPCAcceptedValue_viewModelUPCAccepted = androidx.databinding.ViewDataBinding.safeUnbox(viewModelUPCAcceptedValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelUPCAcceptedValue_viewModelUPCAccepted) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read viewModel.UPCAccepted.getValue() ? @string/CreateBundle : @string/checkUPC
                    viewModelUPCAcceptedValueBtCheckStoreAndroidStringCreateBundleBtCheckStoreAndroidStringCheckUPC = ((viewModelUPCAcceptedValue_viewModelUPCAccepted) ? (btCheckStore.getResources().getString(R.string.CreateBundle)) : (btCheckStore.getResources().getString(R.string.checkUPC)));
            }
            // 0x62 is 0x40 | 0x20 | 0x2, for fromBarcode in slot 1.
            if ((dirtyFlags & 0x62L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.fromBarcode
                        viewModelFromBarcode = viewModel.getFromBarcode();
                    }
                    updateLiveDataRegistration(1, viewModelFromBarcode);


                    if (viewModelFromBarcode != null) {
                        // read viewModel.fromBarcode.getValue()
                        viewModelFromBarcodeValue = viewModelFromBarcode.getValue();
                    }
            }
            // 0x64 is 0x40 | 0x20 | 0x4, for UPC in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.UPC
                        viewModelUPC = viewModel.getUPC();
                    }
                    updateLiveDataRegistration(2, viewModelUPC);


                    if (viewModelUPC != null) {
                        // read viewModel.UPC.getValue()
                        viewModelUPCValue = viewModelUPC.getValue();
                    }
            }
            // 0x68 is 0x40 | 0x20 | 0x8, for showProgress in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(3, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressGetValue = viewModelShowProgress.getValue();
                    }

                // For example, true makes the progress bar VISIBLE and disables the check button.
                // Null or false gives GONE and leaves the button enabled.
                androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x8000L;
                    }
                }

                    // read viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowProgressGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
                    // read !viewModel.showProgress.getValue()
                    viewModelShowProgressGetValueBooleanFalseBooleanTrue = !androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue;
            }
            // 0x70 is 0x40 | 0x20 | 0x10, for toBarcode in slot 4.
            if ((dirtyFlags & 0x70L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.toBarcode
                        viewModelToBarcode = viewModel.getToBarcode();
                    }
                    updateLiveDataRegistration(4, viewModelToBarcode);


                    if (viewModelToBarcode != null) {
                        // read viewModel.toBarcode.getValue()
                        viewModelToBarcodeValue = viewModelToBarcode.getValue();
                    }
            }
        }
        // Listeners are attached only on a full refresh. They reach the view model through
        // mViewModel at event time, so swapping the view model does not require reattaching them.
        // Each edit field gets only an on-change watcher, with its before, after and inverse hooks
        // set to null.
        if ((dirtyFlags & 0x40L) != 0) {

            this.btCancelStore.setOnClickListener(mCallback17);
            this.btCheckStore.setOnClickListener(mCallback16);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtSerialNumberFrom, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback18, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edtSerialNumberTo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback19, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.singleBarcodeEdittext, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, mCallback20, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // Each write uses the same mask as its read section, so a view only receives values
        // computed during this pass.
        if ((dirtyFlags & 0x68L) != 0) {

            this.btCheckStore.setEnabled(viewModelShowProgressGetValueBooleanFalseBooleanTrue);
            this.progressBar.setVisibility(viewModelShowProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btCheckStore, viewModelUPCAcceptedValueBtCheckStoreAndroidStringCreateBundleBtCheckStoreAndroidStringCheckUPC);
            // Whatever UPCAccepted holds, this section always shows the range layout and hides the
            // single-barcode layout.
            this.lySerialNumberRange.setVisibility(android.view.View.VISIBLE);
            this.singleBarcodeLayout.setVisibility(android.view.View.GONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // The setText adapter returns early when the content is unchanged, so echoing a
            // field's own typed text back from the view model does not rewrite the field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSerialNumberFrom, viewModelFromBarcodeValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edtSerialNumberTo, viewModelToBarcodeValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.singleBarcodeEdittext, viewModelUPCValue);
        }
    }
    /**
     * sourceId 3, 4 and 5 select the from, to and UPC handlers. Only the new text is forwarded;
     * the start, before and count arguments are not passed on. An event with any other id, or one
     * that arrives while the view model is null, does nothing.
     */
    public final void _internalCallbackOnTextChanged(int sourceId , CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.calletia.app.android.presentation.store.StoreViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 3: {
                // callback name: onFromBarcodeChangeListener
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onFromBarcodeChangeListener(callbackArg_0);
                }
                break;
            }
            case 4: {
                // callback name: onToBarcodeChangeListener
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onToBarcodeChangeListener(callbackArg_0);
                }
                break;
            }
            case 5: {
                // callback name: onUPCChangeListener
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onUPCChangeListener(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * sourceId 1 (the check button) calls fetchData and 2 (the cancel button) calls resetData. The
     * clicked view is not passed on, and nothing happens when the view model is null.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel != null
        boolean viewModelJavaLangObjectNull_1 = false;
        // viewModel
        com.calletia.app.android.presentation.store.StoreViewModel viewModel_1 = mViewModel;
        // viewModel
        com.calletia.app.android.presentation.store.StoreViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 1: {
                // callback name: fetchData
                // viewModel
                viewModel_1 = mViewModel;

                viewModelJavaLangObjectNull_1 = (viewModel_1) != (null);
                if (viewModelJavaLangObjectNull_1) {


                    viewModel_1.fetchData();
                }
                break;
            }
            case 2: {
                // callback name: resetData
                // viewModel
                viewModel = mViewModel;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.resetData();
                }
                break;
            }
        }
    }
}
