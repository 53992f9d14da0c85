/*
 * Drives an e-gift search screen from an EGiftSearchViewModel. The productResult LiveData list
 * feeds the RecyclerView through BaseBindings.setItems. The noResult ObservableField shows or
 * hides a text view, and the showProgress LiveData shows or hides the progress bar. Each source,
 * and the included toolbar binding, is a local field whose changes set its own dirty bit through
 * onFieldChange. setViewModel sets 0x10, which forces all three sources to be read again.
 * executeBindings takes and clears the bits under the lock, re-registers listeners on the sources
 * it reads, applies only the matching view updates, and then runs the toolbar's pending bindings.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;
import com.calletia.app.android.presentation.base.BaseBindings;

public class FragmentEgiftSearchBindingImpl extends FragmentEgiftSearchBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Six slots are used; the toolbar_layout include lives in the root view in slot 0, and its
        // binding is placed in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0
            , new String[] {"toolbar_layout"}
            , new int[] {4}
            , new int[] {R.layout.toolbar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The search field has no expression and only needs a slot, number 5.
        sViewsWithIds.put(R.id.sv_search, 5);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public FragmentEgiftSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEgiftSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: 0 productResult, 1 toolbar, 2 noResult, 3 showProgress, matching the
        // cases in onFieldChange and the registration ids in executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (com.calletia.app.android.databinding.ToolbarLayoutBinding) bindings[4]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        this.root.setTag(null);
        this.rvEGift.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 is part of the 0x31, 0x34 and 0x38 masks, so a full invalidation
                // re-reads every view model source.
                mDirtyFlags = 0x20L;
        }
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included toolbar binding also counts, since executeBindings runs it.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id of the viewModel variable; any other id is rejected with false.
        if (22 == variableId) {
            setViewModel((com.calletia.app.android.presentation.search.EGiftSearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calletia.app.android.presentation.search.EGiftSearchViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is also in all three source masks, so a new view model, or null, refreshes
            // the list, the empty text and the progress bar.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The casts hold because each id is registered with exactly this type in
                // executeBindings.
                return onChangeViewModelProductResult((androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.EGift>>) object, fieldId);
            case 1 :
                return onChangeToolbarLayout((com.calletia.app.android.databinding.ToolbarLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelNoResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each change handler below reacts only to fieldId 0, the whole value changing, sets its own
     * bit and returns true to request a rebind.
     */
    private boolean onChangeViewModelProductResult(androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.EGift>> ViewModelProductResult, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeToolbarLayout(com.calletia.app.android.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelNoResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoResult, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means changes that arrive during the pass set new
        // bits and schedule another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        int viewModelNoResultViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.EGift>> viewModelProductResult = null;
        boolean viewModelNoResultGetValue = false;
        boolean viewModelShowProgressGetValue = false;
        // The view model is read once so every source in this pass comes from the same instance.
        com.calletia.app.android.presentation.search.EGiftSearchViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue1 = null;
        java.util.List<com.calletia.app.android.data.model.EGift> viewModelProductResultGetValue = null;

        // 0x3d is 0x1, 0x4, 0x8, 0x10 and 0x20; the toolbar bit 0x2 is excluded because the
        // toolbar only needs executeBindingsOn.
        if ((dirtyFlags & 0x3dL) != 0) {


            // 0x31 combines the productResult bit with the view model and full-refresh bits.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.productResult
                        viewModelProductResult = viewModel.getProductResult();
                    }
                // Registration runs on every re-read, even with a null value, so slot 0 always
                // follows the current view model's LiveData.
                updateLiveDataRegistration(0, viewModelProductResult);


                if (viewModelProductResult != null) {
                    // read viewModel.productResult.getValue()
                    viewModelProductResultGetValue = viewModelProductResult.getValue();
                }
            }
            // 0x34 combines the noResult bit with the view model and full-refresh bits; a null
            // view model or field leaves the flag false, giving GONE.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noResult
                        viewModelNoResult = viewModel.getNoResult();
                    }
                updateRegistration(2, viewModelNoResult);


                if (viewModelNoResult != null) {
                    // read safeUnbox(viewModel.noResult.get())
                    viewModelNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelNoResult.get());
                }
            if((dirtyFlags & 0x34L) != 0) {
                if(viewModelNoResultGetValue) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read viewModel.noResult.get() ? View.VISIBLE : View.GONE
                viewModelNoResultViewVISIBLEViewGONE = ((viewModelNoResultGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            // 0x38 combines the showProgress bit with the view model and full-refresh bits.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                updateLiveDataRegistration(3, viewModelShowProgress);


                // A LiveData with no value yet yields null, which safeUnbox turns into false, so
                // the progress bar is GONE.
                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue1 = viewModelShowProgress.getValue();
                }


                // read safeUnbox(viewModel.showProgress.getValue())
                viewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue1);
            if((dirtyFlags & 0x38L) != 0) {
                if(viewModelShowProgressGetValue) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                viewModelShowProgressViewVISIBLEViewGONE = ((viewModelShowProgressGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // Worked case: noResult changes, so onChangeViewModelNoResult sets 0x4; 0x4 & 0x34 is
        // non-zero, so only this visibility is written, while the 0x31 and 0x38 updates are
        // skipped.
        if ((dirtyFlags & 0x34L) != 0) {

            this.mboundView2.setVisibility(viewModelNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            this.progress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The list passed on may be null when the view model or the LiveData's value is null.
            BaseBindings.setItems(this.rvEGift, viewModelProductResultGetValue);
        }
        // Runs last so the toolbar binding flushes its own pending changes in the same frame as
        // this layout.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.productResult
        flag 1 (0x2L): toolbarLayout
        flag 2 (0x4L): viewModel.noResult
        flag 3 (0x8L): viewModel.showProgress
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 7 (0x80L): safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.noResult.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): viewModel.noResult.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
