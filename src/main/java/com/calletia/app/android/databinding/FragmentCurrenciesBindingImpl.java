/*
 * Implements the currencies binding by mapping the inflated views into five slots and keeping
 * three of them in step with the view model. Each observed value owns a bit in mDirtyFlags:
 * listeners on noResult, showProgress and exchangeRates set bits 0x1, 0x2 and 0x8, setViewmodel
 * sets 0x10, and invalidateAll sets 0x20. executeBindings takes and clears the bits under the
 * object's lock, rereads only the values whose bits are set, re-registers listeners on them, and
 * pushes the results to the no-result text, the progress bar and the recycler. The included
 * toolbar binding is invalidated, checked, given the lifecycle owner and executed together with
 * this one.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

public class FragmentCurrenciesBindingImpl extends FragmentCurrenciesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes toolbar_layout, and its binding is stored in slot 4 of the
        // five-slot array. No views are looked up by id, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {4},
            new int[] {R.layout.toolbar_layout});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public FragmentCurrenciesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-element array with 0 the root layout, 1 the recycler, 2 the
        // no-result text, 3 the progress bar and 4 the toolbar binding, and these indices must
        // match the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCurrenciesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observable slots: 0 noResult, 1 showProgress, 2 toolbarLayout and 3
        // exchangeRates, matching the cases in onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (com.calletia.app.android.databinding.ToolbarLayoutBinding) bindings[4]
            );
        // Clears the view tags that were read while mapping the bindings.
        this.currenciesRecyclerView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        setContainedBinding(this.toolbarLayout);
        setRootTag(root);
        // Starts with only the 0x20 bit set, so the first executeBindings fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x20 alone passes every mask in
                // executeBindings (0x31, 0x32 and 0x38), so all three views are refreshed.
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
        // Pending work in the included toolbar also counts as pending here.
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the id of the viewmodel variable
        if (23 == variableId) {
            // The cast throws ClassCastException if the object is not a CurrenciesViewModel. Any
            // other id returns false, which tells the caller the variable does not belong to this
            // layout.
            setViewmodel((com.calletia.app.android.presentation.currencies.CurrenciesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.calletia.app.android.presentation.currencies.CurrenciesViewModel Viewmodel) {
        // The model is stored before the bit is set so the next pass reads the new one. Bit 0x10
        // is in all three masks, so every value is reread and every listener moves to the new
        // model's observables.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner on lets the toolbar's own LiveData bindings observe as well.
        toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks the observable slot that fired, and an unknown id returns false and
        // marks nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNoResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeToolbarLayout((com.calletia.app.android.databinding.ToolbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelExchangeRates((androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Exchanges>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNoResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewmodelNoResult, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other id is ignored and returns false, so no rebind
        // follows, and the three handlers below follow the same rule for their own bits.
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
    private boolean onChangeToolbarLayout(com.calletia.app.android.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelExchangeRates(androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Exchanges>> ViewmodelExchangeRates, int fieldId) {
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
            // The flags are copied and cleared under the lock, so a change that arrives during the
            // pass sets a fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the view model or its observables are null: false, which maps
        // to GONE, and a null list.
        java.lang.Boolean viewmodelNoResultGet = false;
        java.lang.Boolean viewmodelShowProgressValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowProgress = null;
        java.util.List<com.calletia.app.android.data.model.Exchanges> viewmodelExchangeRatesValue = null;
        com.calletia.app.android.presentation.currencies.CurrenciesViewModel viewmodel = mViewmodel;
        int viewmodelNoResultViewVISIBLEViewGONE = 0;
        androidx.databinding.ObservableField<java.lang.Boolean> viewmodelNoResult = null;
        int viewmodelShowProgressViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.Exchanges>> viewmodelExchangeRates = null;

        // 0x3b covers every bit except the toolbar's 0x4, so a change only in the toolbar skips
        // all view model reads.
        if ((dirtyFlags & 0x3bL) != 0) {


            // 0x31 combines the noResult, viewmodel and invalidate bits. For example, a
            // showProgress change sets only 0x2, and since 0x2 & 0x31 is 0 this block is skipped
            // while the 0x32 block runs.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.noResult
                        viewmodelNoResult = viewmodel.getNoResult();
                    }
                    // Runs even when the field is null, so slot 0 always follows whichever field
                    // is current, and a later change on it reaches onFieldChange case 0.
                    updateRegistration(0, viewmodelNoResult);


                    if (viewmodelNoResult != null) {
                        // read viewmodel.noResult.get()
                        viewmodelNoResultGet = viewmodelNoResult.get();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing value hides the text
                    // (GONE) instead of throwing.
                    viewmodelNoResultViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNoResultGet) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.showProgress
                        viewmodelShowProgress = viewmodel.getShowProgress();
                    }
                    // The LiveData form of registration, which observes through the lifecycle
                    // owner set on this binding.
                    updateLiveDataRegistration(1, viewmodelShowProgress);


                    if (viewmodelShowProgress != null) {
                        // read viewmodel.showProgress.getValue()
                        viewmodelShowProgressValue = viewmodelShowProgress.getValue();
                    }


                    viewmodelShowProgressViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowProgressValue) ? android.view.View.VISIBLE : android.view.View.GONE;
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.exchangeRates
                        viewmodelExchangeRates = viewmodel.getExchangeRates();
                    }
                    updateLiveDataRegistration(3, viewmodelExchangeRates);


                    if (viewmodelExchangeRates != null) {
                        // read viewmodel.exchangeRates.getValue()
                        viewmodelExchangeRatesValue = viewmodelExchangeRates.getValue();
                    }
            }
        }
        // Uses the same mask as the read above, so the recycler only receives a list that was just
        // read. That list is null when the view model or its value is absent.
        if ((dirtyFlags & 0x38L) != 0) {

            com.calletia.app.android.presentation.base.BaseBindings.setItems(this.currenciesRecyclerView, viewmodelExchangeRatesValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // This and the progress update below use the same masks as their reads, so an
            // untouched view keeps its visibility.
            this.mboundView2.setVisibility(viewmodelNoResultViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            this.progressBar.setVisibility(viewmodelShowProgressViewVISIBLEViewGONE);
        }
        // The toolbar runs its own pending bindings on every pass, whichever bits were set here.
        executeBindingsOn(toolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.noResult
        flag 1 (0x2L): viewmodel.showProgress
        flag 2 (0x4L): toolbarLayout
        flag 3 (0x8L): viewmodel.exchangeRates
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
