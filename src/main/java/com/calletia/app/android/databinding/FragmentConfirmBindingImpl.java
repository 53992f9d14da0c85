/*
 * Binds a confirmation screen's views to a ConfirmViewModel. Eight observable values on the view
 * model drive one text view's message, the confirm button's label and enabled state, and the
 * visibility of most other views, and the Cancel button forwards clicks back to the view model.
 * Each observable, the view-model variable itself and a full invalidation each own one bit in
 * mDirtyFlags. Change callbacks and the setter set those bits under a lock and request a rebind.
 * executeBindings then snapshots and clears the bits, reads only the inputs whose bits are set,
 * and adds derived branch bits to a local copy so that each view setter runs only when one of its
 * inputs changed.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import com.calletia.app.android.R;

/**
 * Also implements the generated click Listener interface, which is how mCallback1 delivers clicks
 * to _internalCallbackOnClick with its source id.
 */
public class FragmentConfirmBindingImpl extends FragmentConfirmBinding implements com.calletia.app.android.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null: the layout has no included bindings and no extra id-only views for
     * mapBindings to collect.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bits 0x1 to 0x80 match local observable ids 0 to 7 in onFieldChange order, 0x100 marks a new
     * view model and 0x200 a full invalidation. The value starts at -1 (every bit) until the
     * constructor's invalidateAll replaces it with 0x200. Bits from 0x400 upward are only ever set
     * on the local copy inside executeBindings, where they record which branch each condition
     * took.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    /**
     * Views with no base-class field are kept here, named by their slot in the bindings array.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback1;

    public FragmentConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 16-slot array of the layout's bound views,
        // indexed by their binding tag number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 8 tells the base class how many local observable ids (0 to 7) to track. The casts
        // map array slots onto base-class view fields, so each slot index must match the tag of
        // the view it is cast to.
        super(bindingComponent, root, 8
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (android.widget.ProgressBar) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        // Each bound view's tag is cleared once mapping is done.
        this.amountEditTest.setTag(null);
        this.barcodeImageView.setTag(null);
        this.cancel.setTag(null);
        this.confirm.setTag(null);
        this.imCardIcon.setTag(null);
        this.list.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView12 = (androidx.appcompat.widget.AppCompatTextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.priceRecyclerview.setTag(null);
        this.priceWithProfit.setTag(null);
        this.progressBar.setTag(null);
        this.titleTextView.setTag(null);
        this.upcNumberTextView.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback1 = new com.calletia.app.android.generated.callback.OnClickListener(this, 1);
        // Must run last, after every view field and mCallback1 are assigned, because the rebind it
        // requests reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is assigned rather than ORed because 0x200 alone is enough. Every mask
                // that executeBindings tests on input bits (0x301, 0x3b0, 0x3e4 and so on)
                // includes 0x200, so a full pass recomputes every view. Only this bit reattaches
                // the click listener.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any input or invalidation bit is still waiting for
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 7, the confirmViewModel slot, is accepted. Any other id returns false
        // and leaves all state untouched.
        boolean variableSet = true;
        if (7 == variableId) {
            setConfirmViewModel((com.calletia.app.android.presentation.confirm.ConfirmViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfirmViewModel(@Nullable com.calletia.app.android.presentation.confirm.ConfirmViewModel ConfirmViewModel) {
        // A new view model sets 0x100, which every input mask includes, so the next pass rereads
        // and re-registers all eight observables from the new object. notifyPropertyChanged(7)
        // lets observers of this binding see the variable change.
        this.mConfirmViewModel = ConfirmViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base class calls this when a registered observable changes. localFieldId is the id
        // given to updateLiveDataRegistration or updateRegistration in executeBindings. A true
        // return schedules a rebind. An unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeConfirmViewModelEmptyRangeRatio((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeConfirmViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeConfirmViewModelCanConfirm((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeConfirmViewModelInvalidRequest((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeConfirmViewModelPriceWithProfitMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeConfirmViewModelActionLimit((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeConfirmViewModelEmptySuggestion((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 7 :
                return onChangeConfirmViewModelSinglePrice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfirmViewModelEmptyRangeRatio(androidx.lifecycle.LiveData<java.lang.Boolean> ConfirmViewModelEmptyRangeRatio, int fieldId) {
        // Only fieldId 0, a whole-value change, sets this observable's bit. Any other fieldId
        // returns false and causes no rebind. The handlers below follow the same pattern, each
        // with its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ConfirmViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmViewModelCanConfirm(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ConfirmViewModelCanConfirm, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * invalidRequest is an ObservableField rather than LiveData, so it is registered with
     * updateRegistration, but its changes still arrive here as local id 3.
     */
    private boolean onChangeConfirmViewModelInvalidRequest(androidx.databinding.ObservableField<java.lang.Boolean> ConfirmViewModelInvalidRequest, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmViewModelPriceWithProfitMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ConfirmViewModelPriceWithProfitMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmViewModelActionLimit(androidx.lifecycle.LiveData<java.lang.Boolean> ConfirmViewModelActionLimit, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmViewModelEmptySuggestion(androidx.lifecycle.LiveData<java.lang.Boolean> ConfirmViewModelEmptySuggestion, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfirmViewModelSinglePrice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ConfirmViewModelSinglePrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are snapshotted and cleared under the lock, so a change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The view model is read once, so a concurrent setConfirmViewModel cannot swap it halfway
        // through the pass.
        com.calletia.app.android.presentation.confirm.ConfirmViewModel confirmViewModel = mConfirmViewModel;
        java.lang.String confirmViewModelEmptyRangeRatioViewGoneJavaLangStringTextCanNotActiveCardJavaLangStringNoBuyingPrice = null;
        int confirmViewModelShowProgressBooleanViewGONEViewVISIBLE = 0;
        int confirmViewModelInvalidRequestViewGONEViewVISIBLE = 0;
        java.lang.String confirmButtonTitle = null;
        boolean confirmViewModelPriceWithProfitMessageNotEmpty = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> confirmViewModelActionLimit = null;
        java.lang.Boolean confirmViewModelActionLimitGetValue = null;
        boolean confirmViewModelActionLimitJavaLangObjectNull = false;
        int confirmViewModelActionLimitViewGONEViewVISIBLE = 0;
        int confirmViewModelActionLimitViewVISIBLEViewGONE = 0;
        java.lang.String confirmViewModelReceivedCardInfoProductImage = null;

        // 0x3ff covers all ten input bits. Derived bits are added only to the local copy and never
        // reach mDirtyFlags.
        if ((dirtyFlags & 0x3ffL) != 0) {

            // Each input block follows one pattern. It reads the observable from the view model,
            // registers it under its local id so future changes reach onFieldChange
            // (re-registering replaces an observer on an older object), and unboxes with
            // safeUnbox, which turns a null value into false. For example, emptyRangeRatio true
            // selects no_buying_price, while false or null selects text_can_not_active_card.
            if ((dirtyFlags & 0x301L) != 0) {
                    androidx.lifecycle.LiveData<java.lang.Boolean> confirmViewModelEmptyRangeRatio = null;
                    if (confirmViewModel != null) {
                        // read confirmViewModel.emptyRangeRatio
                        confirmViewModelEmptyRangeRatio = confirmViewModel.getEmptyRangeRatio();
                    }
                    updateLiveDataRegistration(0, confirmViewModelEmptyRangeRatio);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModel.emptyRangeRatio.getValue())
                    boolean confirmViewModelEmptyRangeRatioJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModelEmptyRangeRatio != null ? confirmViewModelEmptyRangeRatio.getValue() : null);
                if((dirtyFlags & 0x301L) != 0) {
                    if(confirmViewModelEmptyRangeRatioJavaLangObjectNull) {
                            dirtyFlags |= 0x200000000L;
                    }
                    else {
                            dirtyFlags |= 0x100000000L;
                    }
                }
                    // read (confirmViewModelEmptyRangeRatioJavaLangObjectNull) ? (mboundView12.getResources().getString(R.string.no_buying_price)) : (mboundView12.getResources().getString(R.string.text_can_not_active_card))
                    confirmViewModelEmptyRangeRatioViewGoneJavaLangStringTextCanNotActiveCardJavaLangStringNoBuyingPrice = confirmViewModelEmptyRangeRatioJavaLangObjectNull ? mboundView12.getResources().getString(R.string.no_buying_price) : mboundView12.getResources().getString(R.string.text_can_not_active_card);
            }
            // showProgress true shows the progress bar. False, a null value or a missing LiveData
            // hides it with GONE.
            if ((dirtyFlags & 0x302L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> confirmViewModelShowProgress = null;
                    if (confirmViewModel != null) {
                        // read confirmViewModel.showProgress
                        confirmViewModelShowProgress = confirmViewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(1, confirmViewModelShowProgress);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModel.showProgress.getValue())
                    boolean confirmViewModelShowProgressJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModelShowProgress != null ? confirmViewModelShowProgress.getValue() : null);
                if((dirtyFlags & 0x302L) != 0) {
                    if(confirmViewModelShowProgressJavaLangObjectNull) {
                            dirtyFlags |= 0x8000000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000000L;
                    }
                }
                    // read (confirmViewModelShowProgressJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE)
                    confirmViewModelShowProgressBooleanViewGONEViewVISIBLE = confirmViewModelShowProgressJavaLangObjectNull ? View.VISIBLE : View.GONE;
            }
            // invalidRequest true hides the cancel button and labels the confirm button "OK".
            // False or null shows cancel and labels it "Confirm". The labels are string literals,
            // not resources.
            if ((dirtyFlags & 0x308L) != 0) {
                    androidx.databinding.ObservableField<java.lang.Boolean> confirmViewModelInvalidRequest = null;
                    if (confirmViewModel != null) {
                        // read confirmViewModel.invalidRequest
                        confirmViewModelInvalidRequest = confirmViewModel.getInvalidRequest();
                    }
                    updateRegistration(3, confirmViewModelInvalidRequest);

                    // read androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModel.invalidRequest.get())
                    boolean confirmViewModelInvalidRequestJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModelInvalidRequest != null ? confirmViewModelInvalidRequest.get() : null);
                if((dirtyFlags & 0x308L) != 0) {
                    if(confirmViewModelInvalidRequestJavaLangObjectNull) {
                            dirtyFlags |= 0x2000000L;
                            dirtyFlags |= 0x20000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                            dirtyFlags |= 0x10000000L;
                    }
                }
                    // read (confirmViewModelInvalidRequestJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE)
                    confirmViewModelInvalidRequestViewGONEViewVISIBLE = confirmViewModelInvalidRequestJavaLangObjectNull ? View.GONE : View.VISIBLE;
                    // read confirmButtonTitle = (confirmViewModelInvalidRequestJavaLangObjectNull) ? ("OK") : ("Confirm")
                    confirmButtonTitle = confirmViewModelInvalidRequestJavaLangObjectNull ? "OK" : "Confirm";
            }
            // The mask 0x3b0 combines the message (0x10), actionLimit (0x20) and singlePrice
            // (0x80) with 0x300, because the priceWithProfit visibility depends on all three. For
            // example, a message of "" gives NotEmpty false and bit 0x4000. A message of "abc"
            // gives bit 0x8000, which triggers the actionLimit read further down.
            if ((dirtyFlags & 0x3b0L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.String> confirmViewModelPriceWithProfitMessage = null;
                java.lang.String confirmViewModelPriceWithProfitMessageGetValue = null;
                if (confirmViewModel != null) {
                    // read confirmViewModel.priceWithProfitMessage
                    confirmViewModelPriceWithProfitMessage = confirmViewModel.getPriceWithProfitMessage();
                }
                    updateLiveDataRegistration(4, confirmViewModelPriceWithProfitMessage);

                if (confirmViewModelPriceWithProfitMessage != null) {
                    // read confirmViewModel.priceWithProfitMessage.getValue()
                    confirmViewModelPriceWithProfitMessageGetValue = confirmViewModelPriceWithProfitMessage.getValue();
                }
                // a missing message counts as not empty
                confirmViewModelPriceWithProfitMessageNotEmpty = !(confirmViewModelPriceWithProfitMessageGetValue != null ? confirmViewModelPriceWithProfitMessageGetValue.isEmpty() : false);
            if((dirtyFlags & 0x3b0L) != 0) {
                if(confirmViewModelPriceWithProfitMessageNotEmpty) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            }
            // This block also runs for canConfirm (0x4), emptySuggestion (0x40) and singlePrice
            // (0x80), because confirm-enabled, amount visibility and ratio-price visibility all
            // branch on actionLimit first. The LiveData and its value are declared outside the
            // block so that the 0x8000 block can reuse them.
            if ((dirtyFlags & 0x3e4L) != 0) {

                    if (confirmViewModel != null) {
                        // read confirmViewModel.actionLimit
                        confirmViewModelActionLimit = confirmViewModel.getActionLimit();
                    }
                    updateLiveDataRegistration(5, confirmViewModelActionLimit);

                    if (confirmViewModelActionLimit != null) {
                        // read confirmViewModel.actionLimit.getValue()
                        confirmViewModelActionLimitGetValue = confirmViewModelActionLimit.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModel.actionLimit.getValue())
                    confirmViewModelActionLimitJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModelActionLimitGetValue);
                // Bit 0x1000 is set only when actionLimit is false, and it is the only gate for
                // reading canConfirm. With actionLimit true, canConfirm is neither read nor
                // registered in this pass.
                if((dirtyFlags & 0x324L) != 0) {
                    if(confirmViewModelActionLimitJavaLangObjectNull) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0x320L) != 0) {
                    if(confirmViewModelActionLimitJavaLangObjectNull) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                // Bit 0x4000000 is set when actionLimit is false. It gates the singlePrice read
                // below, which the amount and ratio-price visibility need.
                if((dirtyFlags & 0x3e0L) != 0) {
                    if(confirmViewModelActionLimitJavaLangObjectNull) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // actionLimit true hides the barcode, card icon, list, title and UPC views and
                // shows mboundView12's message. False or null does the reverse.
                if((dirtyFlags & 0x320L) != 0) {
                        // read (confirmViewModelActionLimitJavaLangObjectNull) ? (View.GONE) : (View.VISIBLE)
                        confirmViewModelActionLimitViewGONEViewVISIBLE = confirmViewModelActionLimitJavaLangObjectNull ? View.GONE : View.VISIBLE;
                        // read (confirmViewModelActionLimitJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE)
                        confirmViewModelActionLimitViewVISIBLEViewGONE = confirmViewModelActionLimitJavaLangObjectNull ? View.VISIBLE : View.GONE;
                }
            }
            // receivedCardInfo and its product are read as plain values with no observer
            // registration. The card image therefore refreshes only when the view model is set or
            // everything is invalidated (mask 0x300). A null at any step passes a null image to
            // BaseBindings.setImageResource.
            if ((dirtyFlags & 0x300L) != 0) {
                    com.calletia.app.android.data.model.ServerResponse confirmViewModelReceivedCardInfo = null;
                    com.calletia.app.android.data.model.Product confirmViewModelReceivedCardInfoProduct = null;

                    if (confirmViewModel != null) {
                        // read confirmViewModel.receivedCardInfo
                        confirmViewModelReceivedCardInfo = confirmViewModel.getReceivedCardInfo();
                    }

                    if (confirmViewModelReceivedCardInfo != null) {
                        // read confirmViewModel.receivedCardInfo.product
                        confirmViewModelReceivedCardInfoProduct = confirmViewModelReceivedCardInfo.getProduct();
                    }

                if (confirmViewModelReceivedCardInfoProduct != null) {
                    // read confirmViewModel.receivedCardInfo.product.image
                    confirmViewModelReceivedCardInfoProductImage = confirmViewModelReceivedCardInfoProduct.getImage();
                }
            }
        }
        // the price-with-profit flag needs actionLimit even when only the message changed
        boolean showPriceWithProfit = false;
        if ((dirtyFlags & 0x8000L) != 0) {
                if (confirmViewModel != null) {
                    // read confirmViewModel.actionLimit
                    confirmViewModelActionLimit = confirmViewModel.getActionLimit();
                }
                updateLiveDataRegistration(5, confirmViewModelActionLimit);

                // read androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModel.actionLimit.getValue())
                confirmViewModelActionLimitJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModelActionLimit != null ? confirmViewModelActionLimit.getValue() : confirmViewModelActionLimitGetValue);
            if((dirtyFlags & 0x324L) != 0) {
                if(confirmViewModelActionLimitJavaLangObjectNull) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0x320L) != 0) {
                if(confirmViewModelActionLimitJavaLangObjectNull) {
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                }
            }
            if((dirtyFlags & 0x3e0L) != 0) {
                if(confirmViewModelActionLimitJavaLangObjectNull) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }
                // At this point the flag is just !actionLimit. The message check is applied next.
                showPriceWithProfit = !confirmViewModelActionLimitJavaLangObjectNull;
        }
        // The net result is showPriceWithProfit = messageNotEmpty && !actionLimit. For example, a
        // message of "5%" with actionLimit false gives true and sets bit 0x20000, which makes the
        // singlePrice block below run. With no 0x3b0 bit dirty, the flag stays false.
        if ((dirtyFlags & 0x3b0L) != 0) {
                // read (confirmViewModelPriceWithProfitMessageNotEmpty) ? (!confirmViewModelActionLimitJavaLangObjectNull) : (false)
                if (!confirmViewModelPriceWithProfitMessageNotEmpty) {
                    showPriceWithProfit = false;
                }
            if((dirtyFlags & 0x3b0L) != 0) {
                if(showPriceWithProfit) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }
        }
        else {
                showPriceWithProfit = false;
        }
        boolean confirmViewModelCanConfirmNegated = false;
        // canConfirm is read and registered only when actionLimit was found false.
        if ((dirtyFlags & 0x1000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> confirmViewModelCanConfirm = null;
                if (confirmViewModel != null) {
                    // read confirmViewModel.canConfirm
                    confirmViewModelCanConfirm = confirmViewModel.getCanConfirm();
                }
                updateLiveDataRegistration(2, confirmViewModelCanConfirm);

                // read !androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModel.canConfirm.getValue())
                confirmViewModelCanConfirmNegated = !androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModelCanConfirm != null ? confirmViewModelCanConfirm.getValue() : null);
        }
        boolean confirmViewModelSinglePriceJavaLangObjectNull = false;
        boolean showPriceWithProfitForRange = false;
        // singlePrice is read when 0x4000000 is set (actionLimit false, needed for the amount and
        // ratio views) or when 0x20000 is set (price-with-profit shown). Only the second case sets
        // showPriceWithProfitForRange to !singlePrice.
        if ((dirtyFlags & 0x4020000L) != 0) {
                androidx.lifecycle.MutableLiveData<java.lang.Boolean> confirmViewModelSinglePrice = null;
                if (confirmViewModel != null) {
                    // read confirmViewModel.singlePrice
                    confirmViewModelSinglePrice = confirmViewModel.getSinglePrice();
                }
                updateLiveDataRegistration(7, confirmViewModelSinglePrice);

                // read androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModel.singlePrice.getValue())
                confirmViewModelSinglePriceJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModelSinglePrice != null ? confirmViewModelSinglePrice.getValue() : null);
            if ((dirtyFlags & 0x20000L) != 0) {
                showPriceWithProfitForRange = !confirmViewModelSinglePriceJavaLangObjectNull;
            }
        }
        boolean confirmEnabled = false;
        // The net result is confirmEnabled = !actionLimit && canConfirm. For example, actionLimit
        // false with canConfirm true gives negated false, so the button is enabled. actionLimit
        // true disables it without reading canConfirm. A null canConfirm also disables it.
        if ((dirtyFlags & 0x324L) != 0) {
                // read (confirmViewModelActionLimitJavaLangObjectNull) ? (true) : (!confirmViewModel.canConfirm.getValue())
                if (confirmViewModelActionLimitJavaLangObjectNull) {
                    confirmViewModelCanConfirmNegated = true;
                }
            if((dirtyFlags & 0x324L) != 0) {
                if(confirmViewModelCanConfirmNegated) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
                confirmEnabled = !confirmViewModelCanConfirmNegated;
        }
        int confirmViewModelPriceWithProfitMessageIsEmptyViewGONEViewVISIBLE = 0;
        // priceWithProfit is shown only when the message is non-empty or null, actionLimit is
        // false and singlePrice is false. For example, singlePrice true leaves
        // showPriceWithProfitForRange false, so the view gets GONE.
        if ((dirtyFlags & 0x3b0L) != 0) {
                if (!showPriceWithProfit) {
                    showPriceWithProfitForRange = false;
                }
            if((dirtyFlags & 0x3b0L) != 0) {
                if(showPriceWithProfitForRange) {
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x40000000L;
                }
            }
                confirmViewModelPriceWithProfitMessageIsEmptyViewGONEViewVISIBLE = showPriceWithProfitForRange ? View.VISIBLE : View.GONE;
        }
        int amountVisibility = 0;
        // The flag here becomes actionLimit || singlePrice. amountVisibility is GONE only when
        // that flag is true and one of the 0x3a0 bits is dirty. For example, actionLimit false
        // with singlePrice true hides the amount field and mboundView9.
        if ((dirtyFlags & 0x3e0L) != 0) {
                // read (confirmViewModelActionLimitJavaLangObjectNull) ? (true) : (confirmViewModel.singlePrice.getValue())
                if (confirmViewModelActionLimitJavaLangObjectNull) {
                    confirmViewModelSinglePriceJavaLangObjectNull = true;
                }
            if((dirtyFlags & 0x3a0L) != 0) {
                if(confirmViewModelSinglePriceJavaLangObjectNull) {
                        dirtyFlags |= 0x800000000L;
                }
                else {
                        dirtyFlags |= 0x400000000L;
                }
            }
            if((dirtyFlags & 0x3e0L) != 0) {
                if(confirmViewModelSinglePriceJavaLangObjectNull) {
                        dirtyFlags |= 0x2000000000L;
                }
                else {
                        dirtyFlags |= 0x1000000000L;
                }
            }
                amountVisibility = ((dirtyFlags & 0x3a0L) != 0 && confirmViewModelSinglePriceJavaLangObjectNull) ? View.GONE : View.VISIBLE;
        }
        else {
                confirmViewModelSinglePriceJavaLangObjectNull = false;
        }
        boolean confirmViewModelEmptySuggestionJavaLangObjectNull = false;
        // Bit 0x1000000000 is set only when actionLimit and singlePrice are both false, so
        // emptySuggestion is read and registered only in that case.
        if ((dirtyFlags & 0x1000000000L) != 0) {
                androidx.lifecycle.LiveData<java.lang.Boolean> confirmViewModelEmptySuggestion = null;
                if (confirmViewModel != null) {
                    // read confirmViewModel.emptySuggestion
                    confirmViewModelEmptySuggestion = confirmViewModel.getEmptySuggestion();
                }
                updateLiveDataRegistration(6, confirmViewModelEmptySuggestion);

                // read androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModel.emptySuggestion.getValue())
                confirmViewModelEmptySuggestionJavaLangObjectNull = androidx.databinding.ViewDataBinding.safeUnbox(confirmViewModelEmptySuggestion != null ? confirmViewModelEmptySuggestion.getValue() : null);
        }
        int ratioPriceVisitbility = 0;
        // hideRatioPrice works out to actionLimit || singlePrice || emptySuggestion. For example,
        // if all three are false or null, mboundView6, mboundView8 and priceRecyclerview become
        // visible. If any one is true, they get GONE.
        if ((dirtyFlags & 0x3e0L) != 0) {
                // read (confirmViewModelSinglePriceJavaLangObjectNull) ? (true) : (confirmViewModelEmptySuggestionJavaLangObjectNull)
                boolean hideRatioPrice = confirmViewModelSinglePriceJavaLangObjectNull ? true : confirmViewModelEmptySuggestionJavaLangObjectNull;
            if((dirtyFlags & 0x3e0L) != 0) {
                if(hideRatioPrice) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
                ratioPriceVisitbility = hideRatioPrice ? View.GONE : View.VISIBLE;
        }
        // batch finished
        if ((dirtyFlags & 0x3a0L) != 0) {
            // Each setter is guarded by a mask no wider than the one its value was computed under.
            // Defaults such as 0 (equal to View.VISIBLE) or null are therefore never written to a
            // view that was not recomputed.
            this.amountEditTest.setVisibility(amountVisibility);
            this.mboundView9.setVisibility(amountVisibility);
        }
        if ((dirtyFlags & 0x320L) != 0) {
            this.barcodeImageView.setVisibility(confirmViewModelActionLimitViewGONEViewVISIBLE);
            this.imCardIcon.setVisibility(confirmViewModelActionLimitViewGONEViewVISIBLE);
            this.list.setVisibility(confirmViewModelActionLimitViewGONEViewVISIBLE);
            this.mboundView12.setVisibility(confirmViewModelActionLimitViewVISIBLEViewGONE);
            this.titleTextView.setVisibility(confirmViewModelActionLimitViewGONEViewVISIBLE);
            this.upcNumberTextView.setVisibility(confirmViewModelActionLimitViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // The listener is attached only on a full invalidation. Setting a new view model does
            // not reattach it, because the callback reads mConfirmViewModel at click time.
            this.cancel.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x308L) != 0) {
            this.cancel.setVisibility(confirmViewModelInvalidRequestViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.confirm, confirmButtonTitle);
        }
        if ((dirtyFlags & 0x324L) != 0) {
            this.confirm.setEnabled(confirmEnabled);
        }
        if ((dirtyFlags & 0x300L) != 0) {
            // The same ic_placeholder drawable is passed for both drawable arguments.
            com.calletia.app.android.presentation.base.BaseBindings.setImageResource(this.imCardIcon, confirmViewModelReceivedCardInfoProductImage, AppCompatResources.getDrawable(this.imCardIcon.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(this.imCardIcon.getContext(), R.drawable.ic_placeholder));
        }
        if ((dirtyFlags & 0x301L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, confirmViewModelEmptyRangeRatioViewGoneJavaLangStringTextCanNotActiveCardJavaLangStringNoBuyingPrice);
        }
        if ((dirtyFlags & 0x3e0L) != 0) {
            this.mboundView6.setVisibility(ratioPriceVisitbility);
            this.mboundView8.setVisibility(ratioPriceVisitbility);
            this.priceRecyclerview.setVisibility(ratioPriceVisitbility);
        }
        if ((dirtyFlags & 0x3b0L) != 0) {
            this.priceWithProfit.setVisibility(confirmViewModelPriceWithProfitMessageIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            this.progressBar.setVisibility(confirmViewModelShowProgressBooleanViewGONEViewVISIBLE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.calletia.app.android.presentation.confirm.ConfirmViewModel confirmViewModel = mConfirmViewModel;
        // confirmViewModel != null
        boolean confirmViewModelJavaLangObjectNull = false;

        // sourceId is not checked, since mCallback1 is the only click callback. With no view model
        // set, the click is ignored.
        confirmViewModelJavaLangObjectNull = (confirmViewModel) != (null);
        if (confirmViewModelJavaLangObjectNull) {

            confirmViewModel.onCancelClicked();
        }
    }
}
