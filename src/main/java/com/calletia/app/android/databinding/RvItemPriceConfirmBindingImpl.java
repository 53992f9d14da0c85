/*
 * Concrete binding for the price-confirmation row: a bit mask records which inputs changed, and
 * each rebind formats one price string into the text view. Each setter stores its value, sets its
 * bit under the object lock, notifies listeners and requests a rebind. executeBindings copies and
 * clears the mask under the same lock before it reads any field. The constructor ends with
 * invalidateAll, so the first rebind writes the text even when neither setter has been called.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

public class RvItemPriceConfirmBindingImpl extends RvItemPriceConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public RvItemPriceConfirmBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills two slots; the private constructor takes slot 0 as the card and slot 1
        // as the text view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvItemPriceConfirmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the tags used to locate the views, then setRootTag links the root view to this
        // binding.
        this.itemText.setTag(null);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 belongs to no variable, but it lies inside the 0x7
                // test in executeBindings, so a full rebind follows.
                mDirtyFlags = 0x4L;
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
        // Id 20 goes to setSuggestion and id 9 to setCurrency, the same ids each setter notifies.
        // Any other id returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (20 == variableId) {
            setSuggestion((com.calletia.app.android.data.model.Suggestion) variable);
        }
        else if (9 == variableId) {
            setCurrency((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSuggestion(@Nullable com.calletia.app.android.data.model.Suggestion Suggestion) {
        this.mSuggestion = Suggestion;
        synchronized(this) {
            // The OR keeps a pending currency bit, and the lock pairs with the read-and-clear in
            // executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setCurrency(@Nullable java.lang.String Currency) {
        this.mCurrency = Currency;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter that runs after this point sets its bit again, and the next pass picks it up.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calletia.app.android.data.model.Suggestion suggestion = mSuggestion;
        java.lang.String currency = mCurrency;
        java.lang.String itemTextGetResourcesGetStringRStringTextPriceCurrencySuggestionPrice = null;
        java.lang.Object suggestionPrice = null;

        // Any of the three bits recomputes the whole string. For example, after setCurrency alone
        // the mask is 0x2, and 0x2 & 0x7 is non-zero, so the price is read again from the current
        // suggestion. A null suggestion passes a null price into the format string rather than
        // skipping the text.
        if ((dirtyFlags & 0x7L) != 0) {



                    // read suggestion.price
                    suggestionPrice = (suggestion != null) ? suggestion.getPrice() : null;

            // read @{itemText.getResources().getString(R.string.text_price, currency, suggestion.price)}
            itemTextGetResourcesGetStringRStringTextPriceCurrencySuggestionPrice = itemText.getResources().getString(R.string.text_price, currency, suggestionPrice);
        }
        // Same mask test as above, so the text is written exactly when it was recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, itemTextGetResourcesGetStringRStringTextPriceCurrencySuggestionPrice);
        }
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x4.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): suggestion
        flag 1 (0x2L): currency
        flag 2 (0x4L): null
    flag mapping end*/
}
