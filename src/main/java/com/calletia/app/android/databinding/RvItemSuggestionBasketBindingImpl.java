/*
 * Concrete binding for a suggestion-basket row: one SuggestionBasketModel drives an icon, four
 * texts and two visibility choices. setSuggestion sets bit 0x1 and requests a rebind.
 * executeBindings snapshots and clears the mask, reads the model values in one pass, and sets
 * higher bits on its local copy to record which side of each condition was taken. Those bits
 * decide whether dependent reads run: ratioForPrice is read only when userSetPreOrder is false,
 * and the zero test on priceFix runs only when priceFix is non-null. All view writes happen
 * together at the end under the 0x3 test.
 */
package com.calletia.app.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

public class RvItemSuggestionBasketBindingImpl extends RvItemSuggestionBasketBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The barrier has no expression, so it is found by id and put in slot 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.barrier, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RvItemSuggestionBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root layout, six bound child views, and the barrier.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvItemSuggestionBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass constructor parameters: 7 barrier, 1 icon, 6
        // buy-able text, 5 pre-order text, 4 count, 2 name, 3 price.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivCardIcon.setTag(null);
        // The root ConstraintLayout has no public field, but it still carried a tag that must be
        // cleared, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textViewBuyAble.setTag(null);
        this.textViewPreOrder.setTag(null);
        this.tvCardCount.setTag(null);
        this.tvCardName.setTag(null);
        this.tvCardPrice.setTag(null);
        // setRootTag links the root to this binding after all view tags are cleared.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 belongs to no variable but lies inside the 0x3 test, so the first rebind
                // writes every view even while suggestion is null.
                mDirtyFlags = 0x2L;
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
        // Only id 20, the one setSuggestion notifies, is accepted; a value of another type throws
        // ClassCastException.
        if (20 == variableId) {
            setSuggestion((com.calletia.app.android.data.model.SuggestionBasketModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuggestion(@Nullable com.calletia.app.android.data.model.SuggestionBasketModel Suggestion) {
        this.mSuggestion = Suggestion;
        synchronized(this) {
            // The lock pairs with the read-and-clear in executeBindings so this bit cannot be
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Only 0x1 and 0x2 are copied in; every higher bit is added to this local copy during
            // the pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String suggestionSuggestionDetailProductImage = null;
        java.lang.String textViewBuyAbleGetResourcesGetStringRStringNoBuyingPrice = null;
        java.lang.Float suggestionPriceFix = null;
        com.calletia.app.android.data.model.SuggestionDetail suggestionSuggestionDetail = null;
        boolean suggestionBuyAbleVisibility = false;
        com.calletia.app.android.data.model.Product suggestionSuggestionDetailProduct = null;
        java.lang.String tvCardCountGetResourcesGetStringRStringTextCardCountSuggestionCount = null;
        int suggestionSuggestionCount = 0;
        java.lang.String suggestionSuggestionCountToString = null;
        boolean priceFixNotNull = false;
        boolean priceFixNotZero = false;
        boolean priceFixNotNullPriceFixNotZeroFalse = false;
        java.lang.String textViewBuyAbleText = null;
        // Read once, so every expression in this pass uses the same model even if setSuggestion
        // runs meanwhile.
        com.calletia.app.android.data.model.SuggestionBasketModel suggestion = mSuggestion;
        boolean suggestionUserSetPreOrder = false;
        int textViewBuyAbleAndroidVisibilitySuggestionBuyAbleVisibleViewGONE = 0;
        java.lang.String textViewPreOrderGetResourcesGetStringRStringPurchaseFeeApplySuggestionAvailableCardTextMessage = null;
        java.lang.String suggestionAvailableCardTextMessage = null;
        java.lang.String suggestionTitleString = null;
        java.util.List<com.calletia.app.android.data.model.PriceRangesRatio> suggestionRatioForPrice = null;
        boolean suggestionRatioForPriceNull = false;
        java.lang.String suggestionPriceString = null;
        int textViewPreOrderAndroidVisibilityPriceFixPriceFix0fVISIBLEGONE = 0;
        boolean SuggestionRatioForPriceIsEmpty = false;
        // Assigned before use inside the 0x1000 branch; that branch is the only place it is read.
        boolean suggestionRatioForPriceNullTrueIsEmpty = true;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null suggestion every read is skipped and the defaults remain: count 0,
                // booleans false, strings and priceFix null. The count text then formats "0", both
                // conditional views become GONE, and the buy-able text becomes no_buying_price
                // because the ratio list stays null.
                if (suggestion != null) {
                    // read suggestion.buyAbleVisibility()
                    suggestionBuyAbleVisibility = suggestion.buyAbleVisibility();
                    // read suggestion.availableCardTextMessage()
                    suggestionAvailableCardTextMessage = suggestion.availableCardTextMessage();
                    // read suggestion.count
                    suggestionSuggestionCount = suggestion.getCount();
                    // read suggestion.priceString
                    suggestionPriceString = suggestion.getPriceString();
                    // read suggestion.priceFix
                    suggestionPriceFix = suggestion.getPriceFix();
                    // read suggestion.suggestionDetail
                    suggestionSuggestionDetail = suggestion.getSuggestionDetail();
                    // read suggestion.userSetPreOrder
                    suggestionUserSetPreOrder = suggestion.isUserSetPreOrder();
                    // read suggestion.titleString
                    suggestionTitleString = suggestion.getTitleString();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(suggestionBuyAbleVisibility) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // False sets 0x1000, which later allows ratioForPrice to be read; true sets 0x2000
            // instead, so ratioForPrice is never called for a pre-order row.
            if((dirtyFlags & 0x3L) != 0) {
                if(suggestionUserSetPreOrder) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
                    // read suggestion.buyAbleVisibility() ? View.VISIBLE:View.GONE
                    textViewBuyAbleAndroidVisibilitySuggestionBuyAbleVisibleViewGONE = ((suggestionBuyAbleVisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));

                    // read @{textViewPreOrder.getResources().getString(R.string.purchase_fee_apply, suggestion.availableCardTextMessage())}
                    textViewPreOrderGetResourcesGetStringRStringPurchaseFeeApplySuggestionAvailableCardTextMessage = textViewPreOrder.getResources().getString(R.string.purchase_fee_apply, suggestionAvailableCardTextMessage);

                    // read Integer.toString(suggestion.count)
                    suggestionSuggestionCountToString = java.lang.Integer.toString(suggestionSuggestionCount);
                    // read suggestion.priceFix != null
                    priceFixNotNull = (suggestionPriceFix) != (null);
                // Non-null sets 0x80, the only path that unboxes priceFix for the zero test; null
                // sets 0x40 and avoids unboxing a null Float.
                if((dirtyFlags & 0x3L) != 0) {
                    if(priceFixNotNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // A null detail or product leaves the image string null; it is still passed to
                    // setImageResource together with the placeholder.
                    if (suggestionSuggestionDetail != null) {
                        // read suggestion.suggestionDetail.product
                        suggestionSuggestionDetailProduct = suggestionSuggestionDetail.getProduct();
                    }
                    // The count becomes a decimal string before formatting; for example, 3 becomes
                    // "3" inside text_card_count.
                    tvCardCountGetResourcesGetStringRStringTextCardCountSuggestionCount = tvCardCount.getResources().getString(R.string.text_card_count, suggestionSuggestionCountToString);

                    if (suggestionSuggestionDetailProduct != null) {
                        // read suggestion.suggestionDetail.product.image
                        suggestionSuggestionDetailProductImage = suggestionSuggestionDetailProduct.getImage();
                    }
        }

        // Reached only when userSetPreOrder was false in this pass.
        if ((dirtyFlags & 0x1000L) != 0) {
              if(suggestion != null) {
                   // read suggestion.ratioForPrice
                  suggestionRatioForPrice = suggestion.ratioForPrice();
              }


                   // read suggestion.ratioForPrice == null
                  suggestionRatioForPriceNull = (suggestionRatioForPrice) == (null);
            // Null sets 0x20; non-null sets 0x10, which alone allows the isEmpty call below, so a
            // null list is never dereferenced.
            if((dirtyFlags & 0x1000L) != 0) {
                if(suggestionRatioForPriceNull) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Only a non-null priceFix reaches safeUnbox here; for example, 0.0 gives false and 12.5
        // gives true.
        if((dirtyFlags & 0x80L) != 0) {

                    // read suggestion.priceFix != 0F
                    priceFixNotZero = ViewDataBinding.safeUnbox(suggestionPriceFix) != 0F;
        }
                // A null priceFix short-circuits to false. The result picks textViewPreOrder's
                // visibility: null or 0.0 gives GONE, 12.5 gives VISIBLE.
                if ((dirtyFlags & 0x3L) != 0) {
                    // read suggestion.priceFix != null ? suggestion.priceFix != 0F : false
                    priceFixNotNullPriceFixNotZeroFalse = ((priceFixNotNull) ? (priceFixNotZero) : (false));
                        if((dirtyFlags & 0x3L) != 0) {
                            if(priceFixNotNullPriceFixNotZeroFalse) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }
                    // read (suggestion.priceFix != null ? suggestion.priceFix != 0F : false) ? View.VISIBLE:View.GONE
                    textViewPreOrderAndroidVisibilityPriceFixPriceFix0fVISIBLEGONE = ((priceFixNotNullPriceFixNotZeroFalse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        // Entered only for a non-null list; otherwise isEmpty stays false and is ignored, because
        // the null case already yields true.
        if ((dirtyFlags & 0x10L) != 0) {

                if (suggestionRatioForPrice != null) {
                    // read suggestion.ratioForPrice.isEmpty()
                    SuggestionRatioForPriceIsEmpty = suggestionRatioForPrice.isEmpty();
                }
        }

                // A null or empty ratio list selects no_buying_price, and a non-empty list selects
                // the empty string; for example, a list of two ranges gives "".
                if ((dirtyFlags & 0x1000L) != 0) {
                    // read suggestion.ratioForPrice == null ? true : suggestion.ratioForPrice.isEmpty()
                    suggestionRatioForPriceNullTrueIsEmpty = ((suggestionRatioForPriceNull) ? (true) : (SuggestionRatioForPriceIsEmpty));
                    if((dirtyFlags & 0x1000L) != 0) {
                        if(suggestionRatioForPriceNullTrueIsEmpty) {
                                dirtyFlags |= 0x8L;
                        }
                        else {
                                dirtyFlags |= 0x4L;
                        }
                    }
                    // read (suggestion.ratioForPrice == null ? true : suggestion.ratioForPrice.isEmpty()) ? (textViewBuyAble.getResources().getString(R.string.no_buying_price)) : ("")
                    textViewBuyAbleGetResourcesGetStringRStringNoBuyingPrice = suggestionRatioForPriceNullTrueIsEmpty ? textViewBuyAble.getResources().getString(R.string.no_buying_price) : "";
                }
                // Pre-order wins: the text reads not_available whatever the ratio list holds.
                // Otherwise the value from the 0x1000 branch is used, and that branch always ran
                // because a false userSetPreOrder set 0x1000.
                if ((dirtyFlags & 0x3L) != 0) {
                    // read suggestion.userSetPreOrder ? (textViewBuyAble.getResources().getString(R.string.not_available)) : (no buying price text)
                    textViewBuyAbleText = suggestionUserSetPreOrder ? textViewBuyAble.getResources().getString(R.string.not_available) : textViewBuyAbleGetResourcesGetStringRStringNoBuyingPrice;
                }
        // Writes every view in one block; textViewBuyAble receives its text even when its
        // visibility is GONE.
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is looked up from the icon's context on every rebind and
            // handed to BaseBindings.setImageResource with the image string; the last drawable
            // argument is null.
            com.calletia.app.android.presentation.base.BaseBindings.setImageResource(this.ivCardIcon, suggestionSuggestionDetailProductImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.ivCardIcon.getContext(), R.drawable.bg_placeholder), (Drawable) null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewBuyAble, textViewBuyAbleText);
            this.textViewBuyAble.setVisibility(textViewBuyAbleAndroidVisibilitySuggestionBuyAbleVisibleViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textViewPreOrder, textViewPreOrderGetResourcesGetStringRStringPurchaseFeeApplySuggestionAvailableCardTextMessage);
            this.textViewPreOrder.setVisibility(textViewPreOrderAndroidVisibilityPriceFixPriceFix0fVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardCount, tvCardCountGetResourcesGetStringRStringTextCardCountSuggestionCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, suggestionTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardPrice, suggestionPriceString);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x2.
     * Between passes only 0x1 and 0x2 are stored here.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestion
        flag 1 (0x2L): null
        flag 2 (0x4L): ratioForPrice null or empty ? no_buying_price : "" == false
        flag 3 (0x8L): ratioForPrice null or empty ? no_buying_price : "" == true
        flag 4 (0x10L): suggestion.ratioForPrice == null == false
        flag 5 (0x20L): suggestion.ratioForPrice == null == true
        flag 6 (0x40L): suggestion.priceFix != null == false
        flag 7 (0x80L): suggestion.priceFix != null == true
        flag 8 (0x100L): priceFix set and non-zero ? View.VISIBLE:View.GONE == false
        flag 9 (0x200L): priceFix set and non-zero ? View.VISIBLE:View.GONE == true
        flag 10 (0x400L): suggestion.buyAbleVisibility() ? View.VISIBLE:View.GONE == false
        flag 11 (0x800L): suggestion.buyAbleVisibility() ? View.VISIBLE:View.GONE == true
        flag 12 (0x1000L): suggestion.userSetPreOrder == false
        flag 13 (0x2000L): suggestion.userSetPreOrder == true
    flag mapping end*/
}
