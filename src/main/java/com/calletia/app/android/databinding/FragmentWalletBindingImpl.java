/*
 * Binds the wallet screen to a WalletItemViewModel. It maps six views, one of them the included
 * toolbar's binding, and keeps the empty-result text, the progress bar and the wallet list in step
 * with three observed values. Changes set bits in mDirtyFlags under the object's lock.
 * executeBindings takes and clears those bits, refreshes the matching views and then runs the
 * toolbar binding's own pending work. Invalidation, pending checks and the lifecycle owner are all
 * passed on to the toolbar binding so the two stay in step.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;

public class FragmentWalletBindingImpl extends FragmentWalletBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the six binding slots. The layout in slot 0 includes toolbar_layout, whose
        // binding lands in slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {4},
            new int[] {R.layout.toolbar_layout});
        // tv_balance_type is placed by id into slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_balance_type, 5);
    }
    /**
     * Bit layout: 0x1 noResult, 0x2 showProgress, 0x4 toolbarLayout and 0x8 wallettResult,
     * matching slots 0 to 3. 0x10 means the view model was replaced and 0x20 means a full refresh.
     * Access is guarded by synchronized(this).
     */
    private long mDirtyFlags = -1L;
    /**
     * The root layout and the text view whose visibility follows noResult. Neither is exposed by
     * the base class.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 matches onFieldChange cases 0 to 3.
        super(bindingComponent, root, 4
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (com.calletia.app.android.databinding.ToolbarLayoutBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.rvWallet.setTag(null);
        // Links the toolbar binding to this one so its rebind requests go through this binding.
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets to a full refresh and also invalidates the toolbar binding, so both
                // redraw completely.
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
        // Pending if either this binding's flags or the toolbar binding's are.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the only variable id accepted. Any other id returns false.
        if (23 == variableId) {
            setViewmodel((com.calletia.app.android.presentation.wallet.WalletItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.calletia.app.android.presentation.wallet.WalletItemViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is in all four read masks, so a new view model causes all three values to be
            // re-read and re-registered.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwarding the owner lets LiveData bound inside the toolbar follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is an ObservableField, registered with updateRegistration. Slots 1 and 3 are
        // LiveData, and slot 2 is the toolbar binding.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNoResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((com.calletia.app.android.databinding.ToolbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelWallettResult((androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Wallet>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNoResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelNoResult, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * 0x4 is in none of the masks executeBindings tests, so a toolbar change only leads to the
     * executeBindingsOn call at the end of a pass.
     */
    private boolean onChangeToolbarLayout(com.calletia.app.android.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelWallettResult(androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Wallet>> ViewmodelWallettResult, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean viewmodelShowProgressGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowProgress = null;
        androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Wallet>> viewmodelWallettResult = null;
        java.util.List<com.calletia.app.android.data.model.Wallet> viewmodelWallettResultValue = null;
        int viewmodelShowProgressBoolean0ViewVISIBLEViewGONE = 0;
        com.calletia.app.android.presentation.wallet.WalletItemViewModel viewmodel = mViewmodel;
        java.lang.Boolean viewmodelNoResultGet = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue = false;
        int viewmodelShowProgressGetValueViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelNoResult = null;
        boolean viewmodelNoResultGetValue = false;

        // 0x3b is 0x20 | 0x10 | 0x8 | 0x2 | 0x1, which is every bit except the toolbar's 0x4.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x31 is 0x20 | 0x10 | 0x1. Despite its name,
            // viewmodelShowProgressBoolean0ViewVISIBLEViewGONE takes its value from noResult here.
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.noResult
                        viewmodelNoResult = viewmodel.getNoResult();
                    }
                    // ObservableField is an Observable, so it is registered with
                    // updateRegistration rather than the LiveData variant. Passing null drops the
                    // slot's earlier observation.
                    updateRegistration(0, viewmodelNoResult);


                    if (viewmodelNoResult != null) {
                        // read viewmodel.noResult.get()
                        viewmodelNoResultGet = viewmodelNoResult.get();
                    }

                // Null becomes false. For example, noResult true shows the text view (VISIBLE),
                // while false or null hides it (GONE).
                viewmodelNoResultGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNoResultGet);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelNoResultGetValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read viewmodel.noResult.get() ? View.VISIBLE : View.GONE
                    viewmodelShowProgressBoolean0ViewVISIBLEViewGONE = viewmodelNoResultGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x32 is 0x20 | 0x10 | 0x2, for showProgress in slot 1.
            if ((dirtyFlags & 0x32L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.showProgress
                        viewmodelShowProgress = viewmodel.getShowProgress();
                    }
                    updateLiveDataRegistration(1, viewmodelShowProgress);


                    if (viewmodelShowProgress != null) {
                        // read viewmodel.showProgress.getValue()
                        viewmodelShowProgressGetValue = viewmodelShowProgress.getValue();
                    }

                // True shows the progress bar. A null view model, null LiveData or unset value
                // becomes false, which gives GONE.
                androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowProgressGetValue);
                if((dirtyFlags & 0x32L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                    // read viewmodel.showProgress.getValue() ? View.VISIBLE : View.GONE
                    viewmodelShowProgressGetValueViewVISIBLEViewGONE = androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            // 0x38 is 0x20 | 0x10 | 0x8, for wallettResult in slot 3.
            if ((dirtyFlags & 0x38L) != 0) {



                    if (viewmodel != null) {
                        // read viewmodel.wallettResult
                        viewmodelWallettResult = viewmodel.getWallettResult();
                    }
                    updateLiveDataRegistration(3, viewmodelWallettResult);


                    if (viewmodelWallettResult != null) {
                        // read viewmodel.wallettResult.getValue()
                        viewmodelWallettResultValue = viewmodelWallettResult.getValue();
                    }
            }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mboundView2.setVisibility(viewmodelShowProgressBoolean0ViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.progressBar.setVisibility(viewmodelShowProgressGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The list passed here is null whenever the view model, its LiveData or its value is
            // absent.
            com.calletia.app.android.presentation.base.BaseBindings.setItems(this.rvWallet, viewmodelWallettResultValue);
        }
        // Runs the toolbar binding's pending bindings on every pass, whatever the flags hold.
        executeBindingsOn(toolbarLayout);
    }
}
