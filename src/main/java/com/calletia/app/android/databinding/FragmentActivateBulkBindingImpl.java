/*
 * Keeps the bulk activation screen in step with the chosen gift card and the view model. Calling
 * setGift or setViewmodel, or a change in one of three observed view-model LiveData values, sets
 * bits in mDirtyFlags and schedules a rebind. executeBindings takes and clears those bits under
 * the lock, derives visibilities, texts, a hint and a button background only for the groups whose
 * bits are set, and applies them to the views. Gift bits drive the card fields, and view-model
 * bits drive the profit message, the progress bar and the submit button. Text typed into the
 * quantity field flows the other way, through mCallback30 to the view model's
 * onQuantityValueChangeListener.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;

/**
 * Implementing the listener lets mCallback30 route quantity text changes back into
 * _internalCallbackOnTextChanged.
 */
public class FragmentActivateBulkBindingImpl extends FragmentActivateBulkBinding implements com.calletia.app.android.generated.callback.OnTextChanged.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 12 for card_quantity_error is the only view found by id; the array index each view
        // takes decides its position in the super call.
        sViewsWithIds.put(R.id.card_quantity_error, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged mCallback30;

    public FragmentActivateBulkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array size: the root at 0 and the twelve views at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentActivateBulkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves LiveData slots 0 to 2, which
        // updateLiveDataRegistration fills later.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[10]
            , (android.widget.EditText) bindings[8]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (android.widget.EditText) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[11]
            );
        // Clearing each view's tag after lookup leaves the tags free for other uses.
        this.btSubmit.setTag(null);
        this.cardFromSerial.setTag(null);
        this.cardPriceEditText.setTag(null);
        this.cardPriceTextView.setTag(null);
        this.cardQuantity.setTag(null);
        this.cardQuantityEditText.setTag(null);
        this.cardTitle.setTag(null);
        this.cardToSerial.setTag(null);
        this.imCardIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceWithProfit.setTag(null);
        this.progressBar.setTag(null);
        setRootTag(root);
        // listeners
        mCallback30 = new com.calletia.app.android.generated.callback.OnTextChanged(this, 1);
        // Sets only 0x20, which every mask in executeBindings includes, so the first pass binds
        // everything and installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20 forces a full rebind; setGift adds 0x8, setViewmodel adds 0x10, and the
                // LiveData handlers add 0x1, 0x2 and 0x4 for the profit message, progress and
                // can-activate values.
                mDirtyFlags = 0x20L;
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
        // Id 14 pairs with the gift and 23 with the viewmodel, the same ids the setters notify;
        // any other id returns false so the caller knows this layout does not declare it.
        if (14 == variableId) {
            setGift((com.calletia.app.android.data.model.EGift) variable);
        }
        else if (23 == variableId) {
            setViewmodel((com.calletia.app.android.presentation.bulkactivate.BulkActivateViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGift(@Nullable com.calletia.app.android.data.model.EGift Gift) {
        this.mGift = Gift;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Observers are notified first, and the views update only on the scheduled pass that
        // requestRebind sets up.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable com.calletia.app.android.presentation.bulkactivate.BulkActivateViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 for the profit message,
        // 1 for progress, 2 for can-activate.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPriceWithProfitMessage((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewmodelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelCanActive((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPriceWithProfitMessage(androidx.lifecycle.MutableLiveData<java.lang.String> ViewmodelPriceWithProfitMessage, int fieldId) {
        // For a LiveData slot, fieldId 0 means the value itself changed; returning true tells the
        // base class a rebind is needed.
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
    private boolean onChangeViewmodelCanActive(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelCanActive, int fieldId) {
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
        // Copying and clearing the flags under the lock means a change that arrives mid-pass sets
        // fresh bits and schedules another pass rather than being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calletia.app.android.data.model.EGift gift = mGift;
        com.calletia.app.android.presentation.bulkactivate.BulkActivateViewModel viewmodel = mViewmodel;
        boolean giftCanWritePrice = false;
        java.lang.String giftPriceString = null;
        int giftCardType = 0;
        boolean giftCardTypeIs3 = false;
        java.lang.String cardPriceEditTextHint = null;
        java.lang.String giftImage = null;
        java.lang.String giftTitle = null;

        // 0x28 is the gift bit 0x8 or the full bit 0x20; every gift-derived value is computed
        // inside this block.
        if ((dirtyFlags & 0x28L) != 0) {
                    java.lang.Float giftPriceMax = null;
                    com.calletia.app.android.data.model.Currency giftCurrencyData = null;
                    java.lang.Integer giftCardTypeValue = null;
                    java.lang.Float giftPriceMin = null;

                    // With a null gift, each value stays null or false, and the card type later
                    // unboxes to 0.
                    if (gift != null) {
                        // read gift.priceMax
                        giftPriceMax = gift.getPriceMax();
                        // read gift.currencyData
                        giftCurrencyData = gift.getCurrencyData();
                        // read gift.image
                        giftImage = gift.getImage();
                        // read gift.cardType
                        giftCardTypeValue = gift.getCardType();
                        // read gift.canWritePrice
                        giftCanWritePrice = gift.getCanWritePrice();
                        // read gift.priceMin
                        giftPriceMin = gift.getPriceMin();
                        // read gift.title
                        giftTitle = gift.getTitle();
                        // read gift.priceString()
                        giftPriceString = gift.priceString();
                    }
                if((dirtyFlags & 0x28L) != 0) {
                    if(giftCanWritePrice) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                    // read gift.currencyData.symbol
                    java.lang.String giftCurrencyDataSymbol = ((giftCurrencyData != null) ? (giftCurrencyData.getSymbol()) : (null));
                    // safeUnbox turns a null card type into 0, so a missing type counts as neither
                    // 3 nor 4.
                    giftCardType = androidx.databinding.ViewDataBinding.safeUnbox(giftCardTypeValue);
                    // String concatenation, so symbol "$" with priceMax 50.0f gives "$50.0", and a
                    // null symbol or price is written as "null"; the two strings fill the
                    // type_amount hint.
                    java.lang.String giftPriceMaxWithSymbol = giftCurrencyDataSymbol + giftPriceMax;
                    java.lang.String giftPriceMinWithSymbol = giftCurrencyDataSymbol + giftPriceMin;
                    giftCardTypeIs3 = giftCardType == 3;
                if((dirtyFlags & 0x28L) != 0) {
                    if(giftCardTypeIs3) {
                            // 0x4000000, set when the type is not 3, is the condition the type-4
                            // test below requires before comparing with 4.
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }

                    // read @string/type_amount
                    cardPriceEditTextHint = cardPriceEditText.getResources().getString(R.string.type_amount, giftPriceMinWithSymbol, giftPriceMaxWithSymbol);
        }

        java.lang.String viewmodelPriceWithProfitMessageGetValue = null;
        int priceWithProfitVisibility = 0;
        int progressBarVisibility = 0;
        android.graphics.drawable.Drawable btSubmitBackground = null;
        boolean viewmodelCanActiveGetValue = false;
        // 0x37 covers the viewmodel, full and three LiveData bits, so a gift-only change skips all
        // view-model reads.
        if ((dirtyFlags & 0x37L) != 0) {

            if ((dirtyFlags & 0x31L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.String> viewmodelPriceWithProfitMessage = null;
                    if (viewmodel != null) {
                        // read viewmodel.getPriceWithProfitMessage()
                        viewmodelPriceWithProfitMessage = viewmodel.getPriceWithProfitMessage();
                    }
                    // Registering in slot 0 makes a change to this LiveData call onFieldChange
                    // with localFieldId 0; a new viewmodel swaps the observed instance, and null
                    // stops observing.
                    updateLiveDataRegistration(0, viewmodelPriceWithProfitMessage);

                    if(viewmodelPriceWithProfitMessage != null) {
                        // read viewmodel.priceWithProfitMessage.getValue()
                        viewmodelPriceWithProfitMessageGetValue = viewmodelPriceWithProfitMessage.getValue();
                    }

                    // Only an empty string hides the view: null counts as not empty, so a null
                    // message gives VISIBLE with no text, while "" gives GONE.
                    boolean priceWithProfitMessageNotEmpty = !((viewmodelPriceWithProfitMessageGetValue != null) ? (viewmodelPriceWithProfitMessageGetValue.isEmpty()) : (false));
                if((dirtyFlags & 0x31L) != 0) {
                    if(priceWithProfitMessageNotEmpty) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }

                    priceWithProfitVisibility = ((priceWithProfitMessageNotEmpty) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x32L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelShowProgress = null;
                    if (viewmodel != null) {
                        // read viewmodel.getShowProgress()
                        viewmodelShowProgress = viewmodel.getShowProgress();
                    }
                    updateLiveDataRegistration(1, viewmodelShowProgress);

                    // A missing LiveData or a null value unboxes to false, giving a GONE progress
                    // bar.
                    boolean viewmodelShowProgressGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelShowProgress != null) ? (viewmodelShowProgress.getValue()) : (null));
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewmodelShowProgressGetValue) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                    progressBarVisibility = ((viewmodelShowProgressGetValue) ? (View.VISIBLE) : (View.GONE));
            }

            if ((dirtyFlags & 0x34L) != 0) {
                    androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelCanActive = null;
                    if (viewmodel != null) {
                        // read viewmodel.getCanActive()
                        viewmodelCanActive = viewmodel.getCanActive();
                    }
                    updateLiveDataRegistration(2, viewmodelCanActive);

                    // The same null rule applies here, so a missing value gives the button_disable
                    // background and a button that cannot be clicked.
                    viewmodelCanActiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox((viewmodelCanActive != null) ? (viewmodelCanActive.getValue()) : (null));
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewmodelCanActiveGetValue) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                    btSubmitBackground = ((viewmodelCanActiveGetValue) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(btSubmit.getContext(), R.drawable.button_enable)) : (androidx.appcompat.content.res.AppCompatResources.getDrawable(btSubmit.getContext(), R.drawable.button_disable)));
            }
        }

        boolean priceEditable = false;
        int cardPriceEditTextVisibility = 0;
        if ((dirtyFlags & 0x28L) != 0) {
                // For example, a gift with canWritePrice false but card type 3 still shows the
                // price edit field.
                priceEditable = giftCanWritePrice || giftCardTypeIs3;
            if((dirtyFlags & 0x28L) != 0) {
                if(priceEditable) {
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                }
            }
                cardPriceEditTextVisibility = ((priceEditable) ? (View.VISIBLE) : (View.GONE));
        }

        // card type 4 is only checked when the card type is not 3
        boolean giftCardTypeIs4 = (dirtyFlags & 0x4000000L) != 0 && giftCardType == 4;
        int serialVisibility = 0;
        int cardQuantityEditTextVisibility = 0;
        if ((dirtyFlags & 0x28L) != 0) {
                // Types 3 and 4 swap the serial range inputs for a quantity input: type 4 hides
                // both serial fields and cardQuantity and shows cardQuantityEditText.
                boolean quantityInput = giftCardTypeIs3 || giftCardTypeIs4;
            if((dirtyFlags & 0x28L) != 0) {
                if(quantityInput) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000L;
                }
            }
                serialVisibility = ((quantityInput) ? (View.GONE) : (View.VISIBLE));
                cardQuantityEditTextVisibility = ((quantityInput) ? (View.VISIBLE) : (View.GONE));
        }

        // 0x1000000 is set only when the price is not editable, which already rules out type 3, so
        // this recomputation gives the same result as the guarded test.
        if ((dirtyFlags & 0x1000000L) != 0) {
                giftCardTypeIs4 = giftCardType == 4;
        }

        int cardPriceTextViewVisibility = 0;
        if ((dirtyFlags & 0x28L) != 0) {
                // The fixed price text shows only when the price is not editable and the type is
                // not 4; type 1 with canWritePrice false shows priceString here.
                boolean hidePriceText = priceEditable || giftCardTypeIs4;
            if((dirtyFlags & 0x28L) != 0) {
                if(hidePriceText) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                cardPriceTextViewVisibility = ((hidePriceText) ? (View.GONE) : (View.VISIBLE));
        }

        if ((dirtyFlags & 0x34L) != 0) {
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.btSubmit, btSubmitBackground);
                // Clickability follows canActive together with the background, so a disabled look
                // always means clicks are ignored.
                this.btSubmit.setClickable(viewmodelCanActiveGetValue);
        }
        if ((dirtyFlags & 0x28L) != 0) {
                this.cardFromSerial.setVisibility(serialVisibility);
                this.cardPriceEditText.setHint(cardPriceEditTextHint);
                this.cardPriceEditText.setVisibility(cardPriceEditTextVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardPriceTextView, giftPriceString);
                this.cardPriceTextView.setVisibility(cardPriceTextViewVisibility);
                // This label shares the serial fields' visibility and hides with them for types 3
                // and 4.
                this.cardQuantity.setVisibility(serialVisibility);
                this.cardQuantityEditText.setVisibility(cardQuantityEditTextVisibility);
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cardTitle, giftTitle);
                this.cardToSerial.setVisibility(serialVisibility);
                com.calletia.app.android.presentation.base.BaseBindings.setImageResource(this.imCardIcon, giftImage, (android.graphics.drawable.Drawable) null, (android.graphics.drawable.Drawable) null);
        }
        if ((dirtyFlags & 0x20L) != 0) {
                // Installed only on a full rebind, because the listener object never changes; only
                // the on-text-changed hook is wired, and the other hooks are null.
                androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.cardQuantityEditText, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)mCallback30, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x31L) != 0) {
                // The text and the visibility share the 0x31 mask, so they always update together
                // from the same message value.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceWithProfit, viewmodelPriceWithProfitMessageGetValue);
                this.priceWithProfit.setVisibility(priceWithProfitVisibility);
        }
        if ((dirtyFlags & 0x32L) != 0) {
                this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnTextChanged(int sourceId , java.lang.CharSequence callbackArg_0, int callbackArg_1, int callbackArg_2, int callbackArg_3) {
        // viewmodel
        com.calletia.app.android.presentation.bulkactivate.BulkActivateViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // mViewmodel is read when the event fires, so the callback follows later setViewmodel
        // calls; while it is null, typed text is not forwarded, and sourceId is not consulted.
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {
            viewmodel.onQuantityValueChangeListener(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
