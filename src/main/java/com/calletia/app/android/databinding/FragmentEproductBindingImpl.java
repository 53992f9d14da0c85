/*
 * Connects the product screen's views to an EProductViewModel: a no-result text and a progress bar
 * follow the view model's noResult and showProgress, while the gift list is only exposed and not
 * bound. Setting the view model, or a change in either observable, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings takes and clears the bits, then updates only the views whose
 * group is dirty. Bits 0x1 and 0x2 track noResult and showProgress, 0x4 tracks the view model and
 * 0x8 marks a full refresh.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.BR;
import com.calletia.app.android.R;

public class FragmentEproductBindingImpl extends FragmentEproductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The gift list has no binding expression, so it carries no binding tag; mapBindings finds
        // it by this id and stores it at index 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_eGift, 3);
    }
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;

    public FragmentEproductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns four views: index 0 is the root constraint layout, 1 the no-result
        // text, 2 the progress bar and 3 the gift list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEproductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local slots exist, noResult at 0 and showProgress at 1.
        super(bindingComponent, root, 2
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        // rvEGift is left out here because it was found by id and has no binding tag to clear.
        this.root.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with the full-refresh bit, so the first pass
        // computes both views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is in both masks, 0xd and 0xe, so a full refresh recomputes both views.
                mDirtyFlags = 0x8L;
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
        // 22 is the viewModel variable id; any other id returns false without changing anything.
        if (22 == variableId) {
            setViewModel((com.calletia.app.android.presentation.ehome.product.EProductViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calletia.app.android.presentation.ehome.product.EProductViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 is in both masks, so swapping the view model re-registers both observers and
            // refreshes both views.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the registrations in executeBindings: the ObservableField noResult
        // is 0 and the LiveData showProgress is 1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoResult, int fieldId) {
        // Only whole-value changes (BR._all) mark bit 0x1, and returning true makes the base class
        // schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and cleared under the lock, so changes arriving mid-pass set
            // new bits for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoResult = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        boolean viewModelNoResultGet = false;
        boolean viewModelShowProgressGetValue = false;
        int viewModelNoResultViewVISIBLEViewGONE = 0;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        com.calletia.app.android.presentation.ehome.product.EProductViewModel viewModel = mViewModel;

        // 0xd combines noResult (0x1), the view model (0x4) and a full refresh (0x8).
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.noResult
                    viewModelNoResult = viewModel.getNoResult();
                }
                // Registering null when the view model is absent drops a stale observer in slot 0.
                updateRegistration(0, viewModelNoResult);


                if (viewModelNoResult != null) {
                    // read viewModel.noResult.get()
                    viewModelNoResultGet = ViewDataBinding.safeUnbox(viewModelNoResult.get());
                }
            if((dirtyFlags & 0xdL) != 0) {
                if(viewModelNoResultGet) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                viewModelNoResultViewVISIBLEViewGONE = viewModelNoResultGet ? View.VISIBLE : View.GONE;
        }
        // 0xe combines showProgress (0x2), the view model (0x4) and a full refresh (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.showProgress
                    viewModelShowProgress = viewModel.getShowProgress();
                }
                updateLiveDataRegistration(1, viewModelShowProgress);


                if (viewModelShowProgress != null) {
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = ViewDataBinding.safeUnbox(viewModelShowProgress.getValue());
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelShowProgressGetValue) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                viewModelShowProgressViewVISIBLEViewGONE = viewModelShowProgressGetValue ? View.VISIBLE : View.GONE;
        }

        // Each view is written only when its own mask is dirty, so a change to one observable
        // leaves the other view untouched.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView1.setVisibility(viewModelNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
