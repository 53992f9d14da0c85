package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

/**
 * Writes one Wallet entry into five text views. The amount and items colours and the order items
 * click are set by WalletItemAdapter, which finds those views by id.
 */
public class RvItemWalletBindingImpl extends RvItemWalletBinding {

  /**
   * No included layouts, so mapBindings creates no nested bindings for this row.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The icon and the order items button have ids but no expression: slots 6 and 7, after the
    // root at 0 and the five bound text views at 1 to 5.
    sViewsWithIds.put(R.id.iv_icon, 6);
    sViewsWithIds.put(R.id.order_items, 7);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public RvItemWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots: root, five text views, icon and button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  /**
   * The casts follow the slot numbers: the icon at 6 and the button at 7 from sViewsWithIds, and
   * the five text views at 1 to 5 from their layout tags. Changing a slot on one side alone breaks
   * a cast at inflation.
   */
  private RvItemWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    // The layout tags were needed only while mapBindings located the views. Clearing them leaves
    // the tags free; the root is marked again by setRootTag.
    this.mboundView0.setTag(null);
    this.tvAmount.setTag(null);
    this.tvCardType.setTag(null);
    this.tvItems.setTag(null);
    this.tvOrderId.setTag(null);
    this.tvTime.setTag(null);
    setRootTag(root);
    // The first pass runs even if no Wallet is ever set. With a null wallet all five views get
    // null text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only the invalidate-all bit (0x2) is kept; any pending wallet bit is dropped because a
        // full pass covers it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any bit left by setWallet or invalidateAll means a pass is still due.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 24 is the id of the wallet variable; any other id is refused.
    if (24 == variableId) {
      setWallet((com.calletia.app.android.data.model.Wallet) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setWallet(@Nullable com.calletia.app.android.data.model.Wallet Wallet) {
    this.mWallet = Wallet;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the wallet property are told first. requestRebind only schedules the pass; the
    // views change when pending bindings execute.
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags under the lock means a setWallet during this pass sets a fresh
    // bit and schedules another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String walletAmountString = null;
    java.lang.String walletAmountTypeText = null;
    java.lang.String walletItem = null;
    java.lang.String walletOrderId = null;
    java.lang.String walletTime = null;
    com.calletia.app.android.data.model.Wallet wallet = mWallet;

    // Either bit rewrites all five views; there is no per-field update.
    if ((dirtyFlags & 0x3L) != 0) {

        if (wallet != null) {
          // read wallet.amountString
          walletAmountString = wallet.getAmountString();
          // read wallet.amountTypeText
          walletAmountTypeText = wallet.getAmountTypeText();
          // read wallet.item
          walletItem = wallet.getItem();
          // read wallet.orderId
          walletOrderId = wallet.getOrderId();
          // read wallet.time
          walletTime = wallet.getTime();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
      // api target 1

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAmount, walletAmountString);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCardType, walletAmountTypeText);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItems, walletItem);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, walletOrderId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, walletTime);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): wallet
      flag 1 (0x2L): null
  flag mapping end*/
}
