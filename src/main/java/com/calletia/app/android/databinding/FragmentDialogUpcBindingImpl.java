/*
 * Binds a UPC lookup result onto a dialog layout. The first entry of the UPC's results list
 * supplies a title, a description, a price and a UPC number. The last three are formatted through
 * string resources, and all four are set on TextViews. setUpc and setVariable store the UPC, mark
 * a dirty bit and ask for a rebind. executeBindings takes and clears the bits under the instance
 * lock and writes text only when a bit in 0x3 is set. The constructor maps the inflated views,
 * clears their tags and calls invalidateAll, so the first pass runs even before any UPC is set.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;

public class FragmentDialogUpcBindingImpl extends FragmentDialogUpcBinding {

    /**
     * This layout declares no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Holds the ids of views that have no binding expression, mapped to their slot in the bindings
     * array; slots 5 to 8 follow the tagged views in slots 0 to 4.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vw_title_divider, 5);
        sViewsWithIds.put(R.id.barrier_button, 6);
        sViewsWithIds.put(R.id.bt_cancel, 7);
        sViewsWithIds.put(R.id.bt_accept, 8);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills a 9-slot array; the count must exceed
     * the highest slot used, which is 8.
     */
    public FragmentDialogUpcBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDialogUpcBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvDescriptionUpcDialog.setTag(null);
        this.tvPriceUpcDialog.setTag(null);
        this.tvTitleUpcDialog.setTag(null);
        this.tvUpcNumberUpcDialog.setTag(null);
        // Attaches this binding to the root view so later lookups on that view return it.
        setRootTag(root);
        // Must come last, after every field is assigned, because it schedules a pass that touches
        // all four TextViews.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces the initial all-ones value with the single
                // 0x2 bit; 0x2 lies inside the 0x3 mask, so exactly one full rebind follows.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work whenever any dirty bit has not yet been consumed by
        // executeBindings.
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
        // 21 is the id of the upc variable; any other id leaves the state untouched and returns
        // false.
        if (21 == variableId) {
            setUpc((com.calletia.app.android.data.model.UPC) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUpc(@Nullable com.calletia.app.android.data.model.UPC Upc) {
        // The field is written before the bit is set, so the pass that sees bit 0x1 also reads the
        // new UPC.
        this.mUpc = Upc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as a local field here, so no change can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a setUpc that arrives mid-pass sets a fresh
        // bit and gets its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field com.calletia.app.android.data.model.UPC.results
        java.util.List<com.calletia.app.android.data.model.UPCResult> UpcResults = null;
        // field com.calletia.app.android.data.model.UPCResult.price
        java.lang.String upcResultsPrice = null;
        // field com.calletia.app.android.data.model.UPCResult.title
        java.lang.String upcResultsTitle = null;
        // field com.calletia.app.android.data.model.UPCResult.description
        java.lang.String upcResultsDescription = null;
        // Reads mUpc once so the whole pass works from one consistent value.
        com.calletia.app.android.data.model.UPC upc = mUpc;
        com.calletia.app.android.data.model.UPCResult upcResultsFromList = null;
        java.lang.String upcResultsUpc = null;
        java.lang.String stringFormatPricePriceTvPricePriceAndroidRStringText_price = null;

        // Worked case: setUpc sets 0x1, and 0x1 & 0x3 = 0x1 is non-zero, so the values are
        // recomputed; invalidateAll's 0x2 passes the same way.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null UPC, a null list or a null first entry each leave all four strings null
                // before formatting.
                if (upc != null) {
                    // read upc.results
                    UpcResults = upc.getResults();
                }


                if (UpcResults != null) {
                    // read getFromList(upc.results, 0)
                    upcResultsFromList = getFromList(UpcResults, 0);
                }


                if (upcResultsFromList != null) {
                    // read upc.results.description
                    upcResultsDescription = upcResultsFromList.getDescription();
                    // read upc.results.price
                    upcResultsPrice = upcResultsFromList.getPrice();
                    // read upc.results.title
                    upcResultsTitle = upcResultsFromList.getTitle();
                    // read upc.results.upc
                    upcResultsUpc = upcResultsFromList.getUpc();
                }
            // read @string/text_description
            stringFormatPricePriceTvPricePriceAndroidRStringText_price = tvDescriptionUpcDialog.getResources().getString(R.string.text_description, upcResultsDescription);
            // read @string/text_upc_price
            upcResultsPrice = tvPriceUpcDialog.getResources().getString(R.string.text_upc_price, upcResultsPrice);
            // read @string/text_upc_number
            upcResultsUpc = tvUpcNumberUpcDialog.getResources().getString(R.string.text_upc_number, upcResultsUpc);
        }
        // The same mask gates the writes, so the TextViews are only touched in a pass that
        // recomputed their values.
        if ((dirtyFlags & 0x3L) != 0) {

            // The description view takes the formatted string held in the long-named local, not
            // the raw description.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescriptionUpcDialog, stringFormatPricePriceTvPricePriceAndroidRStringText_price);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPriceUpcDialog, upcResultsPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleUpcDialog, upcResultsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUpcNumberUpcDialog, upcResultsUpc);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): upc
        flag 1 (0x2L): null
    flag mapping end*/
}
