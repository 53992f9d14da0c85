/*
 * Shows an Order on a card. setEOrder stores the order, sets a dirty bit and requests a rebind.
 * executeBindings then reads the id, time, contact info, total price and status, formats them with
 * string resources and writes them to the text views and the resend button. One long of dirty
 * bits, read and written inside synchronized blocks, records what changed: invalidateAll and
 * setEOrder set bits, and executeBindings takes and clears them in one step. Status 0 shows the
 * pending text, status 1 shows resend and is the only status that enables the button, and any
 * other value shows reject.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

public class RvItemEorderBindingImpl extends RvItemEorderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Views with an id but no binding expression are found by id and placed in slots 6 to 8 of the
    // bindings array, after the root card (slot 0) and the five bound views (slots 1 to 5).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier, 6);
    sViewsWithIds.put(R.id.bt_details, 7);
    sViewsWithIds.put(R.id.help_button, 8);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public RvItemEorderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the view tree and fills a 9-slot array, indices 0 to 8, which the private
    // constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RvItemEorderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.Barrier) bindings[6]
        , (androidx.appcompat.widget.AppCompatButton) bindings[7]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    // Clears the layout tags that mapBindings used to find the bound views, which frees each
    // view's tag for other use.
    this.btResend.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.tvOrderID.setTag(null);
    this.tvOrderPhoneNumber.setTag(null);
    this.tvOrderPrice.setTag(null);
    this.tvOrderTime.setTag(null);
    // Links the root view to this binding so that a later lookup on that view returns this
    // instance.
    setRootTag(root);
    // Schedules the first full binding. Without it the views keep their layout defaults until
    // setEOrder is called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns instead of ORing: 0x2 alone is enough, because executeBindings tests 0x3 and so
        // redoes every view.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any nonzero bit means a pass is still due, including the all-ones value the field starts
      // with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Accepts only the order variable's id; any other id returns false. A value that is not an
    // Order throws ClassCastException.
    if (12 == variableId) {
      setEOrder((com.calletia.app.android.data.model.Order) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setEOrder(@Nullable com.calletia.app.android.data.model.Order EOrder) {
    this.mEOrder = EOrder;
    synchronized(this) {
      // ORs the bit in so that other pending bits are kept.
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of the change first, then queues the rebind that applies it.
    notifyPropertyChanged(12);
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
      // Copying and zeroing the flags under the lock means a setEOrder that runs during this pass
      // sets new bits and gets its own pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Reads the field once, so every value bound in this pass comes from the same order even if
    // setEOrder runs meanwhile.
    com.calletia.app.android.data.model.Order eOrder = mEOrder;
    boolean eOrderStatusInt0 = false;
    boolean eOrderStatusInt1 = false;
    java.lang.String resendButtonTextString = null;
    java.lang.String eOrderStatusInt1ResendReject = null;
    java.lang.String eOrderTime = null;
    java.lang.String eOrderContactInfo = null;
    java.lang.String tvOrderIDResourcesGetStringTvOrderIDAndroidStringOrderIdGetIdString = null;
    java.lang.Integer eOrderStatus = null;
    java.lang.String tvOrderPriceResourcesGetStringTvOrderPricerelease = null;
    int eOrderId = 0;
    java.lang.String eOrderTotalPrice = null;
    int eOrderStatusSafeUnbox = 0;
    java.lang.String tvOrderTimeResourcesGetStringTvOrderTimerelease = null;

    // 0x3 covers an order change (0x1) and invalidateAll (0x2); if neither bit is set, nothing is
    // read or written.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null order the locals keep their defaults: null strings, id 0 and a null
                // status, which safeUnbox turns into 0. The card then shows the pending text with
                // the button disabled, and the format strings get null or 0 as arguments.
                if (eOrder != null) {
                    // read eOrder.time
                    eOrderTime = eOrder.getTime();
                    // read eOrder.getContactInfo(context)
                    eOrderContactInfo = eOrder.getContactInfo(getRoot().getContext());
                    // read eOrder.status
                    eOrderStatus = eOrder.getStatus();
                    // read eOrder.id
                    eOrderId = eOrder.getId();
                    // read eOrder.totalPrice
                    eOrderTotalPrice = eOrder.getTotalPrice();
                }
                // read @string/order_time
        tvOrderTimeResourcesGetStringTvOrderTimerelease = tvOrderTime.getResources().getString(R.string.order_time, eOrderTime);
        // read ViewDataBinding.safeUnbox(eOrder.status)
        eOrderStatusSafeUnbox = androidx.databinding.ViewDataBinding.safeUnbox(eOrderStatus);
        // read @string/order_id
        tvOrderIDResourcesGetStringTvOrderIDAndroidStringOrderIdGetIdString = tvOrderID.getResources().getString(R.string.order_id, eOrderId);
        // read @string/text_order_price
        tvOrderPriceResourcesGetStringTvOrderPricerelease = tvOrderPrice.getResources().getString(R.string.text_order_price, eOrderTotalPrice);


                // read (ViewDataBinding.safeUnbox(eOrder.status) == 0)
                eOrderStatusInt0 = (eOrderStatusSafeUnbox) == (0);
                // read (ViewDataBinding.safeUnbox(eOrder.status) == 1)
                eOrderStatusInt1 = (eOrderStatusSafeUnbox) == (1);


        // Records the branch taken: 0x20 for status 0 and 0x10 otherwise. Only the 0x10 case needs
        // the resend or reject string. Example: status 2 sets 0x10, then 0x4 because the status is
        // not 1, and the button reads reject.
        if((dirtyFlags & 0x3L) != 0) {
                    if(eOrderStatusInt0) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
        }
        if((dirtyFlags & 0x10L) != 0) {
                    if(eOrderStatusInt1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
        }
        if((dirtyFlags & 0x3L) != 0) {
                    if(eOrderStatusInt1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
        }
    }
    // Skipped when the status is 0, because the pending text is used and the resend or reject
    // string is never needed.
    if ((dirtyFlags & 0x10L) != 0) {
                // read ViewDataBinding.safeUnbox(eOrder.status) == 1 ? @string/resend : @string/reject
                eOrderStatusInt1ResendReject = ((eOrderStatusInt1) ? (btResend.getResources().getString(R.string.resend)) : (btResend.getResources().getString(R.string.reject)));
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // read ViewDataBinding.safeUnbox(eOrder.status) == 0 ? @string/pending : the text above
            resendButtonTextString = ((eOrderStatusInt0) ? (btResend.getResources().getString(R.string.pending)) : (eOrderStatusInt1ResendReject));
            // Only status 1 enables the button. Status 0, a null order and any other value leave
            // it disabled, so a recycled row cannot keep an earlier enabled state.
            this.btResend.setEnabled(eOrderStatusInt1);
        // Every bound view is written on each pass that has 0x1 or 0x2 set, so no field keeps a
        // value from a previous order.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.btResend, resendButtonTextString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderID, tvOrderIDResourcesGetStringTvOrderIDAndroidStringOrderIdGetIdString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPhoneNumber, eOrderContactInfo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPrice, tvOrderPriceResourcesGetStringTvOrderPricerelease);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, tvOrderTimeResourcesGetStringTvOrderTimerelease);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: eOrder
      0x2L: invalidate all
      0x4L / 0x8L: eOrder.status == 1 ? @string/resend : @string/reject
      0x10L / 0x20L: eOrder.status == 0 ? @string/pending : resend/reject text
      0x40L / 0x80L: eOrder.status == 1 ? true : false
    flag mapping end*/
}
