/*
 * Fills the card bundle dialog from a CardBundle: its count and serial range pass through
 * formatted string resources, and its product supplies the title and the UPC line. There are only
 * two dirty bits, 0x1 for setBundle and 0x2 for invalidateAll, and whenever either is set
 * executeBindings recomputes and writes all four text views. No LiveData or observable fields are
 * tracked, so changes made inside a bundle that is already set appear only after setBundle or
 * invalidateAll runs again.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calletia.app.android.R;

public class FragmentDialogCardBundleBindingImpl extends FragmentDialogCardBundleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // bt_ok and vw_title_divider have no expressions and are found by id into slots 6 and 5;
        // slots 1 to 4 hold the bound text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.vw_title_divider, 5);
        sViewsWithIds.put(R.id.bt_ok, 6);
    }

    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentDialogCardBundleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has seven slots: 0 for the root ConstraintLayout and 1 to 6 for the child
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentDialogCardBundleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable slots, which is why onFieldChange has
        // nothing to handle.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCountCardBundleDialog.setTag(null);
        this.tvSerialRangeNumberCardBundleDialog.setTag(null);
        this.tvTitleCardBundleDialog.setTag(null);
        this.tvUpcNumberCardBundleDialog.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 alone is enough because the only mask used in executeBindings is
                // 0x3.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4, also passed by setBundle to notifyPropertyChanged, belongs to this
        // layout; any other id changes nothing and returns false.
        if (4 == variableId) {
            setBundle((com.calletia.app.android.data.model.CardBundle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 is marked with no equality check, so passing the same bundle again after changing
     * its contents still refreshes the views.
     */
    public void setBundle(@Nullable com.calletia.app.android.data.model.CardBundle Bundle) {
        this.mBundle = Bundle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so there is no field change to react to and no rebind is
        // requested here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing it inside the lock means a setBundle during this pass
        // marks a new bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.calletia.app.android.data.model.CardBundle bundle = mBundle;
        java.lang.String tvCountCardBundleDialogAndroidStringTextCardCountCount = null;
        java.lang.String tvSerialRangeNumberCardBundleDialogAndroidStringTextSerialRangeNumberFromSerialToSerial = null;
        com.calletia.app.android.data.model.Product bundleProduct = null;
        java.lang.String productTitle = null;
        java.lang.String productUpc = null;
        java.lang.String tvUpcNumberCardBundleDialogAndroidStringTextUpcNumberProductUpc = null;
        java.lang.Integer bundleCount = null;
        java.lang.String bundleFromSerial = null;
        java.lang.String bundleToSerial = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null bundle, the count, serials and product stay null but are still
                // passed as format arguments below, and the title view is set to null text.
                if (bundle != null) {
                    // read bundle.count
                    bundleCount = bundle.getCount();
                    // read bundle.fromSerial
                    bundleFromSerial = bundle.getFromSerial();
                    // read bundle.product
                    bundleProduct = bundle.getProduct();
                    // read bundle.toSerial
                    bundleToSerial = bundle.getToSerial();
                }


                // read tvCountCardBundleDialog.getResources().getString(R.string.text_card_count,bundle.count)
                tvCountCardBundleDialogAndroidStringTextCardCountCount = tvCountCardBundleDialog.getResources().getString(R.string.text_card_count, bundleCount);


                // read tvSerialRangeNumberCardBundleDialog.getResources().getString(R.string.text_serial_range_number,bundle.fromSerial,bundle.toSerial)
                tvSerialRangeNumberCardBundleDialogAndroidStringTextSerialRangeNumberFromSerialToSerial = tvSerialRangeNumberCardBundleDialog.getResources().getString(R.string.text_serial_range_number, bundleFromSerial, bundleToSerial);


                // read bundle.product != null
                if (bundleProduct != null) {
                    // read bundle.product.title
                    productTitle = bundleProduct.getTitle();
                    // read bundle.product.upc
                    productUpc = bundleProduct.getUpc();
                }


                // read tvUpcNumberCardBundleDialog.getResources().getString(R.string.text_upc_number,product!=null? product.upc:null)
                tvUpcNumberCardBundleDialogAndroidStringTextUpcNumberProductUpc = tvUpcNumberCardBundleDialog.getResources().getString(R.string.text_upc_number, productUpc);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views are rewritten together because every value comes from the one bundle.
            TextViewBindingAdapter.setText(this.tvCountCardBundleDialog, tvCountCardBundleDialogAndroidStringTextCardCountCount);
            TextViewBindingAdapter.setText(this.tvSerialRangeNumberCardBundleDialog, tvSerialRangeNumberCardBundleDialogAndroidStringTextSerialRangeNumberFromSerialToSerial);
            TextViewBindingAdapter.setText(this.tvTitleCardBundleDialog, productTitle);
            TextViewBindingAdapter.setText(this.tvUpcNumberCardBundleDialog, tvUpcNumberCardBundleDialogAndroidStringTextUpcNumberProductUpc);
        }
    }
}
