/*
 * Renders a Balance into a single TextView inside a CardView root. The text is one formatted
 * string resource, text_balance_currency. It is filled in order with the nested Currency's
 * country, currency and symbol, followed by the Balance's balance string. setBalance and
 * invalidateAll only mark bits in mDirtyFlags and request a rebind. executeBindings consumes those
 * bits under the object lock before it reads the model.
 */
package com.calletia.app.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class RvItemBallanceBindingImpl extends RvItemBallanceBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public RvItemBallanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The two slots are 0 for the CardView root and 1 for tvBalance. No id table is needed
        // because both views carry binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private RvItemBallanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            );
        // The base class does not expose the root, so it is held here, and in this class it is
        // used only to clear its tag.
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBalance.setTag(null);
        setRootTag(root);
        // The 0x2 bit forces the first pass to format the string even when no Balance was ever
        // set.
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
        // Only the id that setBalance also passes to notifyPropertyChanged is accepted; any other
        // id returns false and changes nothing.
        if (2 == variableId) {
            setBalance((com.calletia.app.android.data.model.Balance) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBalance(@Nullable com.calletia.app.android.data.model.Balance Balance) {
        this.mBalance = Balance;
        // The bit is set under the lock that executeBindings uses to snapshot and clear it, so a
        // concurrent set is never lost.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen in one locked step; a setBalance that arrives during
            // formatting sets a new bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataModelGetBalanceString = null;
        com.calletia.app.android.data.model.Currency dataModelGetCurrency = null;
        java.lang.String dataModelGetSymbol = null;
        java.lang.String dataModelGetCountry = null;
        com.calletia.app.android.data.model.Balance dataModel = mBalance;
        java.lang.String dataModelGetCurrencyGetCurrency = null;
        java.lang.String androidStringTextBalanceCurrencyTvBalanceResourcesGetStringDataModelGetCountryDataModelGetCurrencyDataModelGetSymbolDataModelGetBalanceString = null;

        // The string is rebuilt on every pass in which either dirty bit is set. The resource's
        // placeholders must match the order of the four arguments passed: country, currency,
        // symbol, balance string.
        if ((dirtyFlags & 0x3L) != 0) {



            // The two null checks chain. A null Balance leaves currency null too, so all four
            // format arguments are null. A Balance without a Currency still supplies its balance
            // string, but passes null for country, currency and symbol.
            if (dataModel != null) {
                // read dataModel.currency
                dataModelGetCurrency = dataModel.getCurrency();
                // read dataModel.balanceString
                dataModelGetBalanceString = dataModel.getBalanceString();
            }


            if (dataModelGetCurrency != null) {
                // read dataModel.currency.country
                dataModelGetCountry = dataModelGetCurrency.getCountry();
                // read dataModel.currency.currency
                dataModelGetCurrencyGetCurrency = dataModelGetCurrency.getCurrency();
                // read dataModel.currency.symbol
                dataModelGetSymbol = dataModelGetCurrency.getSymbol();
            }


            // read @string/text_balance_currency(country, currency, symbol, balanceString)
            androidStringTextBalanceCurrencyTvBalanceResourcesGetStringDataModelGetCountryDataModelGetCurrencyDataModelGetSymbolDataModelGetBalanceString = tvBalance.getResources().getString(com.calletia.app.android.R.string.text_balance_currency, dataModelGetCountry, dataModelGetCurrencyGetCurrency, dataModelGetSymbol, dataModelGetBalanceString);
        }
        // Whatever getString produced is written, including the case where every argument was
        // null.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBalance, androidStringTextBalanceCurrencyTvBalanceResourcesGetStringDataModelGetCountryDataModelGetCurrencyDataModelGetSymbolDataModelGetBalanceString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): balance
        flag 1 (0x2L): null
    flag mapping end*/
}
