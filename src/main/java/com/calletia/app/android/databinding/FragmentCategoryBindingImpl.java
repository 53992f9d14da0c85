/*
 * Keeps the category screen's views in step with a CategoryViewModel through a bit set of dirty
 * flags. Setting the model, calling invalidateAll, or a change in one of three observed values
 * (the noResult field, the categoryTree list and the showProgress flag) sets a bit and asks for a
 * rebind. executeBindings then takes the bits under a lock and reads only the model values whose
 * bits are set. It re-registers listeners on whatever observables the current model returns, and
 * updates only the views tied to those bits. Local field ids 0, 1 and 2 in onFieldChange match
 * flags 0x1, 0x2 and 0x4, and the masks in executeBindings depend on that order.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

public class FragmentCategoryBindingImpl extends FragmentCategoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_layout, 4);
        sViewsWithIds.put(R.id.favorite_button, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;

    public FragmentCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills an array of 6 view references, which the
        // private constructor casts to their view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 tells the superclass to keep three listener slots, one each for noResult,
        // categoryTree and showProgress.
        super(bindingComponent, root, 3
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[4]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5]
            , (android.widget.ProgressBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        // Clearing the tags that mapBindings used to locate these views leaves the tags free for
        // other code.
        this.mboundView2.setTag(null);
        this.progressBar.setTag(null);
        this.root.setTag(null);
        this.rvECategory.setTag(null);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Forces the first pass to populate every view; without it the views show the layout
        // defaults until some value changes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is included in all three masks 0x19, 0x1a and 0x1c, so one invalidate
                // refreshes every bound view. For example, 0x10 & 0x1a = 0x10, which is not zero.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, that is, from a change until executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id this binding uses for the view model variable; any other id returns false
        // and leaves the binding unchanged.
        if (22 == variableId) {
            setViewModel((com.calletia.app.android.presentation.ehome.category.CategoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.calletia.app.android.presentation.ehome.category.CategoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in all three masks, so a new model, even null, causes all three values to be
            // read again and every listener to be re-registered.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property 22 before the rebind is scheduled, so listeners on this binding learn
        // of the new model at once.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings; slot numbers outside 0 to 2 are ignored and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNoResult((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelCategoryTree((androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.ECategory>>) object, fieldId);
            case 2 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelNoResult(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelNoResult, int fieldId) {
        // Only fieldId 0 marks the value dirty; any other fieldId returns false, so nothing is
        // refreshed for it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCategoryTree(androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.ECategory>> ViewModelCategoryTree, int fieldId) {
        // Same rule as for noResult, but it sets bit 0x2, which only the 0x1a mask picks up, so
        // only the RecyclerView is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Sets bit 0x4, which only mask 0x1c includes, so only the progress bar's visibility is
        // recomputed.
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
        // The flags are copied and zeroed in one locked step, so a change that arrives while the
        // views are updated sets new bits for a later pass and is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model or its observable is null: false, giving GONE for both
        // views, and a null list for the RecyclerView.
        java.lang.Boolean viewModelGetShowProgressJavaLangObjectNull = false;
        com.calletia.app.android.presentation.ehome.category.CategoryViewModel viewModel = mViewModel;
        java.lang.Boolean viewModelGetNoResultGet = false;
        java.util.List<com.calletia.app.android.data.model.ECategory> viewModelGetCategoryTreeJavaLangObjectNull = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelNoResult = null;
        java.lang.Boolean viewModelGetShowProgressGetValue = false;
        int viewModelNoResultJavaLangObjectNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        int viewModelShowProgressJavaLangObjectNullViewVISIBLEViewGONE = 0;
        androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.ECategory>> viewModelCategoryTree = null;

        // 0x1f covers bits 0 to 4; if none is set, nothing is read and no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.noResult
                        viewModelNoResult = viewModel.getNoResult();
                    }
                    // Points slot 0 at the current model's noResult field, so after a model swap,
                    // changes to the old model's field no longer reach this binding; a null value
                    // leaves the slot with no field.
                    updateRegistration(0, viewModelNoResult);


                    if (viewModelNoResult != null) {
                        // read viewModel.noResult.get()
                        viewModelGetNoResultGet = viewModelNoResult.get();
                    }
                if((dirtyFlags & 0x19L) != 0) {
                    // safeUnbox turns a null Boolean into false. For example, noResult.get()
                    // returning null gives View.GONE for mboundView2.
                    if(ViewDataBinding.safeUnbox(viewModelGetNoResultGet)) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // read ViewModelNoResult.get() ? View.VISIBLE : View.GONE
                    viewModelNoResultJavaLangObjectNullViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelGetNoResultGet)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Only a change of categoryTree, of the model, or an invalidate reaches this branch.
            // For example, flags 0x2 give 0x2 & 0x1a = 0x2 and run it, while 0x2 & 0x19 = 0 skips
            // the noResult branch.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.categoryTree
                        viewModelCategoryTree = viewModel.getCategoryTree();
                    }
                    // Registers slot 1 as a LiveData observer rather than an observable field; the
                    // value read below can be null when nothing has been posted yet.
                    updateLiveDataRegistration(1, viewModelCategoryTree);


                    if (viewModelCategoryTree != null) {
                        // read viewModel.categoryTree.getValue()
                        viewModelGetCategoryTreeJavaLangObjectNull = viewModelCategoryTree.getValue();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    // Slot 2 watches showProgress as LiveData; a null value from getValue becomes
                    // false, so the progress bar is hidden.
                    updateLiveDataRegistration(2, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelGetShowProgressGetValue = viewModelShowProgress.getValue();
                    }
                if((dirtyFlags & 0x1cL) != 0) {
                    if(ViewDataBinding.safeUnbox(viewModelGetShowProgressGetValue)) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // read ViewModelShowProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowProgressJavaLangObjectNullViewVISIBLEViewGONE = ((ViewDataBinding.safeUnbox(viewModelGetShowProgressGetValue)) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // View writes happen after all reads, each under the same mask as its read, so a view is
        // set only when the value it depends on was computed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView2.setVisibility(viewModelNoResultJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            this.progressBar.setVisibility(viewModelShowProgressJavaLangObjectNullViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The list may be null when the model, the LiveData or its value is null, and it is
            // handed to BaseBindings.setItems as is.
            com.calletia.app.android.presentation.base.BaseBindings.setItems(this.rvECategory, viewModelGetCategoryTreeJavaLangObjectNull);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.noResult
        flag 1 (0x2L): viewModel.categoryTree
        flag 2 (0x4L): viewModel.showProgress
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.noResult.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): viewModel.noResult.get() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
