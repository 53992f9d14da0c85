/*
 * Binds the basket screen layout to a BasketViewModel and keeps the views in step with the model's
 * LiveData values. The constructor maps the inflated view tree into typed fields and creates seven
 * click listeners, each tagged with a source id. LiveData changes reach onFieldChange, which sets
 * one bit in mDirtyFlags, and requestRebind then leads to executeBindings. That method takes and
 * clears the flags under the object lock, reads only the model values whose bits are set, derives
 * visibility, text, background, focus and input type, and updates only the views those bits cover.
 * Clicks come back through _internalCallbackOnClick, which maps each source id to one view model
 * call.
 */
package com.calletia.app.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.SuggestionBasketModel;
import com.calletia.app.android.presentation.basket.BasketViewModel;
import com.calletia.app.android.presentation.basket.CheckoutWay;

import java.util.List;

/**
 * Implements the callback Listener interface so that every listener created in the constructor
 * reports its clicks to this object's _internalCallbackOnClick, with the id the listener was
 * created with.
 */
public class FragmentBasketBindingImpl extends FragmentBasketBinding implements com.calletia.app.android.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 18 slots, one per entry in the bindings array. Slot 0, the root, holds the
        // included toolbar_layout, whose binding lands at index 12.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar_layout"},
            new int[] {12},
            new int[] {R.layout.toolbar_layout});
        // Views that have an id but no binding expression get indices 13 to 17 here, so
        // mapBindings can still find them and the constructor can pass them to the superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.padding_bottom_guideline, 13);
        sViewsWithIds.put(R.id.rv_basket, 14);
        sViewsWithIds.put(R.id.tv_title_total_price, 15);
        sViewsWithIds.put(R.id.tv_enter_phone_or_email_number, 16);
        sViewsWithIds.put(R.id.barrier_actions, 17);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Each of the seven listener fields is final and created once in the constructor;
     * executeBindings attaches them to the buttons only on a full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback23;
    @Nullable
    private final android.view.View.OnClickListener mCallback24;
    @Nullable
    private final android.view.View.OnClickListener mCallback25;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback26;
    @Nullable
    private final android.view.View.OnClickListener mCallback22;

    /**
     * Walks the root view once through mapBindings and fills an 18-entry array, indexed as set up
     * in sIncludes and sViewsWithIds, then hands it to the private constructor.
     */
    public FragmentBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 11 passed here is the number of observable slots, and it matches the local field ids
        // 0 to 10 handled in onFieldChange. The casts rely on each index holding the view type the
        // layout puts there, so a layout change that moves a view has to keep these indices in
        // step.
        super(bindingComponent, root, 11
            , (androidx.constraintlayout.widget.Group) bindings[11]
            , (androidx.constraintlayout.widget.Barrier) bindings[17]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.calletia.app.android.databinding.ToolbarLayoutBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags left on the bound views during mapping, so the views do not keep
        // pointing at layout bookkeeping once they are bound.
        this.actionsGroup.setTag(null);
        this.bvCheckoutWithEmail.setTag(null);
        this.bvCheckoutWithPhone.setTag(null);
        this.bvCheckoutWithPrint.setTag(null);
        this.bvCheckoutWithWhatsApp.setTag(null);
        this.bvEditPhoneOrEmail.setTag(null);
        this.bvResetCheckoutWay.setTag(null);
        this.bvSubmit.setTag(null);
        this.etPhoneOrEmail.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressBar.setTag(null);
        // Registers the toolbar binding as a child, so a change reported by it arrives in
        // onFieldChange as slot 8.
        setContainedBinding(this.toolbarLayout);
        this.tvTotalPrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new com.calletia.app.android.generated.callback.OnClickListener(this, 7);
        // Source ids 1 to 7 go to the reset, edit, submit, WhatsApp, phone, email and print
        // buttons in that order, as the setOnClickListener calls in executeBindings show;
        // _internalCallbackOnClick switches on these same numbers.
        mCallback23 = new com.calletia.app.android.generated.callback.OnClickListener(this, 3);
        mCallback24 = new com.calletia.app.android.generated.callback.OnClickListener(this, 4);
        mCallback25 = new com.calletia.app.android.generated.callback.OnClickListener(this, 5);
        mCallback21 = new com.calletia.app.android.generated.callback.OnClickListener(this, 1);
        mCallback26 = new com.calletia.app.android.generated.callback.OnClickListener(this, 6);
        mCallback22 = new com.calletia.app.android.generated.callback.OnClickListener(this, 2);
        // Ends construction with a full invalidation, so the first executeBindings pass evaluates
        // every section and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes bit 12 alone instead of OR-ing. That is enough because every mask that
        // executeBindings tests contains 0x1000, so this one bit makes every section recompute and
        // every view update.
        synchronized(this) {
                mDirtyFlags = 0x1000L;
        }
        // The included toolbar binding is invalidated as well, because its own flags are separate
        // from this object's.
        toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending when this object has any dirty bit set or the included toolbar
        // still has work, so callers waiting for a settled layout also wait for the toolbar.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 23 is accepted here, and it goes to setViewmodel. Any other id returns
        // false, which tells the caller this layout has no such variable.
        if (23 == variableId) {
            setViewmodel((com.calletia.app.android.presentation.basket.BasketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.calletia.app.android.presentation.basket.BasketViewModel Viewmodel) {
        // The field is written outside the lock, while the dirty bit is set inside it.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 11 (0x800) is part of every view-model section mask in executeBindings, so
            // swapping the model re-reads and re-registers all eleven LiveData fields from the new
            // instance.
            mDirtyFlags |= 0x800L;
        }
        // Reports the change under the same id 23 that setVariable accepts, then schedules a
        // rebind.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the toolbar binding, so LiveData observed inside the included
        // layout follows the same lifecycle as this screen.
        this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case casts the changed object to the type that updateLiveDataRegistration stored in
        // that slot. Slot 8 is the toolbar binding rather than a LiveData. An unknown slot returns
        // false, which means no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelQrScanMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelCurrencySymbol((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelCheckOutWaySate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelCheckoutWay((androidx.lifecycle.LiveData<com.calletia.app.android.presentation.basket.CheckoutWay>) object, fieldId);
            case 4 :
                return onChangeViewmodelTotalPrice((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewmodelChangeCheckoutWay((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeViewmodelConfirmSate((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 8 :
                return onChangeToolbarLayout((com.calletia.app.android.databinding.ToolbarLayoutBinding) object, fieldId);
            case 9 :
                return onChangeViewmodelPrinterChechoutWayIsAccessable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 10 :
                return onChangeViewmodelSuggestionBasket((androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.SuggestionBasketModel>>) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler follows one rule: when fieldId is 0, meaning the whole observed object changed,
     * it sets bit 1 shifted by its slot number (slot 0 gives 0x1, slot 10 gives 0x400) and returns
     * true so a rebind is requested. Any other fieldId is ignored.
     */
    private boolean onChangeViewmodelQrScanMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelQrScanMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCurrencySymbol(androidx.lifecycle.LiveData<java.lang.String> ViewmodelCurrencySymbol, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCheckOutWaySate(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelCheckOutWaySate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCheckoutWay(androidx.lifecycle.LiveData<com.calletia.app.android.presentation.basket.CheckoutWay> ViewmodelCheckoutWay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelTotalPrice(androidx.lifecycle.LiveData<java.lang.String> ViewmodelTotalPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelChangeCheckoutWay(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelChangeCheckoutWay, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelConfirmSate(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelConfirmSate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 is left out of the 0x1effL gate in executeBindings, so a change reported by the
     * toolbar alone skips all view-model work here and only reaches
     * executeBindingsOn(toolbarLayout).
     */
    private boolean onChangeToolbarLayout(com.calletia.app.android.databinding.ToolbarLayoutBinding ToolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPrinterChechoutWayIsAccessable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelPrinterChechoutWayIsAccessable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSuggestionBasket(androidx.lifecycle.LiveData<java.util.List<com.calletia.app.android.data.model.SuggestionBasketModel>> ViewmodelSuggestionBasket, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes a copy of the flags and zeroes the shared field in one locked step. A LiveData
        // change that arrives during this pass sets fresh bits for the next pass instead of being
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BasketViewModel viewmodel = mViewmodel;
        List<SuggestionBasketModel> viewmodelSuggestionBasketGetValue = null;
        Drawable etPhoneOrEmailBackground = null;
        Boolean viewmodelQrScanModeGetValue = null;
        String totalPriceText = null;
        boolean viewmodelQrScanModeValue = false;
        boolean viewmodelCheckoutWayGetValueEqualsPHONE = false;
        CheckoutWay viewmodelCheckoutWayGetValue = null;
        boolean viewmodelCheckOutWaySateGetValue = false;
        int actionsGroupVisibility = 0;
        MutableLiveData<Boolean> viewmodelQrScanMode = null;
        int progressBarVisibility = 0;
        boolean notQrScanMode = false;
        boolean viewmodelSuggestionBasketGetValueIsNull = false;
        String bvSubmitText = null;
        boolean viewmodelConfirmSateGetValue = false;
        int bvCheckoutWithPrintVisibility = 0;

        // 0x1effL covers bits 0 to 7 and 9 to 12, which are every view-model field, the model
        // itself and a full rebind, but not the toolbar bit 8.
        if ((dirtyFlags & 0x1effL) != 0) {

            // Runs when QR scan mode changed, the model was replaced or everything was
            // invalidated. A null model leaves the LiveData null, and the registration below then
            // drops any earlier observer on slot 0.
            if ((dirtyFlags & 0x1801L) != 0) {
                if (viewmodel != null) {
                    viewmodelQrScanMode = viewmodel.getQrScanMode();
                }
                // updateLiveDataRegistration puts this LiveData into slot 0, replacing any earlier
                // one, so later changes to it come back through onFieldChange case 0.
                updateLiveDataRegistration(0, viewmodelQrScanMode);

                if (viewmodelQrScanMode != null) {
                    viewmodelQrScanModeGetValue = viewmodelQrScanMode.getValue();
                }
                // safeUnbox turns a null Boolean into false, so a missing model or an unset value
                // counts as QR scan mode off.
                viewmodelQrScanModeValue = ViewDataBinding.safeUnbox(viewmodelQrScanModeGetValue);
                if ((dirtyFlags & 0x80000L) != 0) {
                    if (viewmodelQrScanModeValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                notQrScanMode = !viewmodelQrScanModeValue;
                if ((dirtyFlags & 0x1801L) != 0) {
                    // Bits above 12 never come from onFieldChange. They are set only inside this
                    // method to record which way a condition went, and later blocks test them to
                    // decide whether to compute values that depend on that branch.
                    dirtyFlags |= notQrScanMode ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x401000000L) != 0) {
                    dirtyFlags |= notQrScanMode ? 0x40000000000L : 0x20000000000L;
                }
                // With QR scan mode off the field gets bg_button_border_white, and with it on it
                // gets input_text_background. The drawable is loaded through AppCompatResources
                // with the EditText's own context.
                etPhoneOrEmailBackground = AppCompatResources.getDrawable(etPhoneOrEmail.getContext(),
                        notQrScanMode ? R.drawable.bg_button_border_white : R.drawable.input_text_background);
            }

            // Bit 1 (currency symbol) and bit 4 (total price) share one block because both feed
            // the same formatted string, and a change in either re-registers both slots.
            if ((dirtyFlags & 0x1812L) != 0) {
                LiveData<String> viewmodelCurrencySymbol = null;
                LiveData<String> viewmodelTotalPrice = null;
                if (viewmodel != null) {
                    viewmodelCurrencySymbol = viewmodel.getCurrencySymbol();
                    viewmodelTotalPrice = viewmodel.getTotalPrice();
                }
                updateLiveDataRegistration(1, viewmodelCurrencySymbol);
                updateLiveDataRegistration(4, viewmodelTotalPrice);

                String viewmodelCurrencySymbolGetValue = viewmodelCurrencySymbol != null ? viewmodelCurrencySymbol.getValue() : null;
                String viewmodelTotalPriceGetValue = viewmodelTotalPrice != null ? viewmodelTotalPrice.getValue() : null;
                // Passes the symbol and the price as format arguments to R.string.text_price. When
                // the model or a value is missing, null is passed rather than skipping the update.
                totalPriceText = tvTotalPrice.getResources().getString(R.string.text_price, viewmodelCurrencySymbolGetValue, viewmodelTotalPriceGetValue);
            }

            // Mask 0x1825 covers checkout-way state (bit 2), QR scan mode (bit 0) and
            // change-checkout-way (bit 5). The reset and checkout buttons below depend on all
            // three, so the state is read again whenever any of them changes.
            if ((dirtyFlags & 0x1825L) != 0) {
                LiveData<Boolean> viewmodelCheckOutWaySate = null;
                if (viewmodel != null) {
                    viewmodelCheckOutWaySate = viewmodel.getCheckOutWaySate();
                }
                updateLiveDataRegistration(2, viewmodelCheckOutWaySate);

                viewmodelCheckOutWaySateGetValue = ViewDataBinding.safeUnbox(viewmodelCheckOutWaySate != null ? viewmodelCheckOutWaySate.getValue() : null);
                // Records the branch taken: 0x100000 and 0x400000000 when the state is true, and
                // 0x80000 and 0x200000000 when it is false. The QR scan re-read after this block
                // tests 0x80000 and 0x400000000.
                if (viewmodelCheckOutWaySateGetValue) {
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000000L;
                }
                if ((dirtyFlags & 0x1804L) != 0) {
                    dirtyFlags |= viewmodelCheckOutWaySateGetValue ? 0x100000000000L : 0x80000000000L;
                }
                // actionsGroupVisibility starts at 0, which equals View.VISIBLE, so the group
                // shows unless the state is true. For example, state false leaves it visible and
                // state true makes it GONE.
                if ((dirtyFlags & 0x1804L) != 0 && viewmodelCheckOutWaySateGetValue) {
                    actionsGroupVisibility = android.view.View.GONE;
                }
            }

            if ((dirtyFlags & 0x1808L) != 0) {
                LiveData<CheckoutWay> viewmodelCheckoutWay = null;
                if (viewmodel != null) {
                    viewmodelCheckoutWay = viewmodel.getCheckoutWay();
                }
                updateLiveDataRegistration(3, viewmodelCheckoutWay);

                if (viewmodelCheckoutWay != null) {
                    viewmodelCheckoutWayGetValue = viewmodelCheckoutWay.getValue();
                }
                // A null checkout way leaves the PHONE test false. Bit 0x20000000 then marks "not
                // PHONE", which lets the WHATS_APP test after this block run.
                if (viewmodelCheckoutWayGetValue != null) {
                    viewmodelCheckoutWayGetValueEqualsPHONE = viewmodelCheckoutWayGetValue.equals(CheckoutWay.PHONE);
                }
                if (viewmodelCheckoutWayGetValueEqualsPHONE) {
                        dirtyFlags |= 0x40000000L;
                }
                else {
                        dirtyFlags |= 0x20000000L;
                }
            }

            // Confirm state is read when it changed (bit 6), and also when QR scan mode or
            // change-checkout-way changed (bits 0 and 5), because the edit button's visibility
            // below combines all three.
            if ((dirtyFlags & 0x1861L) != 0) {
                LiveData<Boolean> viewmodelConfirmSate = null;
                if (viewmodel != null) {
                    viewmodelConfirmSate = viewmodel.getConfirmSate();
                }
                updateLiveDataRegistration(6, viewmodelConfirmSate);

                viewmodelConfirmSateGetValue = ViewDataBinding.safeUnbox(viewmodelConfirmSate != null ? viewmodelConfirmSate.getValue() : null);
                // 0x1840 limits the submit-text work to a change in confirm state or a new model.
                // The 0x1000000 bit set just below records that confirm is true, and later code
                // uses it to allow the QR scan re-read.
                if ((dirtyFlags & 0x1840L) != 0) {
                    dirtyFlags |= viewmodelConfirmSateGetValue ? 0x400000L : 0x200000L;
                }
                if ((dirtyFlags & 0x1861L) != 0) {
                    dirtyFlags |= viewmodelConfirmSateGetValue ? 0x1000000L : 0x800000L;
                }
                // The submit button shows action_confirm while the confirm state is true and
                // action_submit otherwise, including when the value is null.
                if ((dirtyFlags & 0x1840L) != 0) {
                    if (viewmodelConfirmSateGetValue) {
                        bvSubmitText = bvSubmit.getResources().getString(R.string.action_confirm);
                    }
                    else {
                        bvSubmitText = bvSubmit.getResources().getString(R.string.action_submit);
                    }
                }
            }

            // A null or false showProgress hides the spinner with GONE, and true shows it. The
            // branch bits 0x10000000 and 0x8000000 are recorded in the same way as elsewhere.
            if ((dirtyFlags & 0x1880L) != 0) {
                MutableLiveData<Boolean> viewmodelShowProgress = null;
                if (viewmodel != null) {
                    viewmodelShowProgress = viewmodel.getShowProgress();
                }
                updateLiveDataRegistration(7, viewmodelShowProgress);

                boolean viewmodelShowProgressGetValue = ViewDataBinding.safeUnbox(viewmodelShowProgress != null ? viewmodelShowProgress.getValue() : null);
                dirtyFlags |= viewmodelShowProgressGetValue ? 0x10000000L : 0x8000000L;
                progressBarVisibility = viewmodelShowProgressGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // The print button's visibility follows this one Boolean: true makes it VISIBLE, and
            // null or false makes it GONE.
            if ((dirtyFlags & 0x1a00L) != 0) {
                LiveData<Boolean> viewmodelPrinterChechoutWayIsAccessable = null;
                if (viewmodel != null) {
                    viewmodelPrinterChechoutWayIsAccessable = viewmodel.getPrinterChechoutWayIsAccessable();
                }
                updateLiveDataRegistration(9, viewmodelPrinterChechoutWayIsAccessable);

                boolean viewmodelPrinterChechoutWayIsAccessableGetValue = ViewDataBinding.safeUnbox(viewmodelPrinterChechoutWayIsAccessable != null
                        ? viewmodelPrinterChechoutWayIsAccessable.getValue() : null);
                dirtyFlags |= viewmodelPrinterChechoutWayIsAccessableGetValue ? 0x10000L : 0x8000L;
                bvCheckoutWithPrintVisibility = viewmodelPrinterChechoutWayIsAccessableGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
            }

            // Mask 0x1c20 covers the suggestion basket (bit 10) and change-checkout-way (bit 5),
            // because the EditText's focusability uses both values.
            if ((dirtyFlags & 0x1c20L) != 0) {
                LiveData<List<SuggestionBasketModel>> viewmodelSuggestionBasket = null;
                if (viewmodel != null) {
                    viewmodelSuggestionBasket = viewmodel.getSuggestionBasket();
                }
                updateLiveDataRegistration(10, viewmodelSuggestionBasket);

                if (viewmodelSuggestionBasket != null) {
                    viewmodelSuggestionBasketGetValue = viewmodelSuggestionBasket.getValue();
                }
                // The null test is kept separately because a null list is treated differently from
                // an empty one further down. Bit 0x2000000000 marks a non-null list so the isEmpty
                // check runs.
                viewmodelSuggestionBasketGetValueIsNull = viewmodelSuggestionBasketGetValue == null;
                if (viewmodelSuggestionBasketGetValueIsNull) {
                        dirtyFlags |= 0x4000000000L;
                }
                else {
                        dirtyFlags |= 0x2000000000L;
                }
            }
        }

        boolean suggestionBasketNotEmpty = false;
        // Runs only for a non-null list. For example, a list of two items gives true and an empty
        // list gives false.
        if ((dirtyFlags & 0x2000000000L) != 0) {
            suggestionBasketNotEmpty = !(viewmodelSuggestionBasketGetValue != null ? viewmodelSuggestionBasketGetValue.isEmpty() : false);
        }
        boolean viewmodelCheckoutWayGetValueEqualsWHATSAPP = false;
        // The WHATS_APP comparison is made only on the "not PHONE" branch, since PHONE already
        // settles the input type below.
        if ((dirtyFlags & 0x20000000L) != 0 && viewmodelCheckoutWayGetValue != null) {
            viewmodelCheckoutWayGetValueEqualsWHATSAPP = viewmodelCheckoutWayGetValue.equals(CheckoutWay.WHATS_APP);
        }
        // QR scan mode is read again when a later expression needs it but the first read may not
        // have run: 0x80000 means checkout-way state is false, 0x1000000 means confirm is true,
        // and 0x400000000 means checkout-way state is true. Registering slot 0 again with the same
        // LiveData keeps the same observer.
        if ((dirtyFlags & 0x401080000L) != 0) {
            if (viewmodel != null) {
                viewmodelQrScanMode = viewmodel.getQrScanMode();
            }
            updateLiveDataRegistration(0, viewmodelQrScanMode);
            viewmodelQrScanModeValue = ViewDataBinding.safeUnbox(viewmodelQrScanMode != null ? viewmodelQrScanMode.getValue() : viewmodelQrScanModeGetValue);
            if ((dirtyFlags & 0x80000L) != 0) {
                dirtyFlags |= viewmodelQrScanModeValue ? 0x40000L : 0x20000L;
            }
            // notQrScanMode is recomputed only on the confirm-true or state-true branches, because
            // only the edit and checkout-button expressions use it.
            if ((dirtyFlags & 0x401000000L) != 0) {
                notQrScanMode = !viewmodelQrScanModeValue;
                if ((dirtyFlags & 0x1801L) != 0) {
                    dirtyFlags |= notQrScanMode ? 0x1000000000L : 0x800000000L;
                }
                if ((dirtyFlags & 0x401000000L) != 0) {
                    dirtyFlags |= notQrScanMode ? 0x40000000000L : 0x20000000000L;
                }
            }
        }

        int etPhoneOrEmailInputType = 0;
        // PHONE is folded into the WHATS_APP flag, so both ways give a phone keypad (3). EMAIL,
        // PRINT or a null way gives 32. For example, CheckoutWay.PHONE gives 3 and
        // CheckoutWay.EMAIL gives 32.
        if ((dirtyFlags & 0x1808L) != 0) {
            if (viewmodelCheckoutWayGetValueEqualsPHONE) {
                viewmodelCheckoutWayGetValueEqualsWHATSAPP = true;
            }
            dirtyFlags |= viewmodelCheckoutWayGetValueEqualsWHATSAPP ? 0x4000000L : 0x2000000L;
            // 3 is a phone number input, 32 an e-mail address input
            etPhoneOrEmailInputType = viewmodelCheckoutWayGetValueEqualsWHATSAPP ? 3 : 32;
        }

        // A null list counts as not empty. For example, null gives true, an empty list gives false
        // and two items give true. When bits 0x1c20 are not set, the value is reset to false so
        // the focus calculation below does not use stale data.
        if ((dirtyFlags & 0x1c20L) != 0) {
            if (viewmodelSuggestionBasketGetValueIsNull) {
                suggestionBasketNotEmpty = true;
            }
            dirtyFlags |= suggestionBasketNotEmpty ? 0x4000L : 0x2000L;
        }
        else {
            suggestionBasketNotEmpty = false;
        }

        boolean viewmodelChangeCheckoutWayGetValue = false;
        boolean notChangeCheckoutWay = false;
        // Mask 0x20000044000 asks for change-checkout-way in three cases: the basket is not empty
        // (0x4000), QR scan mode is on with checkout-way state false (0x40000), or notQrScanMode
        // is false (0x20000000000). Reading it here re-registers slot 5.
        if ((dirtyFlags & 0x20000044000L) != 0) {
            LiveData<Boolean> viewmodelChangeCheckoutWay = null;
            if (viewmodel != null) {
                viewmodelChangeCheckoutWay = viewmodel.getChangeCheckoutWay();
            }
            updateLiveDataRegistration(5, viewmodelChangeCheckoutWay);
            viewmodelChangeCheckoutWayGetValue = ViewDataBinding.safeUnbox(viewmodelChangeCheckoutWay != null ? viewmodelChangeCheckoutWay.getValue() : null);
            if ((dirtyFlags & 0x44000L) != 0) {
                // The negation is kept only for the basket and QR-scan cases (0x44000). The focus
                // and reset-button expressions are the only ones that use it.
                notChangeCheckoutWay = !viewmodelChangeCheckoutWayGetValue;
            }
        }

        boolean hideResetCheckoutWay = true;
        boolean etPhoneOrEmailFocusable = false;
        if ((dirtyFlags & 0x1c20L) != 0) {
            // With an empty list the field is always focusable. With items in it, the field is
            // focusable only while change-checkout-way is true. For example, two items and
            // change-checkout-way false give notFocusable true, so focus is turned off.
            boolean notFocusable = suggestionBasketNotEmpty ? notChangeCheckoutWay : false;
            dirtyFlags |= notFocusable ? 0x400000000000L : 0x200000000000L;
            etPhoneOrEmailFocusable = !notFocusable;
        }
        // From here on, notChangeCheckoutWay can stay true only when checkout-way state is false
        // and QR scan mode is on. In every other case it is forced false before the reset-button
        // expression reads it.
        if ((dirtyFlags & 0x80000L) == 0 || !viewmodelQrScanModeValue) {
            notChangeCheckoutWay = false;
        }
        // On the confirm-true or state-true branches, the value becomes change-checkout-way OR not
        // QR scan mode. On any other path it is forced to false, so the checkout and edit buttons
        // stay hidden.
        if ((dirtyFlags & 0x401000000L) != 0) {
            if (notQrScanMode) {
                viewmodelChangeCheckoutWayGetValue = true;
            }
        }
        else {
            viewmodelChangeCheckoutWayGetValue = false;
        }

        int bvResetCheckoutWayVisibility = 0;
        int checkoutButtonsVisibility = 0;
        // The reset button is hidden by default. When checkout-way state is false, it is hidden
        // only if QR scan mode is on and change-checkout-way is false. The email, phone and
        // WhatsApp buttons show only when the state is true and the combined value from the
        // previous step is true. For example, state true with QR scan mode off shows them.
        if ((dirtyFlags & 0x1825L) != 0) {
            if (!viewmodelCheckOutWaySateGetValue) {
                hideResetCheckoutWay = notChangeCheckoutWay;
            }
            boolean showCheckoutButtons = viewmodelCheckOutWaySateGetValue ? viewmodelChangeCheckoutWayGetValue : false;
            dirtyFlags |= hideResetCheckoutWay ? 0x10000000000L : 0x8000000000L;
            dirtyFlags |= showCheckoutButtons ? 0x100000000L : 0x80000000L;
            bvResetCheckoutWayVisibility = hideResetCheckoutWay ? android.view.View.GONE : android.view.View.VISIBLE;
            checkoutButtonsVisibility = showCheckoutButtons ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        int bvEditPhoneOrEmailVisibility = 0;
        // The edit button also requires confirm state true. For example, confirm true with QR scan
        // mode on and change-checkout-way true makes it VISIBLE, while confirm false hides it
        // whatever the other values are.
        if ((dirtyFlags & 0x1861L) != 0) {
            if (!viewmodelConfirmSateGetValue) {
                viewmodelChangeCheckoutWayGetValue = false;
            }
            dirtyFlags |= viewmodelChangeCheckoutWayGetValue ? 0x1000000000000L : 0x800000000000L;
            bvEditPhoneOrEmailVisibility = viewmodelChangeCheckoutWayGetValue ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        // Each setter below runs only when its own mask is set, so a view keeps its last value
        // when nothing it depends on has changed. The masks match the ones used when each value
        // was computed.
        if ((dirtyFlags & 0x1804L) != 0) {
            this.actionsGroup.setVisibility(actionsGroupVisibility);
        }
        // Listeners are attached only on a full rebind (bit 12), since the listener objects never
        // change after the constructor.
        if ((dirtyFlags & 0x1000L) != 0) {
            this.bvCheckoutWithEmail.setOnClickListener(mCallback26);
            this.bvCheckoutWithPhone.setOnClickListener(mCallback25);
            this.bvCheckoutWithPrint.setOnClickListener(mCallback27);
            this.bvCheckoutWithWhatsApp.setOnClickListener(mCallback24);
            this.bvEditPhoneOrEmail.setOnClickListener(mCallback22);
            this.bvResetCheckoutWay.setOnClickListener(mCallback21);
            this.bvSubmit.setOnClickListener(mCallback23);
        }
        // The three checkout buttons share one visibility value. The reset button uses its own
        // value, computed from the same flags.
        if ((dirtyFlags & 0x1825L) != 0) {
            this.bvCheckoutWithEmail.setVisibility(checkoutButtonsVisibility);
            this.bvCheckoutWithPhone.setVisibility(checkoutButtonsVisibility);
            this.bvCheckoutWithWhatsApp.setVisibility(checkoutButtonsVisibility);
            this.bvResetCheckoutWay.setVisibility(bvResetCheckoutWayVisibility);
        }
        if ((dirtyFlags & 0x1a00L) != 0) {
            this.bvCheckoutWithPrint.setVisibility(bvCheckoutWithPrintVisibility);
        }
        if ((dirtyFlags & 0x1861L) != 0) {
            this.bvEditPhoneOrEmail.setVisibility(bvEditPhoneOrEmailVisibility);
        }
        if ((dirtyFlags & 0x1840L) != 0) {
            TextViewBindingAdapter.setText(this.bvSubmit, bvSubmitText);
        }
        // The background is applied through ViewBindingAdapter, which works on every platform
        // level the binding supports.
        if ((dirtyFlags & 0x1801L) != 0) {
            ViewBindingAdapter.setBackground(this.etPhoneOrEmail, etPhoneOrEmailBackground);
        }
        if ((dirtyFlags & 0x1c20L) != 0) {
            // Focusability is set only when the basket or change-checkout-way flags moved,
            // matching the block that computed it.
            this.etPhoneOrEmail.setFocusable(etPhoneOrEmailFocusable);
        }
        // The input type is set only when the checkout way changed. The SDK check keeps
        // setInputType from running on platform levels below 3.
        if ((dirtyFlags & 0x1808L) != 0 && getBuildSdkInt() >= 3) {
            this.etPhoneOrEmail.setInputType(etPhoneOrEmailInputType);
        }
        if ((dirtyFlags & 0x1880L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The total-price text is pushed whenever the currency symbol or the price changed.
        if ((dirtyFlags & 0x1812L) != 0) {
            TextViewBindingAdapter.setText(this.tvTotalPrice, totalPriceText);
        }
        // The included toolbar binds last, in the same pass, so its pending flags are handled
        // together with this layout's.
        executeBindingsOn(toolbarLayout);
    }

    /**
     * Maps each listener's source id to one view model call. A null model means the click does
     * nothing, so clicks that arrive before setViewmodel or after the model is cleared are
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // Id 1 comes from the reset-checkout-way button and clears the chosen checkout way
            // through resetcheckoutWay.
            case 1: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.calletia.app.android.presentation.basket.BasketViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.resetcheckoutWay();
                }
                break;
            }
            // Id 7 comes from the print button and selects CheckoutWay.PRINT.
            case 7: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.calletia.app.android.presentation.basket.BasketViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.setCheckoutWay(CheckoutWay.PRINT);
                }
                break;
            }
            // Id 4 comes from the WhatsApp button and selects CheckoutWay.WHATS_APP. In
            // executeBindings this way gives the field the phone input type.
            case 4: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.calletia.app.android.presentation.basket.BasketViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.setCheckoutWay(CheckoutWay.WHATS_APP);
                }
                break;
            }
            // Id 2 comes from the edit button, which is visible only in the confirm state, and
            // calls resetphoneOrEmailState.
            case 2: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.calletia.app.android.presentation.basket.BasketViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.resetphoneOrEmailState();
                }
                break;
            }
            // Id 6 comes from the email button and selects CheckoutWay.EMAIL, which gives the
            // field input type 32 on the next bind.
            case 6: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.calletia.app.android.presentation.basket.BasketViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.setCheckoutWay(CheckoutWay.EMAIL);
                }
                break;
            }
            // Id 3 comes from the submit button. It requires both the model and the EditText, and
            // then passes the field's current text to validateInput.
            case 3: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel != null && etPhoneOrEmail != null
                boolean viewmodelJavaLangObjectNullEtPhoneOrEmailNull = false;
                // viewmodel
                com.calletia.app.android.presentation.basket.BasketViewModel viewmodel = mViewmodel;
                // etPhoneOrEmail != null
                boolean etPhoneOrEmailNull = false;
                // etPhoneOrEmail
                android.widget.EditText etPhoneOrEmail = this.etPhoneOrEmail;

                // Both checks must pass. A null model or a null field skips validation entirely.
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                etPhoneOrEmailNull = (etPhoneOrEmail) != (null);
                viewmodelJavaLangObjectNullEtPhoneOrEmailNull = (viewmodelJavaLangObjectNull) && (etPhoneOrEmailNull);
                if (viewmodelJavaLangObjectNullEtPhoneOrEmailNull) {


                    // viewmodel
                    com.calletia.app.android.presentation.basket.BasketViewModel viewmodel_1 = mViewmodel;
                    // null != etPhoneOrEmail.getText()
                    boolean etPhoneOrEmailGetTextJavaLangObjectNull = false;
                    // etPhoneOrEmail.getText()
                    android.text.Editable etPhoneOrEmailGetText = null;
                    // etPhoneOrEmail
                    android.widget.EditText etPhoneOrEmail_1 = this.etPhoneOrEmail;

                    // A null Editable skips the call. Otherwise the text is turned into a String
                    // at the moment of the click, so validateInput gets a snapshot rather than the
                    // live buffer.
                    etPhoneOrEmailGetText = etPhoneOrEmail_1.getText();
                    etPhoneOrEmailGetTextJavaLangObjectNull = (etPhoneOrEmailGetText) != (null);
                    if (etPhoneOrEmailGetTextJavaLangObjectNull) {




                        // etPhoneOrEmail
                        android.widget.EditText etPhoneOrEmail_2 = this.etPhoneOrEmail;
                        // etPhoneOrEmail.getText()
                        android.text.Editable etPhoneOrEmailGetText_1 = etPhoneOrEmail_2.getText();

                        etPhoneOrEmail_2.getText().toString();
                        // etPhoneOrEmail.getText().toString()
                        java.lang.String etPhoneOrEmailGetTextToString = etPhoneOrEmailGetText_1.toString();

                        // validateInput receives whatever the user typed, including an empty
                        // string. The code here does no trimming or checking of its own.
                        viewmodel_1.validateInput(etPhoneOrEmailGetTextToString);
                    }
                }
                break;
            }
            // Id 5 comes from the phone button and selects CheckoutWay.PHONE, which gives the
            // field input type 3.
            case 5: {
                // viewmodel != null
                boolean viewmodelJavaLangObjectNull = false;
                // viewmodel
                com.calletia.app.android.presentation.basket.BasketViewModel viewmodel = mViewmodel;

                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.setCheckoutWay(CheckoutWay.PHONE);
                }
                break;
            }
        }
    }
    // dirty flag: bits 0-10 track the view model's LiveData fields and the toolbar,
    // bit 11 the view model itself, bit 12 a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
