/*
 * Wires the order detail layout to its Order variable. It locates the bound views by binding tag
 * or resource id, keeps a bitmask of what changed, and on each pass formats the order's id, time,
 * total and contact text and enables the resend button by status. setOrder sets a dirty bit and
 * requests a rebind; executeBindings later takes the bits under the object lock and writes the
 * views. The included toolbar binding is invalidated, checked, given the lifecycle owner and
 * executed together with this one, so the two stay in step.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.Order;
import com.calletia.app.android.presentation.order.detail.OrderDetailViewModel;

public class FragmentOrderDetailBindingImpl extends FragmentOrderDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Sixteen binding slots. Slot 0 is the root, whose included toolbar_layout binding goes into
    // slot 6.
    sIncludes = new ViewDataBinding.IncludedLayouts(16);
    sIncludes.setIncludes(0, 
        new String[] {"toolbar_layout"},
        new int[] {6},
        new int[] {R.layout.toolbar_layout});
    // Views without expressions are found by resource id and placed in slots 7 to 15. Slots 1 to 5
    // hold the views that carry binding tags.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_main_title, 7);
    sViewsWithIds.put(R.id.tv_items_title, 8);
    sViewsWithIds.put(R.id.tv_name, 9);
    sViewsWithIds.put(R.id.tv_unit_price, 10);
    sViewsWithIds.put(R.id.tv_count, 11);
    sViewsWithIds.put(R.id.tv_total_price, 12);
    sViewsWithIds.put(R.id.vi_divider, 13);
    sViewsWithIds.put(R.id.rv_order_items, 14);
    sViewsWithIds.put(R.id.barrier, 15);
  }

  /**
   * Keeps the root ConstraintLayout so that its binding tag can be cleared.
   */
  @NonNull
  private final ConstraintLayout mboundView0;

  /**
   * Starts with every bit set; the constructor's call to invalidateAll then narrows it to 0x8.
   */
  private long mDirtyFlags = -1L;

  public FragmentOrderDetailBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings walks the root view once and fills a 16-element array, indexed by the slot
    // numbers in the static tables.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private FragmentOrderDetailBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The local field count is 1 because one observed slot, index 0, is used for the toolbar
    // binding. Each array index here must match the slot assigned in the static block.
    super(bindingComponent, root, 1
        , (androidx.constraintlayout.widget.Barrier) bindings[15]
        , (androidx.appcompat.widget.AppCompatButton) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (com.calletia.app.android.databinding.ToolbarLayoutBinding) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (android.view.View) bindings[13]
        );
    // Clearing these tags removes the markers that mapBindings used to find the bound views.
    this.btResend.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Registers the toolbar as a child binding, so it is tied to this binding's rebinding.
    setContainedBinding(this.toolbarLayout);
    this.tvOrderId.setTag(null);
    this.tvOrderPhone.setTag(null);
    this.tvOrderTime.setTag(null);
    this.tvTotal.setTag(null);
    // Stores this binding on the root view, so it can be looked up from that view later.
    setRootTag(root);
    // Marks everything dirty, so the first pass writes the current order, or empty values if no
    // order is set.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the invalidate-all bit. It falls inside the 0xa mask in executeBindings, so every
        // text and the button are rewritten.
        mDirtyFlags = 0x8L;
    }
    toolbarLayout.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // A pending toolbar rebind also counts as pending here.
    if (toolbarLayout.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than these two returns false, telling the caller that this layout has no such
    // variable.
    if (17 == variableId) {
      setOrder((com.calletia.app.android.data.model.Order) variable);
    }
    else if (23 == variableId) {
      setViewmodel((com.calletia.app.android.presentation.order.detail.OrderDetailViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Every call sets bit 0x2, notifies observers of id 17 and schedules a pass, even when the order
   * is the same one or is null.
   */
  public void setOrder(@Nullable Order Order) {
    this.mOrder = Order;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  /**
   * Only stores the reference. executeBindings never reads mViewmodel, so nothing is marked dirty
   * and no rebind is requested.
   */
  public void setViewmodel(@Nullable OrderDetailViewModel Viewmodel) {
    this.mViewmodel = Viewmodel;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarLayout.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeToolbarLayout((com.calletia.app.android.databinding.ToolbarLayoutBinding) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means all of the toolbar's properties changed. Bit 0x1 on its own misses the 0xa
   * mask, so such a pass only re-executes the toolbar binding.
   */
  private boolean onChangeToolbarLayout(ToolbarLayoutBinding ToolbarLayout, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and clearing under the lock means a setOrder that arrives mid-pass sets fresh bits
    // and triggers another pass, instead of being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int mOrderId = 0;
    java.lang.String mOrderTime = null;
    boolean viewmodelIsOrderSent = false;
    com.calletia.app.android.data.model.Order order = mOrder;
    java.lang.String mOrderContactInfo = null;
    java.lang.String OrderTotalPrice = null;
    java.lang.String tvOrderIdAndroidStringOrderIdMOrderId = null;
    java.lang.Integer orderStatus = null;
    java.lang.String tvTotalAndroidStringTextOrderPriceOrderTotalPrice = null;
    java.lang.String tvOrderTimeAndroidStringOrderTimeMOrderTime = null;

    // 0xa is 0x8 | 0x2, so this block runs after invalidateAll or setOrder.
    if ((dirtyFlags & 0xaL) != 0) {



        // With a null order the id stays 0, the status unboxes to 0 and the text values stay null,
        // so the resend button ends up disabled.
        if (order != null) {
            // read order.status
            orderStatus = order.getStatus();
            // read order.id
            mOrderId = order.getId();
            // read order.getContactInfo(getRoot().getContext())
            mOrderContactInfo = order.getContactInfo(getRoot().getContext());
            // read order.totalPrice
            OrderTotalPrice = order.getTotalPrice();
            // read order.time
            mOrderTime = order.getTime();
        }


        // read ViewDataBinding.safeUnbox(order.status)
        int orderStatusValue = ViewDataBinding.safeUnbox(orderStatus);



        // read @string/order_id
        tvOrderIdAndroidStringOrderIdMOrderId = tvOrderId.getResources().getString(R.string.order_id, mOrderId);
        // read @string/text_order_price
        tvTotalAndroidStringTextOrderPriceOrderTotalPrice = tvTotal.getResources().getString(R.string.text_order_price, OrderTotalPrice);
        // read @string/order_time
        tvOrderTimeAndroidStringOrderTimeMOrderTime = tvOrderTime.getResources().getString(R.string.order_time, mOrderTime);

        // resend is only enabled while the order status is 1
        viewmodelIsOrderSent = orderStatusValue == 1;

        if((dirtyFlags & 0xaL) != 0) {
            if(viewmodelIsOrderSent) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
    }

    if ((dirtyFlags & 0xaL) != 0) {

        // For example, an order with status 1 and id 42 enables the button and formats order_id
        // with 42. Any other status disables the button.
        this.btResend.setEnabled(viewmodelIsOrderSent);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderId, tvOrderIdAndroidStringOrderIdMOrderId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderPhone, mOrderContactInfo);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderTime, tvOrderTimeAndroidStringOrderTimeMOrderTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, tvTotalAndroidStringTextOrderPriceOrderTotalPrice);
    }
    // Runs outside the 0xa check, so the toolbar binding executes on every pass, including passes
    // triggered only by bit 0x1.
    executeBindingsOn(toolbarLayout);
  }
}
