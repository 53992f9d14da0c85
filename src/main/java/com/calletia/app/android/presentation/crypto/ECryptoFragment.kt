/*
 * Lets the user enter a crypto amount, checks it against the limits of the first allowed currency,
 * and asks the view model to create an order. It also shows existing orders with paging and
 * pull-to-refresh. The view model's LiveData streams drive the screen: a new order result reloads
 * the list and opens the finalize screen, a new list page goes to the adapter, a validation event
 * opens the PIN dialog, and a PIN error opens an alert that offers a retry. One FinalizeFragment
 * is built in onCreate and reused for every navigation. Its finish callback reloads the order
 * list.
 */
package com.calletia.app.android.presentation.crypto

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import android.widget.ProgressBar
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentCryptoCurrencyBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.crypto.finalize.FinalizeFragment
import com.calletia.app.android.presentation.pincode.PinAction
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.CryptoViewModelFactory
import com.calletia.app.android.util.LimitDecimalValueFilter
import com.calletia.app.android.util.PaginationNestedScrollViewScrollListener
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.hideKeyboard
import com.calletia.app.android.data.model.CryptoOrderResult
import org.jetbrains.anko.bundleOf

class ECryptoFragment : BaseFragment<ECryptoViewModel, FragmentCryptoCurrencyBinding>() {

    override val toolbar: Toolbar? = null
    override val layoutId: Int = R.layout.fragment_crypto_currency
    override var title: String = context?.getString(R.string.ehome)?:""
    // Looked up on access, the view does not exist yet while the fragment is constructed
    override val progressBar: ProgressBar?
        get() = view?.findViewById(R.id.progress_bar)
    override var CLASS_NAME: String  = ECryptoFragment::class.java.simpleName
    /**
     * Assigned from outside this class. While it is null, every gotoFinalize call and the PIN
     * dialog's navigator reference are silently skipped through the safe call.
     */
    var navigator: NavigatorController? = null
    var finalizeFragment: FinalizeFragment? = null
    var cryptoOrderListAdapter: CryptoOrderListAdapter? = null
    /**
     * Built lazily on first access, which is the factory setup in onCreate. The context is
     * attached by then, so the user preference can be read.
     */
    private val repository: UserRepository by lazy {
        val userPreference = context?.appPref()?.userPreference
        UserRepositoryImpl.getInstance(userPreference)
    }
    companion object {
        val TAG = ECryptoFragment::class.java.simpleName
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mEventPreference = context?.appPref()?.eventPreference
        val mUserPreference = context?.appPref()?.userPreference
        viewModelFactory = CryptoViewModelFactory(repository,mEventPreference,mUserPreference)
        // A single instance with an empty arguments bundle is shared by the order-result observer
        // and the list's finalize button. Its callback clears and reloads the order list when the
        // finalize flow finishes.
        finalizeFragment = FinalizeFragment::class.java.newInstance().apply {
            arguments = bundleOf()
        }
        finalizeFragment?.setFinalizeCallback(object : FinalizeInterface{
            override fun onFinishCallback() {
                refreshOrderList()
            }
        })
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this
        viewModel.start(null)
        // Each order result first reloads the list from scratch, then opens finalize with that
        // same order, so the new order also appears in the list.
        viewModel.getCryptoOrderResult().observe(viewLifecycleOwner, Observer {
            refreshOrderList()
            if (finalizeFragment != null)
                navigator?.gotoFinalize(finalizeFragment!!,it)
            Log.e(TAG,"cryptoOrderResult $it")
        })
        viewModel.getCryptoOrdersList().observe(viewLifecycleOwner, Observer {
            cryptoOrderListAdapter?.swapData(it)
            Log.e(TAG,"cryptoOrderResult $it")
        })
        // The emitted value is ignored. Every emission opens the PIN dialog in verify mode.
        viewModel.getValidationSate().observe(viewLifecycleOwner, Observer {
            showPinDialog(PinAction.VERIFY)
        })
        viewModel.pinCodeErrorHappened.observe(viewLifecycleOwner, Observer {
            showPinErrorDialog()
        })
        viewModel.showSwipeRefreshLayout.observe(viewLifecycleOwner, Observer {
            binding.refreshLayout.isRefreshing = it
        })
        initRecyclerView()
        binding.cryptoAmountEditText.filters = arrayOf<InputFilter>(LimitDecimalValueFilter())
        // The second lambda parameter is the editor action id. The check accepts either a hardware
        // Enter key-down or the IME Done action. Returning false leaves the default editor
        // handling in place.
        binding.cryptoAmountEditText.setOnEditorActionListener { v, keyCode, event ->
            if ((event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER) && event.action == KeyEvent.ACTION_DOWN) || keyCode == EditorInfo.IME_ACTION_DONE) {
                createOrder()
            }
            false
        }
        binding.createOrder.setOnClickListener {
            createOrder()
        }
        binding.refreshLayout.setOnRefreshListener {
            // The spinner is turned on here explicitly, and the view model's
            // showSwipeRefreshLayout observer later switches it off through the same LiveData.
            viewModel.showSwipeRefreshLayout.value = true
            refreshPage()
        }
    }

    /**
     * Empty text shows "please type amount". Otherwise the amount is checked against the first
     * result's first allowed currency. For example, with min 10 and max 100, "5" fails the min
     * check, "150" fails the max check, and "50" sets the amount to 50.0 and creates the order.
     */
    private fun createOrder(){
        if (binding.cryptoAmountEditText.text.toString() !="") {
            binding.root.hideKeyboard()
            // Kotlin reads this as "(amount ?: 0.0) >= (minAmount ?: 0.0)", since the elvis
            // operator binds tighter than the comparison. Unparsable text counts as 0.0, and a
            // missing limit also falls back to 0.0, so with no currency data any amount of zero or
            // more passes.
            val min = binding.cryptoAmountEditText.text.toString().toDoubleOrNull()?:0.0 >= viewModel.getCryptoCurrencies().value?.results?.get(0)?.allowedCurrencies?.get(0)?.minAmount?:0.0
            if (min) {
                // This line uses the same elvis precedence as the min check. If maxAmount is
                // missing it becomes 0.0, so an amount of "5" gives 5.0 <= 0.0, which is false,
                // and the max message is shown.
                val max = binding.cryptoAmountEditText.text.toString().toDoubleOrNull() ?:0.0<= viewModel.getCryptoCurrencies().value?.results?.get(0)?.allowedCurrencies?.get(0)?.maxAmount?:0.0
                if (max) {
                    viewModel.setCryptoAmountValue(binding.cryptoAmountEditText.text.toString().toDoubleOrNull() ?:0.0)
                    viewModel.createCryptoOrder()
                } else {
                    viewModel.snackBarStringMessage.value =
                        Pair(true, getString(R.string.value_must_lower_than_max_value))
                }
            } else {
                viewModel.snackBarStringMessage.value =
                    Pair(true, getString(R.string.value_must_greater_than_min_value))
            }
        } else {
            viewModel.snackBarStringMessage.value =
                Pair(true, getString(R.string.please_type_amount))
        }

    }
    /**
     * The adapter's finalize button reuses the shared FinalizeFragment for the clicked order.
     * Paging is driven by the nested scroll view, not by the RecyclerView itself.
     */
    private fun initRecyclerView() {
        cryptoOrderListAdapter = CryptoOrderListAdapter()
        cryptoOrderListAdapter?.setListener(object: CryptoOrderInterface{
            override fun onFinalizeButtonClick(cryptoOrder: CryptoOrderResult) {
                if (finalizeFragment != null)
                    navigator?.gotoFinalize(finalizeFragment!!,cryptoOrder)
            }

        })
        binding.cryptoOrdersList.addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL));
        binding.cryptoOrdersList.apply {
            adapter = cryptoOrderListAdapter
        }
        binding.rootNestedScrollView.setOnScrollChangeListener(object : PaginationNestedScrollViewScrollListener() {
            override fun isLastPage(): Boolean {
                return viewModel.lastPage.value?:false
            }
            // showProgress doubles as the loading flag, so scrolling does not request another page
            // while one is still in flight.
            override fun isLoading(): Boolean {
                return viewModel.showProgress.value?:false
            }
            override fun loadMoreItems() {
                viewModel.loadCryptoOrders()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e(TAG,"onActivityResult $requestCode")
        super.onActivityResult(requestCode, resultCode, data)
    }
    /**
     * Any PIN dialog already under the same tag is removed in the same transaction, so only one
     * dialog is shown at a time. The navigator is handed over before show, and the view model
     * subscribes to the new instance to receive its result.
     */
    private fun showPinDialog(action: PinAction) {
        val ft = childFragmentManager.beginTransaction()
        val prev = childFragmentManager.findFragmentByTag(PinCodeDialog.CLASS_NAME)
        if (prev != null) {
            ft.remove(prev)
        }
        ft.addToBackStack(null)
        val pinCodeDialogFragment = PinCodeDialog.newInstance(action)
        pinCodeDialogFragment.navigatorController = navigator
        pinCodeDialogFragment.show(ft, PinCodeDialog.CLASS_NAME)
        viewModel.subscribePinCodeDialog(pinCodeDialogFragment)
    }
    /**
     * Positive reopens the PIN dialog in verify mode and then closes this alert. Negative only
     * cancels it.
     */
    private fun showPinErrorDialog(){
        context!!.let {
            val builder = AlertDialog.Builder(it)
                .setTitle(it.getString(R.string.incorrect_pin_code))
                .setMessage(it.getString(R.string.incorrect_pin_code_message))
                .setNegativeButton(it.getString(R.string.cancel)
                ) { dialogInterface, _ -> dialogInterface.cancel() }
                .setPositiveButton(it.getString(R.string.ok)
                ) { dialog, _ ->
                    showPinDialog(PinAction.VERIFY)
                     dialog.cancel()
                }
            val dialog = builder.create()
            dialog.setIconAttribute(android.R.attr.alertDialogIcon);
            // The button colors are set in the show listener because getButton returns the button
            // only once the dialog has been shown.
            dialog.setOnShowListener {
                val btnPositive = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                btnPositive.setTextColor(Color.parseColor("#00ff00"))
                btnPositive.setBackgroundColor(Color.parseColor("#00000000"))

            }
            dialog.show()
        }
    }
    /**
     * The adapter is emptied first so stale rows disappear, then the view model clears its own
     * list state and fetches again. This is used after an order is created or finalized.
     */
    fun refreshOrderList(){
        cryptoOrderListAdapter?.clearList()
       viewModel.clearAndGetCryptoOrdersList()
    }
    /**
     * The adapter is cleared the same way, but the reload goes through the view model's
     * refreshPage. Pull-to-refresh uses this path.
     */
    fun refreshPage(){
        cryptoOrderListAdapter?.clearList()
        viewModel.refreshPage()
    }
}
