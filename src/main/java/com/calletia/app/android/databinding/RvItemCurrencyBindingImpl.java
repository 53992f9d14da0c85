/*
 * Shows one currency exchange in a card list item. It has a currency text view built from the from
 * and to currency names and symbols, and a rate text view; each is formatted from a string
 * resource through that view's resources. setExchange stores the model, sets dirty bit 0x1 and
 * schedules a rebind, while invalidateAll sets bit 0x2 instead. executeBindings later takes and
 * clears those bits under the instance lock, reads the model through null checks, and writes both
 * texts when either bit was set.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

public class RvItemCurrencyBindingImpl extends RvItemCurrencyBinding {

    /**
     * Both are null because the layout has no included layouts and no views that must be found by
     * id; mapBindings locates all three views from their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RvItemCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots: 0 is the root card, 1 the currency text and 2 the rate text,
        // matching the casts in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RvItemCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields; there are none, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags drops the markers mapBindings read, and setRootTag then ties this
        // binding to the root view.
        this.currencyTextView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.rateTextView.setTag(null);
        setRootTag(root);
        // Marking everything dirty here makes the first executeBindings fill both texts even if
        // setExchange is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR replaces the all-ones starting value of the field with
                // the single invalidate bit; executeBindings tests mask 0x3, so this bit alone
                // refreshes both texts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock the setters and executeBindings use, so a bit set by a
            // setter on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 13 belongs to this layout; any other id returns false so the caller knows the
        // variable was not taken.
        if (13 == variableId) {
            setExchange((com.calletia.app.android.data.model.Exchanges) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setExchange(@Nullable com.calletia.app.android.data.model.Exchanges Exchange) {
        // A null exchange is accepted: executeBindings then formats the rate as 0.0 and passes
        // null currency names and symbols.
        this.mExchange = Exchange;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so changing fields inside an Exchanges that is already set does not
        // rebind; setExchange must be called again.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying then zeroing under the lock means a setExchange that runs during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String exchangeFromCurrencyDataCurrency = null;
        double exchangeRate = 0.0;
        com.calletia.app.android.data.model.Exchanges exchange = mExchange;
        java.lang.String exchangeToCurrencyDataCurrency = null;
        com.calletia.app.android.data.model.CurrencyData exchangeFromCurrencyData = null;
        com.calletia.app.android.data.model.CurrencyData exchangeToCurrencyData = null;
        java.lang.String exchangeToCurrencyDataSymbol = null;
        java.lang.String exchangeFromCurrencyDataSymbol = null;
        java.lang.String rateTextViewResourcesGetStringRateValueExchangeRate = null;
        java.lang.String currencyTextViewResourcesGetStringExchangeFromToValueExchangeFromCurrencyDataCurrencyExchangeFromCurrencyDataSymbolExchangeToCurrencyDataCurrencyExchangeToCurrencyDataSymbol = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null exchange all three reads are skipped, so the rate stays 0.0 and both
                // currency data objects stay null.
                if (exchange != null) {
                    // read exchange.toCurrencyData
                    exchangeToCurrencyData = exchange.getToCurrencyData();
                    // read exchange.rate
                    exchangeRate = exchange.getRate();
                    // read exchange.fromCurrencyData
                    exchangeFromCurrencyData = exchange.getFromCurrencyData();
                }


                // A missing toCurrencyData leaves its currency and symbol null; they are still
                // passed as arguments to the resource format.
                if (exchangeToCurrencyData != null) {
                    // read exchange.toCurrencyData.currency
                    exchangeToCurrencyDataCurrency = exchangeToCurrencyData.getCurrency();
                    // read exchange.toCurrencyData.symbol
                    exchangeToCurrencyDataSymbol = exchangeToCurrencyData.getSymbol();
                }
                // read @{context.getResources().getString(R.string.rate_value, exchange.rate)}
                rateTextViewResourcesGetStringRateValueExchangeRate = rateTextView.getResources().getString(R.string.rate_value, exchangeRate);


                if (exchangeFromCurrencyData != null) {
                    // read exchange.fromCurrencyData.symbol
                    exchangeFromCurrencyDataSymbol = exchangeFromCurrencyData.getSymbol();
                    // read exchange.fromCurrencyData.currency
                    exchangeFromCurrencyDataCurrency = exchangeFromCurrencyData.getCurrency();
                }
                // read @{context.getResources().getString(R.string.exchange_from_to_value, exchange.fromCurrencyData.currency, exchange.fromCurrencyData.symbol, exchange.toCurrencyData.currency, exchange.toCurrencyData.symbol)}
                currencyTextViewResourcesGetStringExchangeFromToValueExchangeFromCurrencyDataCurrencyExchangeFromCurrencyDataSymbolExchangeToCurrencyDataCurrencyExchangeToCurrencyDataSymbol = currencyTextView.getResources().getString(R.string.exchange_from_to_value, exchangeFromCurrencyDataCurrency, exchangeFromCurrencyDataSymbol, exchangeToCurrencyDataCurrency, exchangeToCurrencyDataSymbol);
        }
        // The same mask gates the writes, so the views are touched only when the exchange changed
        // or everything was invalidated.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.currencyTextView, currencyTextViewResourcesGetStringExchangeFromToValueExchangeFromCurrencyDataCurrencyExchangeFromCurrencyDataSymbolExchangeToCurrencyDataCurrencyExchangeToCurrencyDataSymbol);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rateTextView, rateTextViewResourcesGetStringRateValueExchangeRate);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): exchange
        flag 1 (0x2L): null
    flag mapping end*/
}
