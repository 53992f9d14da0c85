/*
 * Connects the menu layout to a MenuViewModel. The constructor maps the views, adopts the included
 * toolbar binding as a child and creates the sign-out click callback. Dirty bits 0x1
 * (showProgress), 0x2 (toolbar binding), 0x4 (new view model) and 0x8 (full invalidation) record
 * what changed. executeBindings rereads showProgress to set the progress bar's visibility,
 * attaches the click listener on a full invalidation, then runs the toolbar binding's own pass.
 * Invalidation, pending-binding checks and the lifecycle owner are also passed on to the toolbar
 * binding.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMenuBindingImpl extends FragmentMenuBinding implements com.calletia.app.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The bindings array has 12 slots. The root at slot 0 includes one layout, toolbar_layout,
        // whose binding goes into slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {3},
            new int[] {com.calletia.app.android.R.layout.toolbar_layout});
        // Views with an id but no expression take slots 4 to 11. Slots 0 to 2 hold the
        // RelativeLayout root, the sign-out button and the progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.calletia.app.android.R.id.root, 4);
        sViewsWithIds.put(com.calletia.app.android.R.id.bt_profile, 5);
        sViewsWithIds.put(com.calletia.app.android.R.id.bt_wallet, 6);
        sViewsWithIds.put(com.calletia.app.android.R.id.bt_currencies, 7);
        sViewsWithIds.put(com.calletia.app.android.R.id.bt_orders_report_printer, 8);
        sViewsWithIds.put(com.calletia.app.android.R.id.bt_product_report_printer, 9);
        sViewsWithIds.put(com.calletia.app.android.R.id.bt_setting, 10);
        sViewsWithIds.put(com.calletia.app.android.R.id.tv_version, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;
    // callback listeners
    private final android.view.View.OnClickListener mCallback31;

    public FragmentMenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: slot 0 is showProgress and slot 1 is the toolbar binding, matching
        // onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (com.calletia.app.android.databinding.ToolbarLayoutBinding) bindings[3]
            , (android.widget.ProgressBar) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            );
        this.btSignOut.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Adopts the included toolbar binding as a child of this binding.
        setContainedBinding(this.menuToolbarLayout);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback31 = new com.calletia.app.android.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 belongs to both masks tested in executeBindings (0xd and 0x8), so one full
                // invalidation redoes the progress visibility and the listener. The toolbar
                // binding is invalidated too, so its views refresh in the same pass.
                mDirtyFlags = 0x8L;
        }
        menuToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar child also counts, since executeBindings here also runs the
        // child's pass.
        if (menuToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted and routed to setViewmodel; any other id returns false.
        if (23 == variableId) {
            setViewmodel((com.calletia.app.android.presentation.menu.MenuViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.calletia.app.android.presentation.menu.MenuViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x4 makes the 0xd mask match, so showProgress is reread from the new view model and
            // observed there.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The child gets the same lifecycle owner, so any LiveData it observes follows the same
        // lifecycle.
        menuToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeMenuToolbarLayout((com.calletia.app.android.databinding.ToolbarLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0, a change of the whole value, sets 0x1 and asks for a rebind.
     */
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuToolbarLayout(com.calletia.app.android.databinding.ToolbarLayoutBinding MenuToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // 0x2 is in neither mask tested by executeBindings, so this bit alone updates
                    // none of this layout's own views.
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
            // Copies and clears the bits under the lock, so changes made during the pass trigger
            // another one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowProgress = null;
        java.lang.Boolean viewmodelShowProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue = false;
        int viewmodelShowProgressViewVISIBLEViewGONE = 0;
        com.calletia.app.android.presentation.menu.MenuViewModel viewmodel = mViewmodel;

        // 0xd fires on a showProgress change (0x1), a new view model (0x4) or a full invalidation
        // (0x8).
        if ((dirtyFlags & 0xdL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.showProgress
                    viewmodelShowProgress = viewmodel.getShowProgress();
                }
                // Points observer slot 0 at the current showProgress LiveData, so later changes
                // come back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewmodelShowProgress);


                if (viewmodelShowProgress != null) {
                    // read viewmodel.showProgress.getValue()
                    viewmodelShowProgressGetValue = viewmodelShowProgress.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.showProgress.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowProgressGetValue);
                if((dirtyFlags & 0xdL) != 0) {
                    // 0x20 records the loading branch and 0x10 the other one.
                    if(androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                // Only the progress bar is toggled here: VISIBLE while showProgress is true, GONE
                // otherwise, including when no view model is set.
                if (androidxDatabindingViewDataBindingSafeUnboxViewmodelShowProgressGetValue) {
                        viewmodelShowProgressViewVISIBLEViewGONE = android.view.View.VISIBLE;
                } else {
                        viewmodelShowProgressViewVISIBLEViewGONE = android.view.View.GONE;
                }
            }
        }
        // The sign-out listener is attached only on a full invalidation. It reads mViewmodel when
        // clicked, so a new view model needs no reattachment.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btSignOut.setOnClickListener(mCallback31);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.progressBar.setVisibility(viewmodelShowProgressViewVISIBLEViewGONE);
        }
        // Runs the toolbar binding's pass after this layout's views are updated, on every call.
        executeBindingsOn(menuToolbarLayout);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.calletia.app.android.presentation.menu.MenuViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;



        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if(viewmodelJavaLangObjectNull) {


            viewmodel.signOut();
        }
    }
}
