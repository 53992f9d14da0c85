/*
 * Binds the add-to-card dialog layout to a gift object and an AddToCardViewModel, writing prices,
 * title, image, card count and several visibility and enabled states into the views. Setters and
 * six observed LiveData slots each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * later takes a snapshot of those bits, clears them, and recomputes and writes only the views
 * whose masks overlap the snapshot. Two click listeners route taps through
 * _internalCallbackOnClick to decrease or increase the requested card number on the current view
 * model. Bit 0x100, set by invalidateAll, is part of every mask, so a full invalidate refreshes
 * every view and also attaches the listeners.
 */
package com.calletia.app.android.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calletia.app.android.R;

public class FragmentDialogAddToCardBindingImpl extends FragmentDialogAddToCardBinding implements com.calletia.app.android.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout declares no included layouts, so mapBindings gets nothing to resolve
     * for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // The three views without binding expressions are found by id and stored in slots 13, 14
        // and 15 of the bindings array; slots 0 to 12 are the views that carry expressions.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 13);
        sViewsWithIds.put(R.id.vi_divider, 14);
        sViewsWithIds.put(R.id.description_button, 15);
    }

    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback28;
    /**
     * mCallback28 is built with source id 1 and mCallback29 with source id 2;
     * _internalCallbackOnClick switches on that id to choose decrease or increase.
     */
    private final android.view.View.OnClickListener mCallback29;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDialogAddToCardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and returns a 16-slot array, indexes 0 to 15, which the
        // private constructor casts slot by slot into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentDialogAddToCardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observed LiveData slots. Slots 0 to 5 match the cases in
        // onFieldChange and the first argument of each updateLiveDataRegistration call, so adding
        // an observed value means raising this count and adding a case.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (androidx.constraintlayout.widget.Group) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (android.view.View) bindings[14]
            );
        // Tags on the mapped views are reset to null, and setRootTag then marks only the root with
        // this binding; the id-found views in slots 13 to 15 are left alone.
        this.appCompatTextView.setTag(null);
        this.appCompatTextView2.setTag(null);
        this.btCheckout.setTag(null);
        this.groupAddToCard.setTag(null);
        this.imCardIcon.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceRange.setTag(null);
        this.priceWithProfit.setTag(null);
        this.tvDescription.setTag(null);
        this.tvNumber.setTag(null);
        this.tvPreOrder.setTag(null);
        this.tvPrice.setTag(null);
        this.typePrice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.calletia.app.android.generated.callback.OnClickListener(this, 1);
        // Both callbacks must exist before invalidateAll runs, because the first pass attaches
        // them under bit 0x100.
        mCallback29 = new com.calletia.app.android.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, dropping the all-ones start value, but 0x100 alone
                // is enough: every mask in executeBindings contains 0x100, so the next pass
                // re-reads every LiveData, rewrites every view and re-attaches the click
                // listeners.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including one set by a LiveData change that has
            // not been bound yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 14 goes to setGift and id 23 to setViewmodel, the same ids those setters
        // pass to notifyPropertyChanged. Any other id changes nothing and returns false, which
        // tells the caller the variable does not belong to this layout.
        if (14 == variableId) {
            setGift((com.calletia.app.android.data.model.EGift) variable);
        }
        else if (23 == variableId) {
            setViewmodel((com.calletia.app.android.presentation.addcard.AddToCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x40 belongs to masks 0x140 and 0x1c8. A new gift therefore refreshes the icon, title,
     * prices, typePrice and the price-with-profit visibility, but leaves the views driven only by
     * the view model untouched.
     */
    public void setGift(@Nullable com.calletia.app.android.data.model.EGift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every view-model mask (0x181, 0x182, 0x184, 0x188, 0x190, 0x1a0, 0x1c8). The
     * next pass therefore fetches each LiveData again from the new object and moves the six
     * observer registrations onto it.
     */
    public void setViewmodel(@Nullable com.calletia.app.android.presentation.addcard.AddToCardViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot n of a changed LiveData sets dirty bit 1 << n; for example, slot 3, the
        // price-with-profit message, sets 0x8. Returning true asks the base class to rebind, and
        // an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelRequestedCardNumber((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewmodelAvailableCardsText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewmodelAddToCardState((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelPriceWithProfitMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewmodelNeedToShowPreOrderMessage((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewmodelAddToCardAvailable((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 is handled; any other id marks nothing and returns false. The five handlers
     * below follow the same pattern, each with its own bit from 0x2 to 0x20.
     */
    private boolean onChangeViewmodelRequestedCardNumber(androidx.lifecycle.LiveData<java.lang.Integer> ViewmodelRequestedCardNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAvailableCardsText(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelAvailableCardsText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddToCardState(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelAddToCardState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPriceWithProfitMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPriceWithProfitMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNeedToShowPreOrderMessage(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelNeedToShowPreOrderMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAddToCardAvailable(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelAddToCardAvailable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing it inside the lock means a change that arrives during
            // this pass sets fresh bits and is bound on a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calletia.app.android.data.model.EGift gift = mGift;
        java.lang.String viewmodelPriceWithProfitMessageGetValue = null;
        java.lang.String priceRangeAndroidStringTypeAmount = null;
        int giftCanWritePriceViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPriceWithProfitMessage = null;
        int viewmodelNeedToShowPreOrderMessageViewVISIBLEViewGONE = 0;
        java.lang.String giftTitleString = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelAddToCardState = null;
        java.lang.Boolean addToCardStateGetValue = null;
        boolean viewmodelAddToCardState_1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelAvailableCardsText = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelNeedToShowPreOrderMessage = null;
        java.lang.Boolean viewmodelNeedToShowPreOrderMessageGetValue = null;
        boolean viewmodelNeedToShowPreOrderMessage_1 = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelAddToCardAvailable = null;
        java.lang.Boolean viewmodelAddToCardAvailableGetValue = null;
        boolean viewmodelAddToCardAvailable_1 = false;
        int viewmodelAddToCardStateViewGONEViewVISIBLE = 0;
        androidx.lifecycle.LiveData<java.lang.Integer> viewmodelRequestedCardNumber = null;
        java.lang.Integer requestedCardNumberGetValue = null;
        int viewmodelRequestedCardNumberGetValueInt = 0;
        com.calletia.app.android.presentation.addcard.AddToCardViewModel viewmodel = mViewmodel;
        boolean giftCanWritePrice = false;
        java.lang.String gifImage = null;
        java.lang.String typePriceAndroidStringTypeBetween = null;
        java.lang.String viewmodelPriceWithProfitMessageGetValue_1 = null;
        boolean viewmodelPriceWithProfitMessageGetValueIsEmpty = false;
        boolean viewmodelPriceWithProfitMessageGetValueIsEmptyViewmodelPriceWithProfitMessageGetValueIsEmpty = false;
        boolean giftCanWritePriceViewmodelPriceWithProfitMessageGetValueIsEmpty = false;
        int viewmodelPriceWithProfitMessageGetValueIsEmptyViewGONEViewVISIBLE = 0;
        java.lang.String stringValueOfViewmodelRequestedCardNumberGetValueInt = null;
        java.lang.String viewmodelAvailableCardsTextGetValue = null;
        com.calletia.app.android.data.model.Currency giftCurrencyData = null;
        java.lang.String giftCurrencyDataSymbol = null;
        java.lang.String giftPriceMaxString = null;
        java.lang.String giftGetPriceMaxStringString = null;
        java.lang.String giftPriceMinString = null;
        java.lang.String priceMaxStringGiftPriceMaxString = null;
        java.lang.String priceMinStringGiftPriceMinString = null;

        // Mask 0x1c8 covers invalidate, view model, gift and price-message changes, and all four
        // feed the price-with-profit visibility computed further down. The gift's canWritePrice
        // must therefore be read for any of them.
        if ((dirtyFlags & 0x1c8L) != 0) {


            // Gift-only work runs under mask 0x140 (gift or invalidate). With a null gift every
            // value here stays null and canWritePrice stays false.
            if ((dirtyFlags & 0x140L) != 0) {

                    if (gift != null) {
                        // read gift.getCurrencyData()
                        giftCurrencyData = gift.getCurrencyData();
                        // read gift.getPriceMaxString()
                        giftPriceMaxString = gift.getPriceMaxString();
                        // read gift.image
                        gifImage = gift.getImage();
                        // read gift.priceString()
                        giftGetPriceMaxStringString = gift.priceString();
                        // read gift.getPriceMinString()
                        giftPriceMinString = gift.getPriceMinString();
                        // read gift.getTitleString()
                        giftTitleString = gift.getTitleString();
                    }

                    // Without currency data the symbol stays null, and Java concatenation then
                    // writes the four letters null before the price. For example, symbol "$", min
                    // "10" and max "50" give "$10" and "$50", the two format arguments passed to
                    // both type_amount and type_between.
                    if (giftCurrencyData != null) {
                        // read gift.getCurrencyData().getSymbol()
                        giftCurrencyDataSymbol = giftCurrencyData.getSymbol();
                    }

                    // read symbol + gift.getPriceMaxString()
                    priceMaxStringGiftPriceMaxString = giftCurrencyDataSymbol + giftPriceMaxString;
                    // read symbol + gift.getPriceMinString()
                    priceMinStringGiftPriceMinString = giftCurrencyDataSymbol + giftPriceMinString;

                    // read priceRange.getResources().getString(R.string.type_amount, min, max)
                    priceRangeAndroidStringTypeAmount = priceRange.getResources().getString(R.string.type_amount, priceMinStringGiftPriceMinString, priceMaxStringGiftPriceMaxString);
                    // read typePrice.getResources().getString(R.string.type_between, min, max)
                    typePriceAndroidStringTypeBetween = typePrice.getResources().getString(R.string.type_between, priceMinStringGiftPriceMinString, priceMaxStringGiftPriceMaxString);
            }

                // This read happens whenever 0x1c8 matched, not only on a gift change, because a
                // message-only change (0x8) still needs canWritePrice to decide visibility.
                if (gift != null) {
                    // read gift.canWritePrice
                    giftCanWritePrice = gift.getCanWritePrice();
                }
            // The chosen branch is recorded in the local flags; 0x1000, set when canWritePrice is
            // true, is the bit that later gates inspecting the price-with-profit message.
            if((dirtyFlags & 0x1c8L) != 0) {
                if(giftCanWritePrice) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x140L) != 0) {
                if(giftCanWritePrice) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            // priceRange and typePrice share this value: VISIBLE when the gift allows writing a
            // price, otherwise GONE, which includes the case of a null gift.
            if((dirtyFlags & 0x140L) != 0) {
                    // read (gift.getCanWritePrice()) ? (View.VISIBLE) : (View.GONE)
                    giftCanWritePriceViewVISIBLEViewGONE = ((giftCanWritePrice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The requested card number is registered again on slot 0, so later value changes set bit
        // 0x1. A null view model or null value unboxes to 0, so tvNumber shows "0".
        if ((dirtyFlags & 0x181L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getRequestedCardNumber()
                    viewmodelRequestedCardNumber = viewmodel.getRequestedCardNumber();
                }
                // When the view model is missing this passes null, which drops whatever observer
                // slot 0 held before.
                updateLiveDataRegistration(0, viewmodelRequestedCardNumber);


                if (viewmodelRequestedCardNumber != null) {
                    // read viewmodel.requestedCardNumber.getValue()
                    requestedCardNumberGetValue = viewmodelRequestedCardNumber.getValue();
                }

                // read safeUnbox(viewmodel.requestedCardNumber.getValue())
                viewmodelRequestedCardNumberGetValueInt = androidx.databinding.ViewDataBinding.safeUnbox(requestedCardNumberGetValue);


                // read Integer.toString(safeUnbox(viewmodel.requestedCardNumber.getValue()))
                stringValueOfViewmodelRequestedCardNumberGetValueInt = java.lang.Integer.toString(viewmodelRequestedCardNumberGetValueInt);
        }
        // This text goes to tvPreOrder; a null view model or value leaves it null.
        if ((dirtyFlags & 0x182L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getAvailableCardsText()
                    viewmodelAvailableCardsText = viewmodel.getAvailableCardsText();
                }
                updateLiveDataRegistration(1, viewmodelAvailableCardsText);


                if (viewmodelAvailableCardsText != null) {
                    // read viewmodel.availableCardsText.getValue()
                    viewmodelAvailableCardsTextGetValue = viewmodelAvailableCardsText.getValue();
                }
        }
        // addToCardState true hides groupAddToCard with GONE; false, or a null value that
        // safeUnbox turns into false, shows it.
        if ((dirtyFlags & 0x184L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getAddToCardState()
                    viewmodelAddToCardState = viewmodel.getAddToCardState();
                }
                updateLiveDataRegistration(2, viewmodelAddToCardState);


                if (viewmodelAddToCardState != null) {
                    // read viewmodel.addToCardState.getValue()
                    addToCardStateGetValue = viewmodelAddToCardState.getValue();
                }

                // read safeUnbox(viewmodel.addToCardState.getValue())
                viewmodelAddToCardState_1 = androidx.databinding.ViewDataBinding.safeUnbox(addToCardStateGetValue);
            if((dirtyFlags & 0x184L) != 0) {
                if(viewmodelAddToCardState_1) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
                // read (safeUnbox(viewmodel.addToCardState.getValue())) ? (View.GONE) : (View.VISIBLE)
                viewmodelAddToCardStateViewGONEViewVISIBLE = ((viewmodelAddToCardState_1) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Text for priceWithProfit is bound under mask 0x188, separately from its visibility,
        // which also depends on the gift.
        if ((dirtyFlags & 0x188L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getPriceWithProfitMessage()
                    viewmodelPriceWithProfitMessage = viewmodel.getPriceWithProfitMessage();
                }
                updateLiveDataRegistration(3, viewmodelPriceWithProfitMessage);


                if (viewmodelPriceWithProfitMessage != null) {
                    // read viewmodel.priceWithProfitMessage.getValue()
                    viewmodelPriceWithProfitMessageGetValue = viewmodelPriceWithProfitMessage.getValue();
                }
        }
        // true shows tvPreOrder and false or null removes it. Only its visibility depends on this
        // slot, since its text comes from slot 1.
        if ((dirtyFlags & 0x190L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getNeedToShowPreOrderMessage()
                    viewmodelNeedToShowPreOrderMessage = viewmodel.getNeedToShowPreOrderMessage();
                }
                updateLiveDataRegistration(4, viewmodelNeedToShowPreOrderMessage);


                if (viewmodelNeedToShowPreOrderMessage != null) {
                    // read viewmodel.needToShowPreOrderMessage.getValue()
                    viewmodelNeedToShowPreOrderMessageGetValue = viewmodelNeedToShowPreOrderMessage.getValue();
                }

                // read safeUnbox(viewmodel.needToShowPreOrderMessage.getValue())
                viewmodelNeedToShowPreOrderMessage_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelNeedToShowPreOrderMessageGetValue);
            if((dirtyFlags & 0x190L) != 0) {
                if(viewmodelNeedToShowPreOrderMessage_1) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
                // read (safeUnbox(viewmodel.needToShowPreOrderMessage.getValue())) ? (View.VISIBLE) : (View.GONE)
                viewmodelNeedToShowPreOrderMessageViewVISIBLEViewGONE = ((viewmodelNeedToShowPreOrderMessage_1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // The unboxed flag sets both clickable and enabled on btCheckout, so a null view model or
        // null value disables the button.
        if ((dirtyFlags & 0x1a0L) != 0) {



                if (viewmodel != null) {
                    // read viewmodel.getAddToCardAvailable()
                    viewmodelAddToCardAvailable = viewmodel.getAddToCardAvailable();
                }
                updateLiveDataRegistration(5, viewmodelAddToCardAvailable);


                if (viewmodelAddToCardAvailable != null) {
                    // read viewmodel.addToCardAvailable.getValue()
                    viewmodelAddToCardAvailableGetValue = viewmodelAddToCardAvailable.getValue();
                }

                // read safeUnbox(viewmodel.addToCardAvailable.getValue())
                viewmodelAddToCardAvailable_1 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAddToCardAvailableGetValue);
            if((dirtyFlags & 0x1a0L) != 0) {
                if(viewmodelAddToCardAvailable_1) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }

        // This is reached only when canWritePrice was true, so the message's emptiness is checked
        // only when the view could be shown.
        if ((dirtyFlags & 0x1000L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getPriceWithProfitMessage()
                    viewmodelPriceWithProfitMessage = viewmodel.getPriceWithProfitMessage();
                }
                updateLiveDataRegistration(3, viewmodelPriceWithProfitMessage);

                if (viewmodelPriceWithProfitMessage != null) {
                    // read viewmodel.priceWithProfitMessage.getValue()
                    viewmodelPriceWithProfitMessageGetValue_1 = viewmodelPriceWithProfitMessage.getValue();
                }

                    // read viewmodel.priceWithProfitMessage.getValue().isEmpty(), a missing message counts as not empty
                    viewmodelPriceWithProfitMessageGetValueIsEmpty = ((viewmodelPriceWithProfitMessageGetValue_1 != null) ? (viewmodelPriceWithProfitMessageGetValue_1.isEmpty()) : (false));

                    // read !(viewmodel.priceWithProfitMessage.getValue().isEmpty())
                    viewmodelPriceWithProfitMessageGetValueIsEmptyViewmodelPriceWithProfitMessageGetValueIsEmpty = !viewmodelPriceWithProfitMessageGetValueIsEmpty;
        }
        // priceWithProfit is VISIBLE only when the gift allows writing a price and the message is
        // not empty. For example, canWritePrice true with message "" gives GONE, with "5%" gives
        // VISIBLE, and canWritePrice false gives GONE whatever the message holds.
        if ((dirtyFlags & 0x1c8L) != 0) {
            // read gift.getCanWritePrice() && !(viewmodel.priceWithProfitMessage.getValue().isEmpty())
            giftCanWritePriceViewmodelPriceWithProfitMessageGetValueIsEmpty = ((giftCanWritePrice) ? (viewmodelPriceWithProfitMessageGetValueIsEmptyViewmodelPriceWithProfitMessageGetValueIsEmpty) : (false));
            if((dirtyFlags & 0x1c8L) != 0) {
                if(giftCanWritePriceViewmodelPriceWithProfitMessageGetValueIsEmpty) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            viewmodelPriceWithProfitMessageGetValueIsEmptyViewGONEViewVISIBLE = ((giftCanWritePriceViewmodelPriceWithProfitMessageGetValueIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x140L) != 0) {

            // These are gift-driven writes; typePrice receives the formatted range as a hint, not
            // as text, while priceRange receives the type_amount string as text.
            com.calletia.app.android.presentation.base.BaseBindings.setImageResource(this.imCardIcon, gifImage, (Drawable) null, (Drawable) null);
            TextViewBindingAdapter.setText(this.priceRange, priceRangeAndroidStringTypeAmount);
            this.priceRange.setVisibility(giftCanWritePriceViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvDescription, giftTitleString);
            TextViewBindingAdapter.setText(this.tvPrice, giftGetPriceMaxStringString);
            this.typePrice.setHint(typePriceAndroidStringTypeBetween);
            this.typePrice.setVisibility(giftCanWritePriceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            // Clickable and enabled are updated together so the button never accepts clicks while
            // it looks disabled.
            this.btCheckout.setClickable(viewmodelAddToCardAvailable_1);
            this.btCheckout.setEnabled(viewmodelAddToCardAvailable_1);
        }
        // Listeners are attached only on a full invalidate: appCompatTextView2 gets source id 1
        // (decrease) and appCompatTextView gets source id 2 (increase).
        if ((dirtyFlags & 0x100L) != 0) {

            this.appCompatTextView.setOnClickListener(mCallback29);
            this.appCompatTextView2.setOnClickListener(mCallback28);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            this.groupAddToCard.setVisibility(viewmodelAddToCardStateViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            TextViewBindingAdapter.setText(this.priceWithProfit, viewmodelPriceWithProfitMessageGetValue);
        }
        if ((dirtyFlags & 0x1c8L) != 0) {

            // The mask is 0x1c8 rather than 0x188 because the visibility also depends on the
            // gift's canWritePrice.
            this.priceWithProfit.setVisibility(viewmodelPriceWithProfitMessageGetValueIsEmptyViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.tvNumber, stringValueOfViewmodelRequestedCardNumberGetValueInt);
        }
        // tvPreOrder text and visibility use separate masks (0x182 and 0x190), so a change on one
        // slot rewrites only that property.
        if ((dirtyFlags & 0x182L) != 0) {

            TextViewBindingAdapter.setText(this.tvPreOrder, viewmodelAvailableCardsTextGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            this.tvPreOrder.setVisibility(viewmodelNeedToShowPreOrderMessageViewVISIBLEViewGONE);
        }
    }
    /**
     * The view model is read once into a local, so both the null check and the call use the same
     * object even if it is replaced meanwhile. With no view model a click does nothing, and source
     * ids other than 1 and 2 are ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        com.calletia.app.android.presentation.addcard.AddToCardViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.decreaseCardNumber()
                    viewmodel.decreaseCardNumber();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // viewmodel.increaseCardNumber()
                    viewmodel.increaseCardNumber();
                }
                break;
            }
        }
    }
}
