/*
 * Fills the five text views of a waiting crypto order row from the CryptoOrderResult kept in
 * mCryptoOrder. setCryptoOrder stores the order, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock; if either
 * bit is set it reads all five strings from the order and writes them to the views. The button is
 * only located by id, so listeners are attached by the caller.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;

/**
 * Binds a waiting crypto order row. The formatted getters take the root context so their text
 * comes from the app's string resources.
 */
public class CryptoOrderItemBindingImpl extends CryptoOrderItemBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The finalize button has an id but no expression, so it takes slot 6 after the five
        // bound text views.
        sViewsWithIds.put(R.id.finalize_button, 6);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * All bits set until the constructor's invalidateAll replaces it with 0x2, so
     * hasPendingBindings reports true from the start.
     */
    private long mDirtyFlags = -1L;
    public CryptoOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: 0 root, 1 id, 2 status, 3 price, 4 crypto amount, 5 date, 6 finalize
        // button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order of the bindings array: 6 goes to the finalize button, 3 to orderAmount, 4 to
     * orderCryptoAmount, 5 to orderDate, 1 to orderId and 2 to orderStatus.
     */
    private CryptoOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find each bound view.
        this.mboundView0.setTag(null);
        this.orderAmount.setTag(null);
        this.orderCryptoAmount.setTag(null);
        this.orderDate.setTag(null);
        this.orderId.setTag(null);
        this.orderStatus.setTag(null);
        // Stores this binding on the root, so binding the same view again returns it.
        setRootTag(root);
        // Runs last, after every view field is assigned, so the first pass finds all views set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; the 0x3 mask in executeBindings covers this bit, so a
                // full invalidation rewrites all five texts even with a null order.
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
        // Id 8 is cryptoOrder, the same id notified by setCryptoOrder; any other id returns false,
        // telling the caller this layout lacks that variable.
        if (8 == variableId) {
            setCryptoOrder((com.calletia.app.android.data.model.CryptoOrderResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCryptoOrder(@Nullable com.calletia.app.android.data.model.CryptoOrderResult CryptoOrder) {
        this.mCryptoOrder = CryptoOrder;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so changes inside a CryptoOrderResult do not rebind;
        // setCryptoOrder must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy then zero under the lock, so a setCryptoOrder arriving during this pass sets a
            // fresh bit and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cryptoOrderCryptoId = null;
        java.lang.String cryptoOrderCryptoStatus = null;
        java.lang.String cryptoOrderPriceWithSymbol = null;
        java.lang.String cryptoOrderCryptoAmountWithSymbol = null;
        java.lang.String cryptoOrderCreatedTimeString = null;
        com.calletia.app.android.data.model.CryptoOrderResult cryptoOrder = mCryptoOrder;

        // Example: after setCryptoOrder the flags are 0x1, and 0x1 & 0x3 = 0x1, so the texts are
        // read and written; with flags 0 nothing is touched.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null order leaves every text null, which clears the views.
                if (cryptoOrder != null) {
                    // read cryptoOrder.getCryptoId(context)
                    cryptoOrderCryptoId = cryptoOrder.getCryptoId(getRoot().getContext());
                    // read cryptoOrder.getCryptoStatus(context)
                    cryptoOrderCryptoStatus = cryptoOrder.getCryptoStatus(getRoot().getContext());
                    // read cryptoOrder.getPriceWithSymbol(context)
                    cryptoOrderPriceWithSymbol = cryptoOrder.getPriceWithSymbol(getRoot().getContext());
                    // read cryptoOrder.getCryptoAmountWithSymbol(context)
                    cryptoOrderCryptoAmountWithSymbol = cryptoOrder.getCryptoAmountWithSymbol(getRoot().getContext());
                    // read cryptoOrder.createdTimeString
                    cryptoOrderCreatedTimeString = cryptoOrder.getCreatedTimeString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmount, cryptoOrderPriceWithSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCryptoAmount, cryptoOrderCryptoAmountWithSymbol);
            // The date is the only text read without a context.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDate, cryptoOrderCreatedTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderId, cryptoOrderCryptoId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, cryptoOrderCryptoStatus);
        }
    }
    /* flag mapping
        flag 0 (0x1L): cryptoOrder
        flag 1 (0x2L): null
    flag mapping end*/
}
