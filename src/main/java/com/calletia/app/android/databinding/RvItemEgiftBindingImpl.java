/*
 * Fills one e-gift card item from an EGift. It sets the icon image, title and price, a fix-price
 * line with its color and visibility, an out-of-stock line, the favourite bookmark icon and
 * visibility, and whether the card is clickable. setEGift sets dirty bit 0x1 and invalidateAll
 * sets 0x2; executeBindings takes and clears them under the instance lock, then works on a local
 * copy of the flags. Bits above 0x3 that are OR'd into that copy record which side of each
 * condition was taken, and later blocks test them to read extra EGift properties only when a
 * branch needs them. All model-driven view writes happen in the final block guarded by 0x3.
 */
package com.calletia.app.android.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.calletia.app.android.R;
import com.calletia.app.android.data.model.EGift;
import com.calletia.app.android.presentation.base.BaseBindings;

public class RvItemEgiftBindingImpl extends RvItemEgiftBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // Only cv_icon is found by its id, in slot 7; the other views are found through binding
      // tags, which is why cvIcon is the one view whose tag the constructor leaves alone.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.cv_icon, 7);
  }
  // views
  @NonNull
  private final androidx.cardview.widget.CardView mboundView0;

  public RvItemEgiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
      // Eight slots: 0 root card, 1 card icon, 2 name, 3 price, 4 favourite, 5 out-of-stock text,
      // 6 fix-price text, 7 cv_icon, matching the casts below.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RvItemEgiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
          , (androidx.cardview.widget.CardView) bindings[7]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
          , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
          , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
          );
      this.imCardIcon.setTag(null);
      this.ivFavourite.setTag(null);
      this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
      this.mboundView0.setTag(null);
      this.tvCardName.setTag(null);
      this.tvFixPriceString.setTag(null);
      this.tvOutOfStock.setTag(null);
      this.tvPrice.setTag(null);
      setRootTag(root);
      // The invalidate bit makes the first executeBindings fill every view before any EGift is
      // set; with a null model the texts are null and the favourite shows the plain bookmark.
      invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the all-ones starting value with just the invalidate bit.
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

  @SuppressWarnings("unchecked")
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    // Only id 11 maps to a setter here; other ids return false.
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
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so changing an EGift that is already set does not rebind; call
    // setEGift again.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock, so a setEGift arriving mid-pass schedules a new pass rather
      // than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    EGift eGift = mEGift;
    boolean productAvailable = false;
    String eGiftImageString = null;
    String eGiftAvailableCardsTextString = null;
    Integer eGiftCardType = null;
    String eGiftTitleString = null;
    boolean eGiftAvailableCardTextNeeded = false;
    int fixPriceStringVisibility = 0;
    Drawable favouriteDrawable = null;
    boolean cardTypeOne = false;
    boolean priceFixNotEmpty = false;
    int fixPriceStringColor = 0;
    String priceFix = null;
    String priceString = null;

    if ((dirtyFlags & 0x3L) != 0) {
        Boolean eGiftFavorite = null;
        boolean eGiftFixPriceStringVisibility = false;
        // With a null eGift every read is skipped: the flags stay false, the strings null and the
        // card type null.
        if (eGift != null) {
            productAvailable = eGift.isProductAvailable();
            eGiftImageString = eGift.getImage();
            eGiftFavorite = eGift.isFavorite();
            eGiftAvailableCardsTextString = eGift.getAvailableCardsTextString(getRoot().getContext());
            eGiftCardType = eGift.getCardType();
            priceFix = eGift.getPriceFixString(getRoot().getContext());
            eGiftTitleString = eGift.getTitleString();
            priceString = eGift.priceString();
            eGiftAvailableCardTextNeeded = eGift.isAvailableCardTextNeeded();
            eGiftFixPriceStringVisibility = eGift.fixPriceStringVisibility(getRoot().getContext());
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each pair of bits marks the true or false side of a condition; for example 0x2000000
            // means the product is available, and it later enables the ratioProvided read.
            dirtyFlags |= productAvailable ? 0x2000000L : 0x1000000L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (eGiftAvailableCardTextNeeded) {
                dirtyFlags |= 0x8000L;
            }
            else {
                dirtyFlags |= 0x4000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= eGiftFixPriceStringVisibility ? 0x80L : 0x40L;
        }
        boolean favorite = ViewDataBinding.safeUnbox(eGiftFavorite);
        // safeUnbox turns a null favourite into false and a null card type into 0.
        int cardType = ViewDataBinding.safeUnbox(eGiftCardType);
        fixPriceStringVisibility = eGiftFixPriceStringVisibility ? View.VISIBLE : View.GONE;
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= favorite ? 0x8L : 0x4L;
        }
        // A null fix price counts as non-empty, so the text color becomes textColorThird. For an
        // empty string, priceFixNotEmpty is false, the color is colorAccent and the text falls
        // back to the available cards text.
        boolean priceFixEmpty = priceFix != null ? priceFix.isEmpty() : false;
        favouriteDrawable = AppCompatResources.getDrawable(ivFavourite.getContext(),
                favorite ? R.drawable.ic_bookmark_red : R.drawable.ic_bookmark);
        cardTypeOne = cardType == 1;
        priceFixNotEmpty = !priceFixEmpty;
        if ((dirtyFlags & 0x3L) != 0) {
            if (cardTypeOne) {
                dirtyFlags |= 0x200000000L;
            }
            else {
                dirtyFlags |= 0x100000000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (priceFixNotEmpty) {
                dirtyFlags |= 0x8000000L | 0x2000000000L;
            }
            else {
                dirtyFlags |= 0x4000000L | 0x1000000000L;
            }
        }
        fixPriceStringColor = getColorFromResource(tvFixPriceString,
                priceFixNotEmpty ? R.color.textColorThird : R.color.colorAccent);
    }

    boolean ratioProvided = false;
    boolean availableTextNeeded = false;
    boolean cardTypeOneOrThree = false;
    // The mask covers card type not 1 (0x100000000), product available (0x2000000) and card text
    // not needed (0x4000). ratioProvided is read for either of the last two, and
    // availableTextNeeded is set to its negation only for the last.
    if ((dirtyFlags & 0x102004000L) != 0) {
        if ((dirtyFlags & 0x2004000L) != 0) {
            if (eGift != null) {
                // read eGift.ratioProvided
                ratioProvided = eGift.isRatioProvided();
            }
            if ((dirtyFlags & 0x4000L) != 0) {
                // read !eGift.ratioProvided
                availableTextNeeded = !ratioProvided;
            }
        }
        if ((dirtyFlags & 0x100000000L) != 0) {
            if (eGift != null) {
                eGiftCardType = eGift.getCardType();
            }
            // Only reached when the type is not 1, so here this flag means type 3; type 1 is added
            // further down.
            cardTypeOneOrThree = ViewDataBinding.safeUnbox(eGiftCardType) == 3;
        }
    }

    // an empty fix price falls back to the available cards text
    String fixPriceText = (dirtyFlags & 0x3L) != 0
            ? (!priceFixNotEmpty ? eGiftAvailableCardsTextString : priceFix)
            : null;

    boolean availableWithRatio = false;
    // Combines the partial results: availableTextNeeded becomes cardTextNeeded or not
    // ratioProvided, availableWithRatio becomes productAvailable and ratioProvided, and
    // cardTypeOneOrThree covers types 1 and 3.
    if ((dirtyFlags & 0x3L) != 0) {
        if (eGiftAvailableCardTextNeeded) {
            availableTextNeeded = true;
        }
        availableWithRatio = productAvailable ? ratioProvided : false;
        if (cardTypeOne) {
            cardTypeOneOrThree = true;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= availableTextNeeded ? 0x80000000L : 0x40000000L;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (availableWithRatio) {
                dirtyFlags |= 0x800000000L;
            }
            else {
                dirtyFlags |= 0x400000000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (cardTypeOneOrThree) {
                dirtyFlags |= 0x200L;
            }
            else {
                dirtyFlags |= 0x100L;
            }
        }
    }
    else {
        availableWithRatio = false;
        cardTypeOneOrThree = false;
        availableTextNeeded = false;
    }

    boolean preOrderAvailable = false;
    boolean specialCardType = false;
    // Pre-order is read only when the product is available with a ratio (0x800000000), and type 4
    // is checked only when the type is neither 1 nor 3 (0x100).
    if ((dirtyFlags & 0x800000100L) != 0) {
        if ((dirtyFlags & 0x800000000L) != 0 && eGift != null) {
            // read eGift.preOrderAvailable
            preOrderAvailable = eGift.isPreOrderAvailable();
        }
        if ((dirtyFlags & 0x100L) != 0) {
            if (eGift != null) {
                eGiftCardType = eGift.getCardType();
            }
            specialCardType = ViewDataBinding.safeUnbox(eGiftCardType) == 4;
        }
    }

    int outOfStockVisibility = 0;
    if ((dirtyFlags & 0x3L) != 0) {
        // priceFixNotEmpty is reused here after the fix-price text and color were taken from it.
        // It becomes "fix price non-empty and available text needed", so the out-of-stock line
        // shows only when both hold. Example: fix price "10" with ratio provided and no card text
        // needed gives GONE.
        if (!availableTextNeeded) {
            priceFixNotEmpty = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= priceFixNotEmpty ? 0x20000L : 0x10000L;
        }
        outOfStockVisibility = !priceFixNotEmpty ? View.GONE : View.VISIBLE;
    }

    if ((dirtyFlags & 0x3L) != 0) {
        // specialCardType ends up true for types 1, 3 and 4, and preOrderAvailable survives only
        // when availableWithRatio holds.
        if (cardTypeOneOrThree) {
            specialCardType = true;
        }
        if (!availableWithRatio) {
            preOrderAvailable = false;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (specialCardType) {
                dirtyFlags |= 0x80000L;
            }
            else {
                dirtyFlags |= 0x40000L;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            if (preOrderAvailable) {
                dirtyFlags |= 0x800000L;
            }
            else {
                dirtyFlags |= 0x400000L;
            }
        }
    }
    else {
        specialCardType = false;
        preOrderAvailable = false;
    }

    boolean supperImmediate = false;
    boolean canWritePrice = false;
    // supperImmediate is read only when pre-order is off (0x400000), and canWritePrice only when
    // the type is not special (0x40000).
    if ((dirtyFlags & 0x440000L) != 0) {
        if ((dirtyFlags & 0x400000L) != 0) {
            if (eGift != null) {
                // read eGift.supperImmediate
                supperImmediate = eGift.isSupperImmediate();
            }
            if ((dirtyFlags & 0x400000L) != 0) {
                if (supperImmediate) {
                    dirtyFlags |= 0x20000000L;
                }
                else {
                    dirtyFlags |= 0x10000000L;
                }
            }
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            if (eGift != null) {
                // read eGift.canWritePrice
                canWritePrice = eGift.getCanWritePrice();
            }
            if ((dirtyFlags & 0x40000L) != 0) {
                if (canWritePrice) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    dirtyFlags |= 0x400L;
                }
            }
        }
    }

    // ratioProvided is read again when supperImmediate holds, because the earlier read only
    // happened for an available product or when card text was not needed.
    if ((dirtyFlags & 0x20000000L) != 0 && eGift != null) {
        ratioProvided = eGift.isRatioProvided();
    }

    boolean writablePrice = false;
    if ((dirtyFlags & 0x800L) != 0) {
        if (eGift != null) {
            eGiftCardType = eGift.getCardType();
        }
        // With canWritePrice true, the price is writable for any type other than 1; the next block
        // clears it when canWritePrice is false.
        writablePrice = ViewDataBinding.safeUnbox(eGiftCardType) != 1;
    }
    if ((dirtyFlags & 0x40000L) != 0) {
        if (!canWritePrice) {
            writablePrice = false;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            if (writablePrice) {
                dirtyFlags |= 0x200000L;
            }
            else {
                dirtyFlags |= 0x100000L;
            }
        }
    }
    else {
        writablePrice = false;
    }

    // card is clickable when pre-order is available, or when it is supper immediate with a ratio
    boolean cardClickable = (dirtyFlags & 0x3L) != 0
            ? preOrderAvailable ? true : (dirtyFlags & 0x400000L) == 0 || !supperImmediate ? false : ratioProvided
            : false;

    boolean writablePriceNotTypeThree = false;
    if ((dirtyFlags & 0x200000L) != 0) {
        if (eGift != null) {
            eGiftCardType = eGift.getCardType();
        }
        // Narrows further to a writable price and a type other than 3.
        writablePriceNotTypeThree = ViewDataBinding.safeUnbox(eGiftCardType) != 3;
    }
    if ((dirtyFlags & 0x40000L) != 0) {
        if (!writablePrice) {
            writablePriceNotTypeThree = false;
        }
        if ((dirtyFlags & 0x40000L) != 0) {
            if (writablePriceNotTypeThree) {
                dirtyFlags |= 0x2000L;
            }
            else {
                dirtyFlags |= 0x1000L;
            }
        }
    }
    else {
        writablePriceNotTypeThree = false;
    }

    boolean favouriteHidden = (dirtyFlags & 0x2000L) != 0
            && ViewDataBinding.safeUnbox(eGift != null ? eGift.getCardType() : eGiftCardType) != 4;
    // Outside the non-special path, or without a writable price on a type other than 3, this rule
    // does not hide the favourite.
    if ((dirtyFlags & 0x40000L) == 0 || !writablePriceNotTypeThree) {
        favouriteHidden = false;
    }
    int favouriteVisibility = 0;
    if ((dirtyFlags & 0x3L) != 0) {
        // Net effect: the favourite is GONE for types 1, 3 and 4, or for any other type whose
        // canWritePrice is true. Example: type 2 with canWritePrice false stays VISIBLE.
        if (specialCardType) {
            favouriteHidden = true;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            dirtyFlags |= favouriteHidden ? 0x20L : 0x10L;
        }
        favouriteVisibility = favouriteHidden ? View.GONE : View.VISIBLE;
    }

      if ((dirtyFlags & 0x3L) != 0) {

          // The placeholder drawable is passed for both drawable arguments of
          // BaseBindings.setImageResource.
          BaseBindings.setImageResource(this.imCardIcon, eGiftImageString, AppCompatResources.getDrawable(imCardIcon.getContext(), R.drawable.ic_placeholder), AppCompatResources.getDrawable(imCardIcon.getContext(), R.drawable.ic_placeholder));
          ImageViewBindingAdapter.setImageDrawable(this.ivFavourite, favouriteDrawable);
          this.ivFavourite.setVisibility(favouriteVisibility);
          this.mboundView0.setClickable(cardClickable);
          TextViewBindingAdapter.setText(this.tvCardName, eGiftTitleString);
          TextViewBindingAdapter.setText(this.tvFixPriceString, fixPriceText);
          this.tvFixPriceString.setTextColor(fixPriceStringColor);
          this.tvFixPriceString.setVisibility(fixPriceStringVisibility);
          // The out-of-stock line shows the same available cards text that the fix-price line
          // falls back to.
          TextViewBindingAdapter.setText(this.tvOutOfStock, eGiftAvailableCardsTextString);
          this.tvOutOfStock.setVisibility(outOfStockVisibility);
          TextViewBindingAdapter.setText(this.tvPrice, priceString);
      }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
