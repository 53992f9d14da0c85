package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.EGift;
import com.calletia.app.android.presentation.base.BaseBindings;

/**
 * Binds one EGift whose price the user types (a range card). Dirty bit 0x1 marks a new EGift and
 * 0x2 a full invalidation. The card itself stays clickable: the adapter owns its click listener.
 */
public class RvItemRangeEgiftBindingImpl extends RvItemRangeEgiftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // cv_icon and the barrier have no expression, so they are found by id in slots 7 and 8,
      // after the six bound views in slots 1 to 6.
      sViewsWithIds.put(R.id.cv_icon, 7);
      sViewsWithIds.put(R.id.barrier, 8);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public RvItemRangeEgiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Nine slots: the root at 0, six bound views at 1 to 6, cv_icon at 7 and the barrier at 8.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private RvItemRangeEgiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Casts follow the superclass constructor's parameter order, not slot order, so slots appear
      // out of sequence.
      super(bindingComponent, root, 0
          , (androidx.constraintlayout.widget.Barrier) bindings[8]
          , (androidx.cardview.widget.CardView) bindings[7]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
          );
      // Tags are cleared on the root and the six bound views, not on cv_icon or the barrier.
      this.imCardIcon.setTag(null);
      this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
      this.mboundView0.setTag(null);
      this.tvCardName.setTag(null);
      this.tvDiscountPrice.setTag(null);
      this.tvFixPriceString.setTag(null);
      this.tvOutOfStock.setTag(null);
      this.tvPrice.setTag(null);
      setRootTag(root);
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any pending 0x1 bit with 0x2; executeBindings tests 0x3, so the EGift is still
        // read.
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // 11 is the id of the eGift variable, the one EGiftAdapter passes.
    if (11 == variableId) {
      setEGift((EGift) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setEGift(@Nullable EGift EGift) {
    this.mEGift = EGift;
    synchronized(this) {
      // Set under the lock that executeBindings uses to read and clear the flags, so the bit is
      // not lost.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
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
      // Snapshot and clear together, so an EGift set during the pass sets a fresh bit and
      // schedules another.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    EGift eGift = mEGift;
    String eGiftImage = null;
    String eGiftTitleString = null;
    String eGiftPriceString = null;
    String eGiftDiscountString = null;
    String eGiftAvailableCardsTextString = null;
    String eGiftPriceFixString = null;
    // With a null EGift these defaults hold: discount, fee line and out-of-stock line are all
    // GONE, and every text is null.
    boolean eGiftFixPriceStringVisibility = false;
    boolean eGiftAvailableCardTextNeeded = false;
    boolean eGiftRatioProvided = false;
    int tvDiscountPriceVisibility = 0;
    int tvFixPriceStringVisibility = 0;
    int tvOutOfStockVisibility = 0;
    String fixPriceText = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (eGift != null) {
            // read eGift.image
            eGiftImage = eGift.getImage();
            // read eGift.getTitleString()
            eGiftTitleString = eGift.getTitleString();
            // read eGift.priceString()
            eGiftPriceString = eGift.priceString();
            // read eGift.discountString(context)
            eGiftDiscountString = eGift.discountString(getRoot().getContext());
            // read eGift.getAvailableCardsTextString(context)
            eGiftAvailableCardsTextString = eGift.getAvailableCardsTextString(getRoot().getContext());
            // read eGift.getPriceFixString(context)
            eGiftPriceFixString = eGift.getPriceFixString(getRoot().getContext());
            // read eGift.fixPriceStringVisibility(context)
            eGiftFixPriceStringVisibility = eGift.fixPriceStringVisibility(getRoot().getContext());
            // read eGift.availableCardTextNeeded
            eGiftAvailableCardTextNeeded = eGift.isAvailableCardTextNeeded();
            // read eGift.ratioProvided
            eGiftRatioProvided = eGift.isRatioProvided();
        }

        // An empty discount label takes no room.
        tvDiscountPriceVisibility = (eGiftDiscountString == null || eGiftDiscountString.isEmpty()) ? View.GONE : View.VISIBLE;
        // As in rv_item_egift: with no fee text the fee line shows the available cards text
        // instead, and the separate out-of-stock line is then not needed.
        boolean priceFixEmpty = eGiftPriceFixString == null || eGiftPriceFixString.isEmpty();
        fixPriceText = priceFixEmpty ? eGiftAvailableCardsTextString : eGiftPriceFixString;
        // Visibility depends only on fixPriceStringVisibility, not on whether the chosen text is
        // empty.
        tvFixPriceStringVisibility = eGiftFixPriceStringVisibility ? View.VISIBLE : View.GONE;
        // Example: fee text present, cards text not needed and ratio provided gives GONE; the same
        // with no ratio gives VISIBLE. Empty fee text always gives GONE.
        tvOutOfStockVisibility = (!priceFixEmpty && (eGiftAvailableCardTextNeeded || !eGiftRatioProvided)) ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Runs for a null EGift too, passing a null image; both drawable arguments are the same
        // placeholder, resolved from the icon's context each pass.
        BaseBindings.setImageResource(this.imCardIcon, eGiftImage, AppCompatResources.getDrawable(imCardIcon.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(imCardIcon.getContext(), R.drawable.ic_placeholder));
        TextViewBindingAdapter.setText(this.tvCardName, eGiftTitleString);
        TextViewBindingAdapter.setText(this.tvDiscountPrice, eGiftDiscountString);
        this.tvDiscountPrice.setVisibility(tvDiscountPriceVisibility);
        TextViewBindingAdapter.setText(this.tvFixPriceString, fixPriceText);
        this.tvFixPriceString.setVisibility(tvFixPriceStringVisibility);
        // The out-of-stock line always receives the cards text, even while it is hidden.
        TextViewBindingAdapter.setText(this.tvOutOfStock, eGiftAvailableCardsTextString);
        this.tvOutOfStock.setVisibility(tvOutOfStockVisibility);
        TextViewBindingAdapter.setText(this.tvPrice, eGiftPriceString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): eGift
      flag 1 (0x2L): null
  flag mapping end*/
}
