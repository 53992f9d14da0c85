/*
 * Binds the history screen to a HistoryViewModel, so the list contents, an empty-state text view
 * and the loading indicator follow observed values. setViewModel and the three observed sources
 * set bits in a dirty mask. executeBindings snapshots that mask, recomputes only the affected
 * values and applies them, with the progress flag switching between the progress bar and the list.
 * noResult is an ObservableField rather than LiveData, so it is registered through a different
 * call.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentHistoryBindingImpl extends FragmentHistoryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no ID map, mapBindings finds all four views by their binding tags alone and fills
        // slots 0 to 3.
        sViewsWithIds = null;

    }
    /**
     * Slot 2 is the text view whose visibility follows noResult; it has no public field in the
     * parent.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public FragmentHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 4 is the slot count. The private constructor casts slot 0 to the swipe-refresh
        // layout, slot 1 to the progress bar, slot 2 to the text view and slot 3 to the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 matches observed slots 0 to 2: history result, noResult and showProgress.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // Tags are cleared once mapping has used them. setRootTag ties the root to this binding,
        // and invalidateAll schedules the first full pass.
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvHistory.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and lies in every section mask (0x19, 0x1a, 0x1c),
                // so one pass after this rewrites every view.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until the first pass clears the bits set by the constructor.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ID 22 is taken and cast to HistoryViewModel; any other ID returns false and changes
        // nothing.
        if (22 == variableId) {
            setViewModel((com.calletia.app.android.presentation.history.HistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calletia.app.android.presentation.history.HistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every section mask, so the new model's three sources are re-read and
            // observers move to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots match the registrations in executeBindings: 0 is the history list (bit 0x1), 1 is
        // noResult (0x2) and 2 is showProgress (0x4). Returning true asks the base class to
        // rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHistoryResult((androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.TransactionResult>>) object, fieldId);
            case 1 :
                return onChangeViewModelNoResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelHistoryResult(androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.TransactionResult>> ViewModelHistoryResult, int fieldId) {
        // Only field ID 0 marks a change; other IDs return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelNoResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoResult, int fieldId) {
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
            // Copying and zeroing under the lock keeps any change that arrives during the pass for
            // a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calletia.app.android.presentation.history.HistoryViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.TransactionResult>> viewModelHistoryResult = null;
        java.util.List<com.calletia.app.android.data.model.TransactionResult> viewModelHistoryResultGetValue = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoResult = null;
        java.lang.Boolean viewModelNoResultGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelNoResultGet = false;
        int mboundView2ViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;
        int progressBarViewVISIBLEViewGONE = 0;
        int rvHistoryViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 = 0x10 | 0x8 | 0x1, so the list is re-read after a full rebind, a new model or
            // a change of the list LiveData.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.historyResult
                    viewModelHistoryResult = ((viewModel != null) ? viewModel.getHistoryResult() : null);
                    updateLiveDataRegistration(0, viewModelHistoryResult);
                    // read viewModel.historyResult.getValue()
                    viewModelHistoryResultGetValue = ((viewModelHistoryResult != null) ? viewModelHistoryResult.getValue() : null);
            }

            if ((dirtyFlags & 0x1aL) != 0) {

                    // read viewModel.noResult
                    viewModelNoResult = ((viewModel != null) ? viewModel.getNoResult() : null);
                    // ObservableField uses updateRegistration and get() instead of the LiveData
                    // calls, but it fills slot 1 the same way.
                    updateRegistration(1, viewModelNoResult);
                    // read viewModel.noResult.get()
                    viewModelNoResultGet = ((viewModelNoResult != null) ? viewModelNoResult.get() : null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noResult.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelNoResultGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoResultGet);
                // safeUnbox turns null into false, so the empty-state text is GONE unless noResult
                // holds true.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelNoResultGet) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.noResult.get()) ? View.VISIBLE : View.GONE
                    mboundView2ViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelNoResultGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x1cL) != 0) {

                    // read viewModel.showProgress
                    viewModelShowProgress = ((viewModel != null) ? viewModel.getShowProgress() : null);
                    updateLiveDataRegistration(2, viewModelShowProgress);
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = ((viewModelShowProgress != null) ? viewModelShowProgress.getValue() : null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                // For example, true gives the progress bar VISIBLE and the list GONE, while null
                // or false gives the bar GONE and the list VISIBLE.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    progressBarViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.GONE : View.VISIBLE
                    rvHistoryViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // Each write uses the same mask as its computation, so views whose sources did not change
        // keep their current state.
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView2.setVisibility(mboundView2ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBar.setVisibility(progressBarViewVISIBLEViewGONE);
            this.rvHistory.setVisibility(rvHistoryViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list value is passed straight to BaseBindings.setItems, including null when
            // there is no model or no value yet.
            com.calletia.app.android.presentation.base.BaseBindings.setItems(this.rvHistory, viewModelHistoryResultGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.historyResult
        flag 1 (0x2L): viewModel.noResult
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): full rebind
    flag mapping end*/
}
