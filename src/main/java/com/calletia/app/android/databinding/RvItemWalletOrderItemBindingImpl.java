/*
 * Binds one OrderItems line of a wallet order into four text views: name, unit price, count and
 * total. setOrderItem stores the item and sets flag 0x1, and invalidateAll sets 0x2. Either flag
 * makes the next executeBindings pass read the item's getters and write all four texts. The dirty
 * flags are read and changed only under the object's lock, so a flag set during a pass is not
 * lost. The divider is found by its id and gets no value.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

/**
 * Writes an OrderItems entry of a wallet order into four text views; the divider is kept only as
 * a reference.
 */
public class RvItemWalletOrderItemBindingImpl extends RvItemWalletOrderItemBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The divider has an id but no expression, so it takes slot 5, after the root at 0 and the
    // four bound text views at 1 to 4.
    sViewsWithIds.put(R.id.vi_divider, 5);
  }
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public RvItemWalletOrderItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // There are six slots: root, name, unit price, count, total and divider.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private RvItemWalletOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The slots reach the fields by their layout position, not in argument order: count is slot 3,
    // name 1, total 4 and unit price 2.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (android.view.View) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCount.setTag(null);
    this.tvName.setTag(null);
    this.tvTotalPrice.setTag(null);
    this.tvUnitPrice.setTag(null);
    setRootTag(root);
    // This replaces the all-ones start value of mDirtyFlags with 0x2 and asks for a rebind, so the
    // first pass writes every view even before an item is set.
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
    // 18 is the id of the orderItem variable; any other id is left alone and reported as not set.
    if (18 == variableId) {
      setOrderItem((com.calletia.app.android.data.model.OrderItems) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setOrderItem(@Nullable com.calletia.app.android.data.model.OrderItems OrderItem) {
    this.mOrderItem = OrderItem;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count is 0, so no field change ever
    // triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and zeroed in one locked step, so a set that lands during this pass
      // sets a new flag and gets its own pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.calletia.app.android.data.model.OrderItems orderItem = mOrderItem;
    java.lang.String orderItemTitleString = null;
    java.lang.String stringValueOfOrderItemItemCount = null;
    java.lang.String orderItemTotalPrice = null;
    java.lang.String orderItemSellerPriceString = null;
    // This stays 0 when orderItem is null, so the count view then shows "0" while the other three
    // views get null text.
    int orderItemItemCount = 0;

    if ((dirtyFlags & 0x3L) != 0) {

                if (orderItem != null) {
                    // read orderItem.sellerPriceString
                    orderItemSellerPriceString = orderItem.getSellerPriceString();
                    // read orderItem.itemCount
                    orderItemItemCount = orderItem.getItemCount();
                    // read orderItem.totalPrice
                    orderItemTotalPrice = orderItem.getTotalPrice();
                    // read orderItem.titleString
                    orderItemTitleString = orderItem.getTitleString();
                }


                // read Integer.toString(orderItem.itemCount)
                stringValueOfOrderItemItemCount = java.lang.Integer.toString(orderItemItemCount);
    }
    // The mask 0x3 covers both the item flag and invalidate all, so either one rewrites all four
    // views together.
    if ((dirtyFlags & 0x3L) != 0) {

        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, stringValueOfOrderItemItemCount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, orderItemTitleString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotalPrice, orderItemTotalPrice);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnitPrice, orderItemSellerPriceString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: orderItem
      0x2L: invalidate all
    flag mapping end*/
}
