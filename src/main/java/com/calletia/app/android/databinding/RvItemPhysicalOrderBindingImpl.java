/*
 * Shows a TransactionResult in a card. setHistoryResult stores it, sets dirty bit 0x1 and requests
 * a rebind. executeBindings then reads the id, serial, title, status text, time, price and count,
 * formats each with a string resource and writes the results to six private text views. The status
 * text is green when the status is 1 and red otherwise. The dirty bits live in one long that is
 * read and written inside synchronized blocks; invalidateAll sets 0x2 to force a full pass.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

public class RvItemPhysicalOrderBindingImpl extends RvItemPhysicalOrderBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // The help button has no expression, so it is found by id into slot 7, after the root card in
    // slot 0 and the six bound text views in slots 1 to 6.
    sViewsWithIds.put(R.id.help_button, 7);
  }
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;
  /**
   * The six text views are kept only in private fields because the parent class exposes just the
   * help button.
   */
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView1;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView2;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView3;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView4;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView5;
  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView6;

  public RvItemPhysicalOrderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Eight slots, indices 0 to 7, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RvItemPhysicalOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[7]
        );
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
    this.mboundView2.setTag(null);
    this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
    this.mboundView5.setTag(null);
    this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
    this.mboundView6.setTag(null);
    setRootTag(root);
    // Schedules the first full binding, so the row is filled before any setHistoryResult call.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 alone forces a full pass, because executeBindings tests 0x3.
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
    // Accepts only the history-result variable's id; other ids return false. A value of another
    // type throws ClassCastException.
    if (15 == variableId) {
      setHistoryResult((com.calletia.app.android.data.model.TransactionResult) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setHistoryResult(@Nullable com.calletia.app.android.data.model.TransactionResult HistoryResult) {
    this.mHistoryResult = HistoryResult;
    synchronized(this) {
      // ORs the bit in so that any pending 0x2 is kept.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(15);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    int mboundView4AndroidColorHoloGreenDarkMboundView4AndroidColorHoloRedDark = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Takes and clears the flags under the lock, so a change made during this pass triggers a
      // new rebind.
      mDirtyFlags = 0;
    }
    // Reads the field once, so every text in this pass comes from the same result.
    com.calletia.app.android.data.model.TransactionResult historyResult = mHistoryResult;
    java.lang.String historyResultPrice = null;
    java.lang.String historyResultSerial = null;
    java.lang.String historyResultTitleString = null;
    java.lang.String mboundView3AndroidStringTextHistoryProductHistoryResultTitleString = null;
    java.lang.Integer historyResultId = null;
    java.lang.String historyResultStatusText = null;
    java.lang.Integer historyResultStatus = null;
    java.lang.String mboundView2AndroidStringTextHistorySerialRangeHistoryResultSerial = null;
    java.lang.String mboundView5AndroidStringTextHistoryTimeHistoryResultTime = null;
    boolean historyResultStatusInt1 = false;
    java.lang.Integer historyResultCount = null;
    java.lang.String historyResultTime = null;
    java.lang.String mboundView4AndroidStringTextHistoryStatusHistoryResultStatusText = null;
    java.lang.String mboundView1AndroidStringOrderIdPhysicalHistoryResultId = null;
    java.lang.String mboundView6AndroidStringPhysicalOrderPriceHistoryResultPriceContextHistoryResultCount = null;

    // Runs only when the result changed (0x1) or everything was invalidated (0x2).
    if ((dirtyFlags & 0x3L) != 0) {




                // read historyResult.time
                historyResultTime = (historyResult) != (null) ? historyResult.getTime() : null;
                // With a null result every read value stays null, so the format strings get null
                // arguments, and the null status unboxes to 0, which gives red text.
                if (historyResult != null) {
                    // read historyResult.serial
                    historyResultSerial = historyResult.getSerial();
                    // read historyResult.titleString
                    historyResultTitleString = historyResult.getTitleString();
                    // read historyResult.statusText
                    historyResultStatusText = historyResult.getStatusText();
                    // read historyResult.count
                    historyResultCount = historyResult.getCount();
                    // read historyResult.id
                    historyResultId = historyResult.getId();
                    // read historyResult.getPrice(getRoot().getContext())
                    historyResultPrice = historyResult.getPrice(getRoot().getContext());
                    // read historyResult.status
                    historyResultStatus = historyResult.getStatus();
                }


                // read @string/text_history_time
        mboundView5AndroidStringTextHistoryTimeHistoryResultTime = mboundView5.getResources().getString(R.string.text_history_time, historyResultTime);

                // read @string/text_history_serial_range
        mboundView2AndroidStringTextHistorySerialRangeHistoryResultSerial = mboundView2.getResources().getString(R.string.text_history_serial_range, historyResultSerial);
        // read @string/text_history_product
        mboundView3AndroidStringTextHistoryProductHistoryResultTitleString = mboundView3.getResources().getString(R.string.text_history_product, historyResultTitleString);
        // read @string/text_history_status
        mboundView4AndroidStringTextHistoryStatusHistoryResultStatusText = mboundView4.getResources().getString(R.string.text_history_status, historyResultStatusText);
        // read @string/order_id_physical
        mboundView1AndroidStringOrderIdPhysicalHistoryResultId = mboundView1.getResources().getString(R.string.order_id_physical, historyResultId);
        // read @string/physical_order_price
        mboundView6AndroidStringPhysicalOrderPriceHistoryResultPriceContextHistoryResultCount = mboundView6.getResources().getString(R.string.physical_order_price, historyResultPrice, historyResultCount);


                // read ViewDataBinding.safeUnbox(historyResult.status) == 1
                historyResultStatusInt1 = androidx.databinding.ViewDataBinding.safeUnbox(historyResultStatus) == 1;
        // Records the branch taken: 0x8 for status 1 and 0x4 otherwise. The colour chosen next
        // follows the same test; for example, status 1 resolves holo_green_dark and status 0 or 2
        // resolves holo_red_dark, both read through the view's resources.
        if((dirtyFlags & 0x3L) != 0) {
                    if(historyResultStatusInt1) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
        }


                // read ViewDataBinding.safeUnbox(historyResult.status) == 1 ? @android:color/holo_green_dark : @android:color/holo_red_dark
                mboundView4AndroidColorHoloGreenDarkMboundView4AndroidColorHoloRedDark = ((historyResultStatusInt1) ? (getColorFromResource(mboundView4, android.R.color.holo_green_dark)) : (getColorFromResource(mboundView4, android.R.color.holo_red_dark)));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Each format string takes the matching value as an argument; physical_order_price takes
        // two, the context-based price string and the count.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mboundView1AndroidStringOrderIdPhysicalHistoryResultId);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mboundView2AndroidStringTextHistorySerialRangeHistoryResultSerial);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, mboundView3AndroidStringTextHistoryProductHistoryResultTitleString);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, mboundView4AndroidStringTextHistoryStatusHistoryResultStatusText);
        // The colour is set on every pass, in both branches, so a recycled row never keeps the
        // previous row's colour.
        this.mboundView4.setTextColor(mboundView4AndroidColorHoloGreenDarkMboundView4AndroidColorHoloRedDark);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5AndroidStringTextHistoryTimeHistoryResultTime);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, mboundView6AndroidStringPhysicalOrderPriceHistoryResultPriceContextHistoryResultCount);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      0x1L: historyResult
      0x2L: invalidate all
      0x4L / 0x8L: historyResult.status == 1 ? @android:color/holo_green_dark : @android:color/holo_red_dark
    flag mapping end*/
}
