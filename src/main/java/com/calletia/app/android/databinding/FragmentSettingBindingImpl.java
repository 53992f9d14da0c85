/*
 * Keeps the settings views in step with a SettingViewModel by watching three LiveData values from
 * it, plus the included toolbar binding, and recording what changed as bits in mDirtyFlags.
 * Setters and change callbacks only set bits and ask for a rebind. executeBindings later takes and
 * clears the bits under the object lock, reads only the values those bits cover, and writes them
 * to the progress bar, checkbox and test printer button. The toolbar binding is handled as a
 * child: invalidation, pending checks, the lifecycle owner and execution are all passed on to it.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

public class FragmentSettingBindingImpl extends FragmentSettingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has twelve slots: 0 is the root, 1 to 5 are views with binding
        // expressions, 6 is the toolbar include inside the root, and 7 to 11 are plain views found
        // by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {6},
            new int[] {R.layout.toolbar_layout});
        // Maps view ids to their slots so mapBindings can place views that carry no binding
        // expression.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 7);
        sViewsWithIds.put(R.id.bt_pin_code_set, 8);
        sViewsWithIds.put(R.id.bt_pin_code_modify, 9);
        sViewsWithIds.put(R.id.bt_pin_code_remove, 10);
        sViewsWithIds.put(R.id.pin_actions_bottom, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and fills the array, so each view is looked up a single
        // time before the private constructor casts the slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The value 4 is the number of observed local fields, matching cases 0 to 3 in
        // onFieldChange. The casts depend on the slot layout built in the static block.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.appcompat.widget.AppCompatSpinner) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (com.calletia.app.android.databinding.ToolbarLayoutBinding) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // Clears the tags that mapBindings used to find the bound views, leaving those tags free
        // for other use.
        this.cvPrintUpc.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.printerStatusSpinner.setTag(null);
        this.printerTextView.setTag(null);
        // Registers the toolbar binding as a child, so its changes reach onFieldChange under local
        // field 2.
        setContainedBinding(this.profileToolbarLayout);
        this.progressBar.setTag(null);
        this.testPrinterButton.setTag(null);
        setRootTag(root);
        // The mDirtyFlags initializer has already run by this point, so invalidateAll replaces its
        // all-ones value with 0x20 before the first pass.
        invalidateAll();
    }

    /**
     * The flag bits are: 0x1, 0x2 and 0x8 for the showProgress, printUpcBarcodeInPrint and
     * printerStatus LiveData; 0x4 for a toolbar change; 0x10 for a new view model; and 0x20 for a
     * full refresh. Higher bits are only set on the local copy inside executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is part of every mask tested in executeBindings, so the next pass rereads
                // every value and writes every view.
                mDirtyFlags = 0x20L;
        }
        profileToolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending when any bit is set here or when the toolbar child has work of
            // its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (profileToolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 23 is the generated id of the "viewmodel" variable
        if (23 == variableId) {
            // An object of another type makes this cast throw ClassCastException rather than
            // return false.
            setViewmodel((com.calletia.app.android.presentation.setting.SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.calletia.app.android.presentation.setting.SettingViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 appears in the showProgress, checkbox and printer status masks, so a new view
            // model rereads all three values and re-registers their observers.
            mDirtyFlags |= 0x10L;
        }
        // Listeners are told about property 23 before the rebind is scheduled.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the toolbar binding observes its LiveData under the same
        // lifecycle as this one.
        profileToolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used at registration: 0 is showProgress, 1 is
        // printUpcBarcodeInPrint, 2 is the toolbar and 3 is printerStatus. Returning true makes
        // the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelPrintUpcBarcodeInPrint((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeProfileToolbarLayout((com.calletia.app.android.databinding.ToolbarLayoutBinding) object, fieldId);
            case 3 :
                return onChangeViewmodelPrinterStatus((androidx.lifecycle.LiveData<com.calletia.app.android.util.AppConstant.PRINTER_STATUS>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowProgress, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets a bit; any other id returns false and
        // no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPrintUpcBarcodeInPrint(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelPrintUpcBarcodeInPrint, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeProfileToolbarLayout(com.calletia.app.android.databinding.ToolbarLayoutBinding ProfileToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPrinterStatus(androidx.lifecycle.LiveData<com.calletia.app.android.util.AppConstant.PRINTER_STATUS> ViewmodelPrinterStatus, int fieldId) {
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
        // The flags are taken and zeroed together under the lock, so a change that arrives during
        // this pass sets fresh bits and leads to another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowProgress = null;
        com.calletia.app.android.presentation.setting.SettingViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelPrintUpcBarcodeInPrint = null;
        androidx.lifecycle.LiveData<com.calletia.app.android.util.AppConstant.PRINTER_STATUS> viewmodelPrinterStatus = null;
        int viewmodelShowProgressViewVISIBLEViewGONE = 0;
        com.calletia.app.android.util.AppConstant.PRINTER_STATUS viewmodelPrinterStatusGetValue = null;
        boolean viewmodelPrinterStatusNotNone = false;
        int viewmodelPrinterStatusGetValueViewVISIBLEViewGONE = 0;
        boolean viewmodelShowProgressValue = false;
        boolean viewmodelPrintUpcBarcodeInPrintValue = false;

        // 0x33 combines the full refresh, view model, showProgress and checkbox bits. For example,
        // a showProgress change alone (0x1) enters here but takes only the 0x31 branch.
        if ((dirtyFlags & 0x33L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.showProgress
                        viewmodelShowProgress = viewmodel.getShowProgress();
                    }
                    // Points slot 0's observer at the current LiveData, so a replaced view model's
                    // old LiveData stops driving this binding; a null view model passes null.
                    updateLiveDataRegistration(0, viewmodelShowProgress);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getShowProgress().getValue())
                    viewmodelShowProgressValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelShowProgress != null ? viewmodelShowProgress.getValue() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewmodelShowProgressValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getShowProgress().getValue()) ? View.VISIBLE : View.GONE
                    viewmodelShowProgressViewVISIBLEViewGONE = ((viewmodelShowProgressValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.printUpcBarcodeInPrint
                        viewmodelPrintUpcBarcodeInPrint = viewmodel.getPrintUpcBarcodeInPrint();
                    }
                    // Re-registers slot 1 the same way; a null value here leaves the checkbox
                    // unchecked.
                    updateLiveDataRegistration(1, viewmodelPrintUpcBarcodeInPrint);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.getPrintUpcBarcodeInPrint().getValue())
                    viewmodelPrintUpcBarcodeInPrintValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelPrintUpcBarcodeInPrint != null ? viewmodelPrintUpcBarcodeInPrint.getValue() : null);
            }
        }
        // 0x38 covers full refresh, view model and printerStatus. Any of these sets 0x80, the bit
        // that gates reading the printer status below.
        if ((dirtyFlags & 0x38L) != 0) {
                dirtyFlags |= 0x80L;
            if ((dirtyFlags & 0x20L) != 0) {
                dirtyFlags |= 0x2000L;
            }
        }

        if ((dirtyFlags & 0x80L) != 0) {
                    if (viewmodel != null) {
                        // read viewmodel.printerStatus
                        viewmodelPrinterStatus = viewmodel.getPrinterStatus();
                    }
                    // Slot 3 follows the printer status LiveData of whichever view model is
                    // current.
                    updateLiveDataRegistration(3, viewmodelPrinterStatus);
                    // read viewmodel.printerStatus.getValue()
                    viewmodelPrinterStatusGetValue = (viewmodelPrinterStatus != null) ? viewmodelPrinterStatus.getValue() : null;
                    // A null status, from a null view model or an unset LiveData, also differs
                    // from NONE and so counts as not NONE.
                    viewmodelPrinterStatusNotNone = viewmodelPrinterStatusGetValue != com.calletia.app.android.util.AppConstant.PRINTER_STATUS.NONE;
        }
        // For example, NONE gives GONE for the test printer button, while any other status, or
        // null, gives VISIBLE.
        if ((dirtyFlags & 0x38L) != 0) {
                if(viewmodelPrinterStatusNotNone) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                // read viewmodel.printerStatus.getValue() != NONE ? View.VISIBLE : View.GONE
                viewmodelPrinterStatusGetValueViewVISIBLEViewGONE = ((viewmodelPrinterStatusNotNone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        if ((dirtyFlags & 0x32L) != 0) {
            // The CompoundButton adapter skips the call when the checkbox already has that state,
            // so listeners are not fired needlessly.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.cvPrintUpc, viewmodelPrintUpcBarcodeInPrintValue);
        }
        // Only a full refresh writes these two, and always to VISIBLE; no view model value feeds
        // them.
        if ((dirtyFlags & 0x20L) != 0) {
            this.printerStatusSpinner.setVisibility(android.view.View.VISIBLE);
            this.printerTextView.setVisibility(android.view.View.VISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.progressBar.setVisibility(viewmodelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.testPrinterButton.setVisibility(viewmodelPrinterStatusGetValueViewVISIBLEViewGONE);
        }
        // Runs the toolbar's pending bindings after this layout's own views are updated.
        executeBindingsOn(profileToolbarLayout);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
