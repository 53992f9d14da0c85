/*
 * Connects the order history screen's views to an OrderViewModel: a no-result text, a progress bar
 * and an order list inside a swipe refresh layout. Setting the view model, or a change in one of
 * its three observables, sets bits in mDirtyFlags and requests a rebind. executeBindings then
 * takes and clears those bits under the lock and updates only the views whose bits are set. Bits
 * 0x1, 0x2 and 0x4 track noResult, orderResult and showProgress, 0x8 tracks the view model itself
 * and 0x10 marks a full refresh, so the last two refresh every view.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.BR;

public class FragmentEhistoryBindingImpl extends FragmentEhistoryBinding  {

    /**
     * Both lookups are null because the layout includes no other layouts and no view is looked up
     * by id, so mapBindings finds all four views by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public FragmentEhistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views, indexed 0 to 3, which the private constructor casts: 0
        // is the swipe refresh layout, 1 the order list, 2 the no-result text and 3 the progress
        // bar.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEhistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three local field slots match the three observables registered in executeBindings,
        // ids 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // Clears the tags mapBindings used to find these views, so the views no longer carry
        // binding markers.
        this.mboundView2.setTag(null);
        this.progress.setTag(null);
        this.refreshLayout.setTag(null);
        this.rvEOrder.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of mDirtyFlags with the full-refresh bit, so the
        // first pass evaluates every expression.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is part of the masks 0x19, 0x1a and 0x1c in executeBindings, so this bit
                // alone re-evaluates all three views.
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
        // Variable id 22 is the viewModel variable; any other id is not handled here and returns
        // false.
        if (22 == variableId) {
            setViewModel((com.calletia.app.android.presentation.order.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calletia.app.android.presentation.order.OrderViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every group mask, so a new view model, or null, refreshes all views
            // and re-registers the observers on the new instance's fields.
            mDirtyFlags |= 0x8L;
        }
        // Tells listeners of this binding that the viewModel property (id 22) has changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number passed to updateRegistration or
        // updateLiveDataRegistration in executeBindings; an unknown slot returns false and marks
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelOrderResult((androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Order>>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoResult, int fieldId) {
        // Only a whole-value change (BR._all) marks bit 0x1, and returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelOrderResult(androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Order>> ViewModelOrderResult, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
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
            // Reading and zeroing the flags under the lock means a change that arrives while the
            // views are being updated sets fresh bits and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoResult = null;
        java.util.List<com.calletia.app.android.data.model.Order> viewModelOrderResultGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Order>> viewModelOrderResult = null;
        boolean viewModelNoResultGet = false;
        boolean viewModelShowProgressGetValue = false;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        int viewModelNoResultViewVISIBLEViewGONE = 0;
        com.calletia.app.android.presentation.order.OrderViewModel viewModel = mViewModel;

        // This group runs for a noResult change (0x1), a new view model (0x8) or a full refresh
        // (0x10).
        if ((dirtyFlags & 0x19L) != 0) {



                if (viewModel != null) {
                    // read viewModel.noResult
                    viewModelNoResult = viewModel.getNoResult();
                }
                // Registering null, when the view model is absent, drops any observer left in slot
                // 0 from a previous view model.
                updateRegistration(0, viewModelNoResult);


                if (viewModelNoResult != null) {
                    // read viewModel.noResult.get()
                    viewModelNoResultGet = ViewDataBinding.safeUnbox(viewModelNoResult.get());
                }
            if((dirtyFlags & 0x19L) != 0) {
                if(viewModelNoResultGet) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
                viewModelNoResultViewVISIBLEViewGONE = viewModelNoResultGet ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x1aL) != 0) {



                if (viewModel != null) {
                    // read viewModel.orderResult
                    viewModelOrderResult = viewModel.getOrderResult();
                }
                // The LiveData fields use updateLiveDataRegistration, and the slot number must
                // match the case in onFieldChange.
                updateLiveDataRegistration(1, viewModelOrderResult);


                if (viewModelOrderResult != null) {
                    // read viewModel.orderResult.getValue()
                    viewModelOrderResultGetValue = viewModelOrderResult.getValue();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                updateLiveDataRegistration(2, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = ViewDataBinding.safeUnbox(viewModelShowProgress.getValue());
                }
            if((dirtyFlags & 0x1cL) != 0) {
                if(viewModelShowProgressGetValue) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
                viewModelShowProgressViewVISIBLEViewGONE = viewModelShowProgressGetValue ? View.VISIBLE : View.GONE;
        }

        // Views are written only after all values are computed, each guarded by the same mask that
        // computed its value, so a view whose group is clean keeps its current state.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progress.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // setItems receives the current order list, which may be null.
            com.calletia.app.android.presentation.base.BaseBindings.setItems(this.rvEOrder, viewModelOrderResultGetValue);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
