/*
 * Applies CryptoListViewModel state to the crypto list views: the empty-state text, the progress
 * bar and the list's items. Each change is recorded as a bit and requests a rebind. The bits are
 * 0x10 for a full refresh, 0x8 for a new model, 0x1 for noResult, 0x2 for the order list and 0x4
 * for the progress flag. executeBindings takes and clears the mask under the lock and re-reads
 * only the affected model values. It then re-registers the observables it reads and writes each
 * view property whose inputs changed.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCryptoListBindingImpl extends FragmentCryptoListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No views are looked up by ID; all four are found through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    private long mDirtyFlags = -1L;
    /**
     * Text view in slot 2 with no public field. It is shown only when noResult is true.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public FragmentCryptoListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentCryptoListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three tracked fields: slot 0 is the noResult ObservableField, and slots 1 and 2 are the
        // LiveData for the results and the progress flag.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvCryptoList.setTag(null);
        setRootTag(root);
        // The first pass runs with a null model, so the text and the bar are GONE and setItems
        // receives null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask tested in executeBindings contains 0x10, so assignment selects all
                // work.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id this binding uses for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged. Other ids are reported as not set.
        if (22 == variableId) {
            setViewModel((com.calletia.app.android.presentation.cryptolist.CryptoListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calletia.app.android.presentation.cryptolist.CryptoListViewModel ViewModel) {
        // The model is stored before bit 0x8 is set, so the pass reads it and moves every
        // registration onto its observables.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used when registering in executeBindings: 0 noResult, 1
        // cryptoResult, 2 showProgress. True lets the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCryptoResult((androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.CryptoOrderResult>>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoResult, int fieldId) {
        // Only fieldId 0 marks the bit. Other ids return false and leave the views as they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCryptoResult(androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.CryptoOrderResult>> ViewModelCryptoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it under the lock lets changes during this pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelNoResultViewVISIBLEViewGONE = 0;
        java.util.List<com.calletia.app.android.data.model.CryptoOrderResult> viewModelCryptoResultValue = null;
        com.calletia.app.android.presentation.cryptolist.CryptoListViewModel viewModel = mViewModel;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        boolean viewModelNoResultGet = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoResult = null;
        androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.CryptoOrderResult>> viewModelCryptoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressValue = null;
        java.lang.Boolean viewModelNoResultGetJavaLangObjectNull = null;
        boolean viewModelShowProgressValueBoolean = false;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: the inputs of the empty-state text.
            if ((dirtyFlags & 0x19L) != 0) {



                    // read viewModel.noResult
                    if (viewModel != null) {
                        // read viewModel.noResult
                        viewModelNoResult = viewModel.getNoResult();
                    }
                    // updateRegistration is used here instead of the LiveData form because
                    // noResult is an ObservableField. A null field drops the old registration.
                    updateRegistration(0, viewModelNoResult);


                    if (viewModelNoResult != null) {
                        // read viewModel.noResult.get()
                        viewModelNoResultGetJavaLangObjectNull = viewModelNoResult.get();
                    }


                    // read viewModel.noResult.get()
                    viewModelNoResultGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoResultGetJavaLangObjectNull);
                // A missing field or null value unboxes to false, which gives GONE; true gives
                // VISIBLE.
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelNoResultGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                    // read viewModel.noResult.get() ? View.VISIBLE : View.GONE
                    viewModelNoResultViewVISIBLEViewGONE = ((viewModelNoResultGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a is 0x10 | 0x8 | 0x2. The list stays null when the model, the LiveData or its
            // value is missing.
            if ((dirtyFlags & 0x1aL) != 0) {



                    // read viewModel.cryptoResult
                    if (viewModel != null) {
                        // read viewModel.cryptoResult
                        viewModelCryptoResult = viewModel.getCryptoResult();
                    }
                    updateLiveDataRegistration(1, viewModelCryptoResult);


                    if (viewModelCryptoResult != null) {
                        // read viewModel.cryptoResult.getValue()
                        viewModelCryptoResultValue = viewModelCryptoResult.getValue();
                    }
            }
            // 0x1c is 0x10 | 0x8 | 0x4. Example: showProgress true shows the bar; false or null
            // hides it with GONE.
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read viewModel.showProgress
                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(2, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressValue = viewModelShowProgress.getValue();
                    }

                    viewModelShowProgressValueBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressValue);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelShowProgressValueBoolean) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }

                    // read viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressValueBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Each write is guarded by the mask that computed its value, so untouched locals are never
        // applied.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setItems receives the current list, or null when the model, the LiveData or its
            // value is missing.
            com.calletia.app.android.presentation.base.BaseBindings.setItems(this.rvCryptoList, viewModelCryptoResultValue);
        }
    }
}
