/*
 * Binds the finalize screen's layout to a FinalizeViewModel. The constructor locates the views.
 * After that, setViewModel and the five observed LiveData sources set bits in a shared dirty mask.
 * executeBindings later reads that mask, recomputes only the affected values and writes them into
 * the views. Order-result fields fill nine text views, and the printer status shows or hides one
 * view together with the printer button. The remaining-time string fills the countdown text, the
 * progress flag drives the progress bar and the pay button's clickability, and the PIN flag
 * switches between the PIN button row and the QR scan button.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;

/**
 * Receives the views and stores mViewModel through the parent class; this class only adds the
 * views the parent does not expose and the dirty-mask logic.
 */
public class FragmentFinalizeBindingImpl extends FragmentFinalizeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with these IDs get the fixed slots 17 to 28 in the bindings array. The lower slots
        // 0 to 16 hold the views found by their binding tags, which is why mapBindings is asked
        // for 29 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.root, 17);
        sViewsWithIds.put(R.id.finalize_title, 18);
        sViewsWithIds.put(R.id.finalize_info_text, 19);
        sViewsWithIds.put(R.id.finalize_table, 20);
        sViewsWithIds.put(R.id.finalize_delivery_method, 21);
        sViewsWithIds.put(R.id.delivery_layout_buttons, 22);
        sViewsWithIds.put(R.id.pin_button, 23);
        sViewsWithIds.put(R.id.wallet_button, 24);
        sViewsWithIds.put(R.id.sms_button, 25);
        sViewsWithIds.put(R.id.whatsapp_button, 26);
        sViewsWithIds.put(R.id.email_button, 27);
        sViewsWithIds.put(R.id.number_text, 28);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    /**
     * Slots 2 to 10 and 12 have no public field in the parent, so only this class writes to them.
     */
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.view.View mboundView12;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;

    public FragmentFinalizeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns the 29-entry array indexed by
        // those slot numbers. The private constructor then casts each entry to its expected widget
        // type, so a view whose type changes in the layout fails here with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentFinalizeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, matching registration slots 0 to 4 in
        // executeBindings and the cases of onFieldChange; the views after it are passed in the
        // order the parent constructor declares them.
        super(bindingComponent, root, 5
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.appcompat.widget.AppCompatButton) bindings[27]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TableLayout) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.EditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (android.widget.ProgressBar) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (android.widget.Button) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[26]
            );
        // Clearing the tags removes the markers mapBindings used to find these views; each bound
        // view is treated the same way below.
        this.finalPay.setTag(null);
        this.finalizeCountDownText.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView12 = (android.view.View) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.pinLayoutButtons.setTag(null);
        this.printerButton.setTag(null);
        this.progressBar.setTag(null);
        this.scanQrCode.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll requests the first
        // full pass. Every view therefore gets an initial value even before a view model is set,
        // using the null-model defaults traced in executeBindings.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigned rather than OR-ed: the full-rebind bit 0x40 lies inside every section mask used
        // in executeBindings (0x61, 0x62, 0x64, 0x68, 0x70), so it alone makes the next pass
        // recompute and rewrite every view.
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, including the full-rebind bit left by the constructor until
        // the first executeBindings pass clears the mask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable ID 22 is accepted and routed to setViewModel, and the cast fails if the
        // object is not a FinalizeViewModel. Any other ID leaves state untouched and returns false
        // so the caller knows it was not taken.
        boolean variableSet = true;
        if (22 == variableId) {
            setViewModel((com.calletia.app.android.presentation.crypto.finalize.FinalizeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calletia.app.android.presentation.crypto.finalize.FinalizeViewModel ViewModel) {
        // Bit 0x20 is part of every section mask, so a new view model makes each section re-read
        // its LiveData and move its observer to the new instance. notifyPropertyChanged(22) tells
        // listeners on this binding before the rebind runs.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0
        // printer status, 1 order result, 2 time remaining, 3 progress, 4 PIN flag. A handler
        // returning true makes the base class schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPrinterStatus((androidx.lifecycle.LiveData<com.calletia.app.android.util.AppConstant.PRINTER_STATUS>) object, fieldId);
            case 1 :
                return onChangeViewModelCryptoOrderResult((androidx.lifecycle.LiveData<com.calletia.app.android.data.model.CryptoOrderResult>) object, fieldId);
            case 2 :
                return onChangeViewModelTimeRemaining((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelIsPin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPrinterStatus(androidx.lifecycle.LiveData<com.calletia.app.android.util.AppConstant.PRINTER_STATUS> ViewModelPrinterStatus, int fieldId) {
        // Only field ID 0, meaning the observed value itself changed, marks bit 0x1; any other ID
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelCryptoOrderResult(androidx.lifecycle.LiveData<com.calletia.app.android.data.model.CryptoOrderResult> ViewModelCryptoOrderResult, int fieldId) {
        // Same rule; bit 0x2 reruns only the order-result section and its nine text views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTimeRemaining(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelTimeRemaining, int fieldId) {
        // Same rule; bit 0x4 reruns only the countdown text.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        // Same rule; bit 0x8 reruns the progress bar and the pay button's clickability.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsPin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIs_pin, int fieldId) {
        // Same rule; bit 0x10 reruns the PIN row and QR button visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed in one locked step. A change arriving while the views
            // are being written then sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass uses one view model. When it is null, every
        // LiveData below is null and every computed value keeps its default.
        com.calletia.app.android.presentation.crypto.finalize.FinalizeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.calletia.app.android.util.AppConstant.PRINTER_STATUS> viewModelPrinterStatus = null;
        com.calletia.app.android.util.AppConstant.PRINTER_STATUS viewModelPrinterStatusGetValue = null;
        int viewModelPrinterStatusGetValueGetValue = 0;
        int printerStatusNoneGetValue = 0;
        boolean viewModelPrinterStatusNotNone = false;
        int printerViewsVisibility = 0;
        androidx.lifecycle.LiveData<com.calletia.app.android.data.model.CryptoOrderResult> viewModelCryptoOrderResult = null;
        com.calletia.app.android.data.model.CryptoOrderResult viewModelCryptoOrderResultGetValue = null;
        java.lang.String viewModelCryptoOrderResultGetCreatedTimeString = null;
        java.lang.String viewModelCryptoOrderResultGetCommissionPriceString = null;
        java.lang.String viewModelCryptoOrderResultGetCryptoAmountString = null;
        java.lang.String viewModelCryptoOrderResultGetPurchaseAmountString = null;
        java.lang.String viewModelCryptoOrderResultGetPriceString = null;
        java.lang.String viewModelCryptoOrderResultGetCommissionTextString = null;
        java.lang.String viewModelCryptoOrderResultGetBtcPriceWithSymbol = null;
        java.lang.String viewModelCryptoOrderResultGetStatusText = null;
        java.lang.String viewModelCryptoOrderResultGetNetworkFeeString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelTimeRemaining = null;
        java.lang.String viewModelTimeRemainingGetValue = null;
        java.lang.String finalizeCountDownTextString = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        java.lang.Boolean viewModelShowProgressGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = false;
        boolean finalPayClickable = false;
        int progressBarViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIs_pin = null;
        java.lang.Boolean viewModelIs_pinGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIs_pinGetValue = false;
        int pinLayoutButtonsViewVISIBLEViewGONE = 0;
        int scanQrCodeViewGONEViewVISIBLE = 0;

        // 0x7f covers the five field bits, the view-model bit and the full-rebind bit. Each
        // section then tests its own field bit together with 0x20 and 0x40; for example, 0x61 =
        // 0x40 | 0x20 | 0x1 for the printer status.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    // read PRINTER_STATUS.NONE.getValue()
                    printerStatusNoneGetValue = com.calletia.app.android.util.AppConstant.PRINTER_STATUS.NONE.getValue();
                    // read viewModel.printerStatus
                    viewModelPrinterStatus = ((viewModel != null) ? viewModel.getPrinterStatus() : null);
                    // Registers slot 0 on the current LiveData and replaces any observer on an
                    // earlier instance, so later value changes reach onFieldChange; a null source
                    // leaves the slot unobserved.
                    updateLiveDataRegistration(0, viewModelPrinterStatus);
                    // read viewModel.printerStatus.getValue()
                    viewModelPrinterStatusGetValue = ((viewModelPrinterStatus != null) ? viewModelPrinterStatus.getValue() : null);
                    // read viewModel.printerStatus.getValue().getValue()
                    viewModelPrinterStatusGetValueGetValue = ((viewModelPrinterStatusGetValue != null) ? viewModelPrinterStatusGetValue.getValue() : 0);


                    // A null LiveData or a null status yields the int 0. With no status, the
                    // printer views are therefore visible only when NONE's own value is not 0.
                    viewModelPrinterStatusNotNone = (viewModelPrinterStatusGetValueGetValue) != (printerStatusNoneGetValue);
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelPrinterStatusNotNone) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x61L) != 0) {
                    if(viewModelPrinterStatusNotNone) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                    // printer views are shown only when a printer status other than NONE is set
                    printerViewsVisibility = ((viewModelPrinterStatusNotNone) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x62L) != 0) {

                    // read viewModel.cryptoOrderResult
                    viewModelCryptoOrderResult = ((viewModel != null) ? viewModel.getCryptoOrderResult() : null);
                    // Slot 1 is re-registered on every pass through this section, so an
                    // order-result instance from a replaced view model is observed.
                    updateLiveDataRegistration(1, viewModelCryptoOrderResult);
                    // read viewModel.cryptoOrderResult.getValue()
                    viewModelCryptoOrderResultGetValue = ((viewModelCryptoOrderResult != null) ? viewModelCryptoOrderResult.getValue() : null);


                // While no order result is present, all nine strings stay null and the text views
                // below receive null text. getCommissionTextString is the only getter that needs a
                // Context, which is taken from the root view.
                if (viewModelCryptoOrderResultGetValue != null) {
                    // read viewModelCryptoOrderResult.getValue().getCreatedTimeString()
                    viewModelCryptoOrderResultGetCreatedTimeString = viewModelCryptoOrderResultGetValue.getCreatedTimeString();
                    // read viewModelCryptoOrderResult.getValue().getCommissionPriceString()
                    viewModelCryptoOrderResultGetCommissionPriceString = viewModelCryptoOrderResultGetValue.getCommissionPriceString();
                    // read viewModelCryptoOrderResult.getValue().getCryptoAmountString()
                    viewModelCryptoOrderResultGetCryptoAmountString = viewModelCryptoOrderResultGetValue.getCryptoAmountString();
                    // read viewModelCryptoOrderResult.getValue().getPurchaseAmountString()
                    viewModelCryptoOrderResultGetPurchaseAmountString = viewModelCryptoOrderResultGetValue.getPurchaseAmountString();
                    // read viewModelCryptoOrderResult.getValue().getPriceString()
                    viewModelCryptoOrderResultGetPriceString = viewModelCryptoOrderResultGetValue.getPriceString();
                    // read viewModelCryptoOrderResult.getValue().getCommissionTextString(view.getContext())
                    viewModelCryptoOrderResultGetCommissionTextString = viewModelCryptoOrderResultGetValue.getCommissionTextString(getRoot().getContext());
                    // read viewModelCryptoOrderResult.getValue().getBtcPriceWithSymbol()
                    viewModelCryptoOrderResultGetBtcPriceWithSymbol = viewModelCryptoOrderResultGetValue.getBtcPriceWithSymbol();
                    // read viewModelCryptoOrderResult.getValue().getStatusText()
                    viewModelCryptoOrderResultGetStatusText = viewModelCryptoOrderResultGetValue.getStatusText();
                    // read viewModelCryptoOrderResult.getValue().getNetworkFeeString()
                    viewModelCryptoOrderResultGetNetworkFeeString = viewModelCryptoOrderResultGetValue.getNetworkFeeString();
                }
            }

            if ((dirtyFlags & 0x64L) != 0) {

                    // read viewModel.timeRemaining
                    viewModelTimeRemaining = ((viewModel != null) ? viewModel.getTimeRemaining() : null);
                    // Slot 2. The value is formatted into the time_remaining resource even when it
                    // is null, so the countdown text is always rebuilt from that resource whenever
                    // this section runs.
                    updateLiveDataRegistration(2, viewModelTimeRemaining);
                    // read viewModel.timeRemaining.getValue()
                    viewModelTimeRemainingGetValue = ((viewModelTimeRemaining != null) ? viewModelTimeRemaining.getValue() : null);


                    // read view.getResources().getString(R.string.time_remaining, viewModel.timeRemaining.getValue())
                    finalizeCountDownTextString = finalizeCountDownText.getResources().getString(R.string.time_remaining, viewModelTimeRemainingGetValue);
            }

            if ((dirtyFlags & 0x68L) != 0) {

                    // read viewModel.showProgress
                    viewModelShowProgress = ((viewModel != null) ? viewModel.getShowProgress() : null);
                    // Slot 3. safeUnbox turns a null Boolean into false, so with no value the pay
                    // button stays clickable and the progress bar is GONE, while true makes the
                    // button unclickable and shows the bar.
                    updateLiveDataRegistration(3, viewModelShowProgress);
                    // read viewModel.showProgress.getValue()
                    viewModelShowProgressGetValue = ((viewModelShowProgress != null) ? viewModelShowProgress.getValue() : null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressGetValue);
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x68L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue())
                    finalPayClickable = !androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue;
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showProgress.getValue()) ? View.VISIBLE : View.GONE
                    progressBarViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelShowProgressGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            if ((dirtyFlags & 0x70L) != 0) {

                    // read viewModel.is_pin
                    viewModelIs_pin = ((viewModel != null) ? viewModel.is_pin() : null);
                    // Slot 4. A null or false PIN flag hides the PIN button row and shows the QR
                    // scan button, and true does the reverse, so exactly one of the two is visible
                    // after each pass.
                    updateLiveDataRegistration(4, viewModelIs_pin);
                    // read viewModel.is_pin.getValue()
                    viewModelIs_pinGetValue = ((viewModelIs_pin != null) ? viewModelIs_pin.getValue() : null);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.is_pin.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIs_pinGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIs_pinGetValue);
                if((dirtyFlags & 0x70L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelIs_pinGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.is_pin.getValue()) ? View.VISIBLE : View.GONE
                    pinLayoutButtonsViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIs_pinGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.is_pin.getValue()) ? View.GONE : View.VISIBLE
                    scanQrCodeViewGONEViewVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelIs_pinGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
        }
        // The write phase tests the same masks as the compute phase. A view is therefore written
        // only when its value was recomputed in this pass; the other locals still hold their
        // defaults and must not reach the views.
        if ((dirtyFlags & 0x68L) != 0) {

            this.finalPay.setClickable(finalPayClickable);
            this.progressBar.setVisibility(progressBarViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The adapter leaves the view alone when the new text equals the current text, so
            // repeated passes with the same value do not reset it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.finalizeCountDownText, finalizeCountDownTextString);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            // Which order field lands in which text view is fixed by the slot numbers: slot 10
            // gets the status text, and slots 2 to 9 get the price, amounts, fee, commission and
            // created time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelCryptoOrderResultGetStatusText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelCryptoOrderResultGetBtcPriceWithSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelCryptoOrderResultGetCryptoAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelCryptoOrderResultGetNetworkFeeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, viewModelCryptoOrderResultGetCommissionTextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelCryptoOrderResultGetCommissionPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelCryptoOrderResultGetPurchaseAmountString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelCryptoOrderResultGetPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelCryptoOrderResultGetCreatedTimeString);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The view in slot 12 and the printer button share one visibility value, so they
            // always appear and disappear together.
            this.mboundView12.setVisibility(printerViewsVisibility);
            this.printerButton.setVisibility(printerViewsVisibility);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            // Both visibilities come from the same PIN flag with opposite results.
            this.pinLayoutButtons.setVisibility(pinLayoutButtonsViewVISIBLEViewGONE);
            this.scanQrCode.setVisibility(scanQrCodeViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.printerStatus
        flag 1 (0x2L): viewModel.cryptoOrderResult
        flag 2 (0x4L): viewModel.timeRemaining
        flag 3 (0x8L): viewModel.showProgress
        flag 4 (0x10L): viewModel.is_pin
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): full rebind
    flag mapping end*/
}
