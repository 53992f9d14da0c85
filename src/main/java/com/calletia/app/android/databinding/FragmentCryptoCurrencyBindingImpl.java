/*
 * Applies ECryptoViewModel state to the crypto currency views by tracking changed inputs in a bit
 * mask and recomputing only the affected view properties. setViewModel, invalidateAll and the
 * three observed LiveData callbacks each set a bit and lead to a rebind. executeBindings then
 * takes and clears the mask under the object lock, reads the model and re-registers each LiveData
 * it reads. It then writes the derived texts, hint, clickability and visibilities. Bit 0x10 means
 * everything, 0x8 a new model, and 0x1, 0x2 and 0x4 new currencies, progress and commission-rate
 * values.
 */
package com.calletia.app.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calletia.app.android.R;

public class FragmentCryptoCurrencyBindingImpl extends FragmentCryptoCurrencyBinding {

    /**
     * The layout has no included bindings, so mapBindings needs no include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives views that carry no binding expressions, only IDs, the slots 9 to 13 of the bindings
     * array. Views with expressions fill slots 0 to 8 and are found through their layout tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.crypto_root_layout, 9);
        sViewsWithIds.put(R.id.root_nested_scroll_view, 10);
        sViewsWithIds.put(R.id.root, 11);
        sViewsWithIds.put(R.id.crypto_info_text, 12);
        sViewsWithIds.put(R.id.crypto_orders_list, 13);
    }

    /**
     * Group in slot 1 with no public field. Its visibility is the only property this binding
     * writes to it.
     */
    @NonNull
    private final androidx.constraintlayout.widget.Group mboundView1;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x10 before
     * any pass runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentCryptoCurrencyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the 14 views, by tag or by ID, into an array indexed by slot; the private
        // constructor then casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentCryptoCurrencyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three tracked fields match localFieldIds 0 to 2 in onFieldChange. Each array slot is
        // cast to the view type of the matching parameter.
        super(bindingComponent, root, 3
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.core.widget.NestedScrollView) bindings[10]
            );
        // Clears the tags the layout used to mark bound views now that mapBindings has found them.
        // The root view instead receives this binding through setRootTag.
        this.createOrder.setTag(null);
        this.cryptoAmountEditText.setTag(null);
        this.cryptoCommissionText.setTag(null);
        this.cryptoMaximumText.setTag(null);
        this.cryptoMinimumText.setTag(null);
        this.cryptoRateText.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.Group) bindings[1];
        this.mboundView1.setTag(null);
        this.progressBar.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every bound view gets an initial value. Until setViewModel
        // runs, those values are computed from a null model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough because every mask tested in executeBindings includes
                // 0x10, so older bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work left.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the id this binding uses for viewModel, the same id setViewModel passes to
        // notifyPropertyChanged. Any other id is ignored and reported as not set.
        if (22 == variableId) {
            setViewModel((com.calletia.app.android.presentation.crypto.ECryptoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.calletia.app.android.presentation.crypto.ECryptoViewModel ViewModel) {
        // The field is written before the flag, so the pass the flag triggers reads the new model.
        // Bit 0x8 reruns every section that reads the model, which also moves the LiveData
        // registrations onto the new model's objects.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration in executeBindings: 0 for
        // currencies, 1 for progress, 2 for commission rates. Returning true lets the base class
        // schedule a rebind; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCryptoCurrencies((androidx.lifecycle.LiveData<com.calletia.app.android.data.model.CryptoMarketCurrenciesResult>) object, fieldId);
            case 1 :
                return onChangeViewModelShowProgress((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelCommissionRates((androidx.lifecycle.LiveData<com.calletia.app.android.data.model.CommissionRatesResult>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelCryptoCurrencies(androidx.lifecycle.LiveData<com.calletia.app.android.data.model.CryptoMarketCurrenciesResult> ViewModelCryptoCurrencies, int fieldId) {
        // Only fieldId 0, which the LiveData observer reports on a value change, marks bit 0x1.
        // Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as the currencies handler, marking bit 0x2 for the progress flag.
     */
    private boolean onChangeViewModelShowProgress(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelShowProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule again, marking bit 0x4 for the commission rates.
     */
    private boolean onChangeViewModelCommissionRates(androidx.lifecycle.LiveData<com.calletia.app.android.data.model.CommissionRatesResult> ViewModelCommissionRates, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking a snapshot and clearing it under the lock means changes that arrive during this
        // pass set fresh bits and produce another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived local starts at null, false or 0; 0 equals View.VISIBLE.
        java.lang.String viewModelCryptoCurrenciesCryptoCurrencyMedium = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelShowProgress = null;
        com.calletia.app.android.presentation.crypto.ECryptoViewModel viewModel = mViewModel;
        java.lang.String viewModelCryptoCurrenciesCryptoCurrencyAmountHint = null;
        com.calletia.app.android.data.model.CryptoMarketCurrenciesResult viewModelCryptoCurrenciesValue = null;
        java.lang.Boolean viewModelShowProgressValue = null;
        boolean viewModelShowProgressValueBoolean = false;
        java.lang.String viewModelCryptoCurrenciesCryptoCurrencyRate = null;
        androidx.lifecycle.LiveData<com.calletia.app.android.data.model.CommissionRatesResult> viewModelCommissionRates = null;
        boolean viewModelShowProgressViewModelCommissionRatesViewModelShowProgressValueBooleanJavaLangObjectNull = false;
        java.lang.String viewModelCryptoCurrenciesCryptoCurrencyMaximum = null;
        com.calletia.app.android.data.model.CommissionRatesResult viewModelCommissionRatesValue = null;
        boolean viewModelCommissionRatesValueJavaLangObjectNull = false;
        int viewModelShowProgressViewVISIBLEViewGONE = 0;
        int viewModelShowProgressViewModelCommissionRatesViewVISIBLEViewGONE = 0;
        java.lang.String viewModelCommissionRatesGetCommissionRatesViewModelCommissionRatesGetCommissionRates = null;
        androidx.lifecycle.LiveData<com.calletia.app.android.data.model.CryptoMarketCurrenciesResult> viewModelCryptoCurrencies = null;

        // 0x1f is the union of all input bits, so model values are read only when some input
        // changed.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x10 | 0x8 | 0x1: a full refresh, a new model or a new currencies value.
            if ((dirtyFlags & 0x19L) != 0) {

                    // read viewModel.cryptoCurrencies
                    if (viewModel != null) {
                        // read viewModel.cryptoCurrencies
                        viewModelCryptoCurrencies = viewModel.getCryptoCurrencies();
                    }
                    // Observes the current currencies LiveData in slot 0, or drops the old
                    // registration when it is null. Later value changes then set bit 0x1.
                    updateLiveDataRegistration(0, viewModelCryptoCurrencies);


                    if (viewModelCryptoCurrencies != null) {
                        // read viewModel.cryptoCurrencies.getValue()
                        viewModelCryptoCurrenciesValue = viewModelCryptoCurrencies.getValue();
                    }


                    // With no model, no LiveData or no value yet, all four strings stay null, so
                    // the hint and the three texts are cleared. The Context comes from the root
                    // view.
                    if (viewModelCryptoCurrenciesValue != null) {
                        // read viewModel.cryptoCurrencies.getValue().getCryptoCurrencyMaximum(getRoot().getContext())
                        viewModelCryptoCurrenciesCryptoCurrencyMaximum = viewModelCryptoCurrenciesValue.getCryptoCurrencyMaximum(getRoot().getContext());
                        // read viewModel.cryptoCurrencies.getValue().getCryptoCurrencyMedium(getRoot().getContext())
                        viewModelCryptoCurrenciesCryptoCurrencyMedium = viewModelCryptoCurrenciesValue.getCryptoCurrencyMedium(getRoot().getContext());
                        // read viewModel.cryptoCurrencies.getValue().getCryptoCurrencyRate()
                        viewModelCryptoCurrenciesCryptoCurrencyRate = viewModelCryptoCurrenciesValue.getCryptoCurrencyRate();
                        // read viewModel.cryptoCurrencies.getValue().getCryptoCurrencyAmountHint(getRoot().getContext())
                        viewModelCryptoCurrenciesCryptoCurrencyAmountHint = viewModelCryptoCurrenciesValue.getCryptoCurrencyAmountHint(getRoot().getContext());
                    }
            }
            // 0x1e adds the commission bit 0x4 to the progress inputs because the group's
            // visibility depends on both.
            if ((dirtyFlags & 0x1eL) != 0) {



                    // read viewModel.showProgress
                    if (viewModel != null) {
                        // read viewModel.showProgress
                        viewModelShowProgress = viewModel.getShowProgress();
                    }
                    updateLiveDataRegistration(1, viewModelShowProgress);


                    if (viewModelShowProgress != null) {
                        // read viewModel.showProgress.getValue()
                        viewModelShowProgressValue = viewModelShowProgress.getValue();
                    }


                    // read true ^ viewModel.showProgress.getValue()
                    viewModelShowProgressValueBoolean = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowProgressValue);
                // The local is inverted: true when progress is not shown, and a null progress
                // value unboxes to false, which also gives true. Example: showProgress false gives
                // true, so createOrder is clickable and the bar is GONE. showProgress true gives
                // false, so the button stops taking clicks and the bar is VISIBLE.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelShowProgressValueBoolean) {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x40L;
                    }

                    // read viewModel.showProgress.getValue() ? View.VISIBLE : View.GONE
                    viewModelShowProgressViewVISIBLEViewGONE = (viewModelShowProgressValueBoolean) ? (android.view.View.GONE) : (android.view.View.VISIBLE);
                }
                // Bit 0x400 marks that progress is off. Only in that case does the commission
                // value decide the group's visibility, and the bit drives the block after the
                // outer check.
                if((dirtyFlags & 0x1eL) != 0) {
                    if(viewModelShowProgressValueBoolean) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
            }
            // 0x1c is 0x10 | 0x8 | 0x4: the inputs of the commission text.
            if ((dirtyFlags & 0x1cL) != 0) {



                    // read viewModel.commissionRates
                    if (viewModel != null) {
                        // read viewModel.commissionRates
                        viewModelCommissionRates = viewModel.getCommissionRates();
                    }
                    // Observes the commission LiveData in slot 2 so its changes set bit 0x4.
                    updateLiveDataRegistration(2, viewModelCommissionRates);


                    if (viewModelCommissionRates != null) {
                        // read viewModel.commissionRates.getValue()
                        viewModelCommissionRatesValue = viewModelCommissionRates.getValue();
                    }
                    // Without a value, the commission text is cleared. The string is built with
                    // the root view's Context.
                    if (viewModelCommissionRatesValue != null) {
                        // read viewModel.commissionRates.getValue().getCommissionRates(getRoot().getContext())
                        viewModelCommissionRatesGetCommissionRatesViewModelCommissionRatesGetCommissionRates = viewModelCommissionRatesValue.getCommissionRates(getRoot().getContext());
                    }
            }
        }
        // commission rates are only needed while no progress is shown
        if ((dirtyFlags & 0x400L) != 0) {

                // read viewModel.commissionRates
                if (viewModel != null) {
                    // Read again here because this block can run while 0x1c is clear. For example,
                    // when only bit 0x2 changed, the earlier commission locals are still null.
                    viewModelCommissionRates = viewModel.getCommissionRates();
                }
                updateLiveDataRegistration(2, viewModelCommissionRates);

                if (viewModelCommissionRates != null) {
                    // read viewModel.commissionRates.getValue()
                    viewModelCommissionRatesValue = viewModelCommissionRates.getValue();
                }

                // read viewModel.commissionRates.getValue() != null
                viewModelCommissionRatesValueJavaLangObjectNull = (viewModelCommissionRatesValue) != (null);
        }
        // The group is VISIBLE only when progress is off and a commission value exists. Example:
        // showProgress false with a value gives VISIBLE, and false without a value gives GONE.
        // showProgress true gives GONE without looking at the commission value.
        if ((dirtyFlags & 0x1eL) != 0) {

                // read true ^ viewModel.showProgress.getValue() ? viewModel.commissionRates.getValue() != null : false
                viewModelShowProgressViewModelCommissionRatesViewModelShowProgressValueBooleanJavaLangObjectNull = (viewModelShowProgressValueBoolean) ? (viewModelCommissionRatesValueJavaLangObjectNull) : (false);
            if((dirtyFlags & 0x1eL) != 0) {
                if(viewModelShowProgressViewModelCommissionRatesViewModelShowProgressValueBooleanJavaLangObjectNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                viewModelShowProgressViewModelCommissionRatesViewVISIBLEViewGONE = (viewModelShowProgressViewModelCommissionRatesViewModelShowProgressValueBooleanJavaLangObjectNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Each write below runs under the same mask, or one it contains, that computed its value.
        // Locals left at their defaults are therefore never applied.
        if ((dirtyFlags & 0x19L) != 0) {

            this.cryptoAmountEditText.setHint(viewModelCryptoCurrenciesCryptoCurrencyAmountHint);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cryptoMaximumText, viewModelCryptoCurrenciesCryptoCurrencyMaximum);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cryptoMinimumText, viewModelCryptoCurrenciesCryptoCurrencyMedium);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cryptoRateText, viewModelCryptoCurrenciesCryptoCurrencyRate);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // The button stays clickable while progress is hidden, including when the progress
            // value is null.
            this.createOrder.setClickable(viewModelShowProgressValueBoolean);
            this.progressBar.setVisibility(viewModelShowProgressViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cryptoCommissionText, viewModelCommissionRatesGetCommissionRatesViewModelCommissionRatesGetCommissionRates);
        }
        if ((dirtyFlags & 0x1eL) != 0) {

            this.mboundView1.setVisibility(viewModelShowProgressViewModelCommissionRatesViewVISIBLEViewGONE);
        }
    }
}
