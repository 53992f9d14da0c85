/*
 * Shows one crypto order in a row. setCryptoOrder stores the order and raises a dirty bit;
 * executeBindings turns it into five texts and a visibility for the resend button. Four of the
 * getters take the root view's Context, so their text depends on the current resources. The resend
 * button is shown only when the order's status is 1 and its wallet is null, and the wallet is read
 * only after the status test passes. mDirtyFlags links the setter and the bind under this object's
 * lock.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calletia.app.android.R;

public class RvItemCryptoBindingImpl extends RvItemCryptoBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The help button has no binding expression, so mapBindings finds it by id and puts it in
        // slot 7, the last of the eight.
        sViewsWithIds.put(R.id.help_button, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    private long mDirtyFlags = -1L;
    public RvItemCryptoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 6 are the bound views and 7 is the help button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RvItemCryptoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices map to constructor order: 7 help, 3 amount, 4 crypto amount, 5 date, 1 id,
        // 2 status, 6 resend.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            );
        // helpButton is absent from this list because it was located by id, not by a binding tag.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.orderAmount.setTag(null);
        this.orderCryptoAmount.setTag(null);
        this.orderDate.setTag(null);
        this.orderId.setTag(null);
        this.orderStatus.setTag(null);
        this.resendButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit; the 0x3 mask in executeBindings tests it together
                // with 0x1.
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
        // Only id 8 is handled; any other id returns false.
        if (8 == variableId) {
            setCryptoOrder((com.calletia.app.android.data.model.CryptoOrderResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCryptoOrder(@Nullable com.calletia.app.android.data.model.CryptoOrderResult CryptoOrder) {
        // Repeated calls before the rebind runs only raise the same bit again, so the row is bound
        // once with the last order.
        this.mCryptoOrder = CryptoOrder;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during the bind
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String cryptoOrderCryptoId = null;
        java.lang.String cryptoOrderCryptoStatus = null;
        java.lang.Integer cryptoOrderStatus = null;
        com.calletia.app.android.data.model.CryptoOrderResult cryptoOrder = mCryptoOrder;
        java.lang.String cryptoOrderCryptoWallet = null;
        java.lang.String cryptoOrderCryptoAmountWithSymbol = null;
        java.lang.String cryptoOrderCreatedTimeString = null;
        boolean cryptoOrderStatusEquals1 = false;
        java.lang.String cryptoOrderPriceWithSymbol = null;

        if ((dirtyFlags & 0x3L) != 0) {

                if (cryptoOrder != null) {
                    // These four getters receive the root's Context; a null order leaves every
                    // value null.
                    cryptoOrderCryptoAmountWithSymbol = cryptoOrder.getCryptoAmountWithSymbol(getRoot().getContext());
                    cryptoOrderStatus = cryptoOrder.getStatus();
                    cryptoOrderCryptoId = cryptoOrder.getCryptoId(getRoot().getContext());
                    cryptoOrderCryptoStatus = cryptoOrder.getCryptoStatus(getRoot().getContext());
                    cryptoOrderCreatedTimeString = cryptoOrder.getCreatedTimeString();
                    cryptoOrderPriceWithSymbol = cryptoOrder.getPriceWithSymbol(getRoot().getContext());
                }

                // safeUnbox turns a null status into 0, so a missing order or status never equals
                // 1 and keeps the resend button hidden.
                cryptoOrderStatusEquals1 = androidx.databinding.ViewDataBinding.safeUnbox(cryptoOrderStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(cryptoOrderStatusEquals1) {
                        // 0x20 marks the status-1 branch, which needs the wallet, and 0x10 marks
                        // the other branch; these bits exist only in the local copy.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        // the wallet is only read when the status is 1
        boolean cryptoOrderCryptoWalletIsNull = false;
        // When this block is skipped, cryptoOrderCryptoWalletIsNull stays false; that cannot
        // change the && below, because the status test is already false then.
        if ((dirtyFlags & 0x20L) != 0) {

                if (cryptoOrder != null) {
                    cryptoOrderCryptoWallet = cryptoOrder.getCryptoWallet();
                }

                cryptoOrderCryptoWalletIsNull = cryptoOrderCryptoWallet == null;
        }
        // cryptoOrder.status == 1 ? cryptoOrder.getCryptoWallet() == null ? View.VISIBLE : View.GONE : View.GONE
        boolean cryptoOrderStatusEquals1CryptoOrderCryptoWalletIsNull = false;
        int resendButtonVisibility = 0;
        if((dirtyFlags & 0x3L) != 0) {
                // Status 1 with a null wallet gives true and a VISIBLE button; status 1 with a
                // wallet, or status 2, gives false and GONE.
                cryptoOrderStatusEquals1CryptoOrderCryptoWalletIsNull = cryptoOrderStatusEquals1 && cryptoOrderCryptoWalletIsNull;
            if((dirtyFlags & 0x3L) != 0) {
                if(cryptoOrderStatusEquals1CryptoOrderCryptoWalletIsNull) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            resendButtonVisibility = ((cryptoOrderStatusEquals1CryptoOrderCryptoWalletIsNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // All six views are written together, and only when the order or a full refresh changed.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderAmount, cryptoOrderPriceWithSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderCryptoAmount, cryptoOrderCryptoAmountWithSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderDate, cryptoOrderCreatedTimeString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderId, cryptoOrderCryptoId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.orderStatus, cryptoOrderCryptoStatus);
            this.resendButton.setVisibility(resendButtonVisibility);
        }
    }
}
