/*
 * Binds one basket item to a card layout. setBasketItem stores the item and raises bit 0x1;
 * executeBindings later reads the item's name, UPC, count and price, writes formatted text into
 * three text views and sets the barcode image's visibility. mDirtyFlags is the state shared
 * between the setters, invalidateAll and the bind, and every access to it holds this object's
 * lock. A null item or null UPC still yields text from the string resources, with null passed as
 * format arguments.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;

public class RvItemBasketDetailBindingImpl extends RvItemBasketDetailBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    public RvItemBasketDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills five slots: index 0 is the card root and indices 1 to 4 are passed to
        // the parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RvItemBasketDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields are registered, which is why onFieldChange has nothing to
        // handle. Slots 3, 1, 2, 4 become the image, name, price and UPC views in that order.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        // The tags were only used to locate the views, so they are cleared once the views are
        // stored.
        this.itemBarcodeImageView.setTag(null);
        this.itemName.setTag(null);
        this.itemPrice.setTag(null);
        this.itemUpc.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules a first full bind, so the views are filled even if setBasketItem is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; executeBindings tests the mask 0x3, so this
                // refreshes every view exactly as a new item (0x1) would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set, including the initial -1, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted; any other id returns false. A value of the wrong type
        // makes the cast throw ClassCastException.
        if (3 == variableId) {
            setBasketItem((com.calletia.app.android.data.model.BasketItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setBasketItem(@Nullable com.calletia.app.android.data.model.BasketItem BasketItem) {
        // The field is written before the flag is raised, so the rebind that follows reads the new
        // item; notifyPropertyChanged(3) informs listeners of the bindable property.
        this.mBasketItem = BasketItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a setter that runs during this bind
            // raises fresh bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String basketItemName = null;
        java.lang.String basketItemUpc = null;
        com.calletia.app.android.data.model.BasketItem basketItem = mBasketItem;
        java.lang.String basketItemPrice = null;
        java.lang.Integer basketItemCount = null;
        boolean basketItemUpcIsEmpty = false;
        java.lang.String itemNameText = null;
        java.lang.String itemPriceText = null;
        int itemBarcodeImageViewVisibility = 0;
        java.lang.String itemUpcText = null;

        // 0x3 covers both a new item (0x1) and a full refresh (0x2).
        if ((dirtyFlags & 0x3L) != 0) {

                if (basketItem != null) {
                    basketItemName = basketItem.getName();
                    basketItemUpc = basketItem.getUpc();
                    basketItemCount = basketItem.getCount();
                    basketItemPrice = basketItem.getPrice();
                }

                // A null UPC counts as not empty, so the barcode stays visible and the UPC line is
                // formatted with a null argument.
                if (basketItemUpc != null) {
                    basketItemUpcIsEmpty = basketItemUpc.isEmpty();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(basketItemUpcIsEmpty) {
                        // Bits 0x4 to 0x20 exist only in this local copy and select the UPC
                        // branch. For UPC "" the code sets 0x8 and 0x20 and leaves 0x4 clear, so
                        // the formatted UPC below is skipped and the no-UPC string is used.
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }

            // Count is an Integer passed straight into the format, so a null item gives null for
            // both name and count.
            itemNameText = itemName.getResources().getString(R.string.text_card_name_price, basketItemName, basketItemCount);
            itemPriceText = itemPrice.getResources().getString(R.string.text_card_price, basketItemPrice);
            // GONE removes the image from the card's layout instead of leaving blank space.
            itemBarcodeImageViewVisibility = basketItemUpcIsEmpty ? View.GONE : View.VISIBLE;
        }
        // the UPC text is only formatted when a UPC is present
        java.lang.String itemUpcTextCardUpc = null;
        // Bit 0x4 is set only on the non-empty branch above, so text_card_upc is formatted only
        // for a null or non-empty UPC.
        if ((dirtyFlags & 0x4L) != 0) {
            itemUpcTextCardUpc = itemUpc.getResources().getString(R.string.text_card_upc, basketItemUpc);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When the UPC is empty, itemUpcTextCardUpc is still null here, but that value is not
            // chosen in that case.
            itemUpcText = basketItemUpcIsEmpty ? itemUpc.getResources().getString(R.string.no_upc_found) : itemUpcTextCardUpc;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Views are written only when the item or a full refresh changed; a pass with neither
            // bit leaves them untouched.
            this.itemBarcodeImageView.setVisibility(itemBarcodeImageViewVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemName, itemNameText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemPrice, itemPriceText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemUpc, itemUpcText);
        }
    }
}
