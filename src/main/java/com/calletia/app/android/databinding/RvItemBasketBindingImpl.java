/*
 * Fills a basket row from an EGift. The image goes to ivCardIcon; the title, price string, count
 * and available-cards text go to their TextViews. tvPreOrder is shown only when the gift reports a
 * user-set pre-order. The three controls with no bound value are looked up by view id through
 * sViewsWithIds; the other views are found by binding tags. setGift and invalidateAll mark bits
 * and request a rebind. executeBindings takes and clears the bits under the lock, reads every gift
 * property once, then writes all six views together.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;

public class RvItemBasketBindingImpl extends RvItemBasketBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-located views get the slots after the tagged ones. Slot 0 is the root, slots 1 to 5
        // are the tagged views and slots 6 to 8 are the three controls, which is why mapBindings
        // is given a size of 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_card_decrease, 6);
        sViewsWithIds.put(R.id.tv_card_increase, 7);
        sViewsWithIds.put(R.id.tv_card_remove, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public RvItemBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RvItemBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order, not slot order; for example,
        // tvCardCount comes from slot 4 and tvCardDecrease from slot 6.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        // Only views found by tag have a tag to clear; the three controls in slots 6 to 8 are
        // skipped.
        this.ivCardIcon.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCardCount.setTag(null);
        this.tvCardName.setTag(null);
        this.tvCardPrice.setTag(null);
        this.tvPreOrder.setTag(null);
        setRootTag(root);
        // Setting the 0x2 bit makes the first pass run with no gift set; that pass shows a count
        // of 0 and hides the pre-order label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Only the id that setGift also passes to notifyPropertyChanged is accepted; any other id
        // returns false.
        if (14 == variableId) {
            setGift((com.calletia.app.android.data.model.EGift) variable);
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
            // The bit is set under the lock that executeBindings uses to snapshot and clear it, so
            // a concurrent set is never lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        // Copying and clearing in one locked step lets a setGift that arrives during the view
        // writes schedule another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String tvCardCountJavaLangIntegerToStringGiftGetCount = null;
        java.lang.String giftGetTitleString = null;
        java.lang.String giftGetImage = null;
        int tvPreOrderAndroidVISIBLEAndroidGONE = 0;
        com.calletia.app.android.data.model.EGift gift = mGift;
        int javaLangIntegerToStringGiftGetCount = 0;
        java.lang.String giftGetPriceString = null;
        java.lang.String javaLangStringGiftGetAvailableCardsText = null;
        boolean giftIsUserSetPreOrder = false;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null gift the locals keep their defaults: count 0, pre-order false and
                // null strings. The row then shows 0 as the count, empty texts and a hidden
                // pre-order label, and setImageResource receives a null image string together with
                // the placeholder.
                if (gift != null) {
                    // read gift.availableCardsText
                    javaLangStringGiftGetAvailableCardsText = gift.getAvailableCardsText();
                    // read gift.isUserSetPreOrder()
                    giftIsUserSetPreOrder = gift.isUserSetPreOrder();
                    // read gift.image
                    giftGetImage = gift.getImage();
                    // read gift.titleString
                    giftGetTitleString = gift.getTitleString();
                    // read gift.priceString()
                    giftGetPriceString = gift.priceString();
                    // read gift.count
                    javaLangIntegerToStringGiftGetCount = gift.getCount();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(giftIsUserSetPreOrder) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

                // read Integer.toString(gift.count)
                tvCardCountJavaLangIntegerToStringGiftGetCount = java.lang.Integer.toString(javaLangIntegerToStringGiftGetCount);


                // read gift.isUserSetPreOrder() ? View.VISIBLE : View.GONE
                tvPreOrderAndroidVISIBLEAndroidGONE = ((giftIsUserSetPreOrder) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The placeholder drawable is loaded again on every pass and handed to
            // setImageResource along with the image string and a null last drawable; how these are
            // used is decided in BaseBindings.
            com.calletia.app.android.presentation.base.BaseBindings.setImageResource(this.ivCardIcon, giftGetImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(ivCardIcon.getContext(), R.drawable.bg_placeholder), (android.graphics.drawable.Drawable)null);
            // Integer.toString turns a count of 3 into "3"; a null gift yields "0" rather than
            // empty text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardCount, tvCardCountJavaLangIntegerToStringGiftGetCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardName, giftGetTitleString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardPrice, giftGetPriceString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPreOrder, javaLangStringGiftGetAvailableCardsText);
            // GONE removes the label from layout rather than just hiding it, so it takes no space
            // when there is no pre-order.
            this.tvPreOrder.setVisibility(tvPreOrderAndroidVISIBLEAndroidGONE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gift
        flag 1 (0x2L): null
        flag 2 (0x4L): gift.isUserSetPreOrder() ? View.VISIBLE : View.GONE == false
        flag 3 (0x8L): gift.isUserSetPreOrder() ? View.VISIBLE : View.GONE == true
    flag mapping end*/
}
