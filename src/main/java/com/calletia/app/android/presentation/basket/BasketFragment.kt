package com.calletia.app.android.presentation.basket

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.model.Exchanges
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentBasketBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.base.SuggestionBasketObject
import com.calletia.app.android.presentation.pincode.PinAction
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.presentation.print.PosQPrintActivity
import com.calletia.app.android.presentation.print.PosVPrintActivity
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.BasketViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.hideKeyboard
import com.calletia.app.android.util.extensions.removeTrailingZero

/**
 * The basket and its checkout. It shows the products put in the basket (or, after a customer QR
 * scan, the products of the code), lets the user change quantities, choose how the codes are
 * delivered (SMS, WhatsApp, email or the POS printer), enter and repeat the address, confirm with
 * the PIN when the account needs one, accept a currency exchange when the balance is short, and
 * prints the bill of a printed order. The screen closes once a placed order has emptied the basket.
 */
class BasketFragment : BaseFragment<BasketViewModel, FragmentBasketBinding>() {

    override var CLASS_NAME: String = BasketFragment::class.java.simpleName
    override val layoutId: Int = R.layout.fragment_basket
    override var title: String = ""
    override val toolbar: Toolbar? = null

    /**
     * Without a view the binding cannot be read, so no progress bar is reported then.
     */
    override val progressBar: ProgressBar?
        get() = view?.let { binding.progressBar }

    var navigator: NavigatorController? = null

    /**
     * Lazy because requireContext() only works once the fragment is attached; the !! throws when
     * appPref() gives null.
     */
    private val repository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(requireContext().appPref()!!.userPreference)
    }

    private lateinit var adapter: BasketAdapter

    /** Whether the shown basket had rows; an emptied basket then closes the screen. */
    private var hadItems = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val prefs = requireContext().appPref()
        viewModelFactory = BasketViewModelFactory(repository, prefs?.eventPreference, prefs?.userPreference)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty QR basket means the basket was filled from a scanned customer code.
        if (viewModel.qrScanMode.value == null) {
            // Set only while unset: the view model outlives the view, so a recreated view keeps
            // the mode chosen the first time.
            viewModel.qrScanMode.value = !SuggestionBasketObject.subscribe().value.isNullOrEmpty()
        }
        binding.viewmodel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        adapter = BasketAdapter(basketItemListener)
        // A layout manager already on the list is kept; one is created only when none is set.
        if (binding.rvBasket.layoutManager == null) {
            binding.rvBasket.layoutManager = LinearLayoutManager(requireContext())
        }
        binding.rvBasket.adapter = adapter

        binding.toolbarLayout.backButton.setOnClickListener {
            it.hideKeyboard()
            activity?.onBackPressed()
        }

        viewModel.start(null)
        observeViewModel()
    }

    private fun observeViewModel() {
        // Read once when the observers are set up; a later change of qrScanMode does not switch
        // the shown list until the view is recreated.
        val qrMode = viewModel.qrScanMode.value == true

        viewModel.basket.observe(viewLifecycleOwner) { gifts ->
            if (!qrMode) showRows(gifts.orEmpty())
        }
        viewModel.suggestionBasket.observe(viewLifecycleOwner) { suggestions ->
            if (qrMode) showRows(suggestions.orEmpty())
        }

        viewModel.checkoutWay.observe(viewLifecycleOwner) { prefillAddress(it) }

        // A printed order needs no address: choosing the printer places it at once (a scanned
        // code's print order goes through its confirm step instead).
        viewModel.checkoutWay.observeNew { way ->
            if (way == CheckoutWay.PRINT && !qrMode) {
                // A short balance raises _exchangeMessage, which the observer below turns into a
                // rates request; otherwise the order is sent without exchange.
                viewModel.checkOrderCurrencyNeedExchange(
                    needExchange = { viewModel._exchangeMessage.value = true },
                    createOrder = {
                        viewModel.orderNeedExchange = false
                        viewModel.sendOrder(viewModel.createOrder())
                    }
                )
            }
        }

        // The first entry of the address is kept by the view model; the field is emptied so the
        // user types it a second time to confirm it.
        viewModel.confirmSate.observeNew { confirming ->
            if (confirming == true && viewModel.qrScanMode.value != true) {
                prefillAddress(viewModel.checkoutWay.value)
            }
        }

        viewModel.validationSate.observeNew { needsPin ->
            if (needsPin == true) showPinDialog()
        }

        viewModel.pinCodeErrorHappened.observeNew { wrongPin ->
            if (wrongPin == true) showPinErrorDialog()
        }

        viewModel.exchangeMessage.observeNew { needExchange ->
            if (needExchange == true) viewModel.getExchangeRates()
        }

        viewModel.showExchangeDialog.observeNew { exchange ->
            if (exchange != null) showExchangeDialog(exchange)
        }

        viewModel.productLimitError.observeNew { error ->
            error?.let { viewModel.snackBarStringMessage.value = true to limitErrorText(it) }
        }

        viewModel.printBill.observeNew { bill ->
            val act = activity ?: return@observeNew
            // A null bill is ignored, so clearing printBill prints nothing.
            if (bill == null) return@observeNew
            // Only the V and Q printers print; any other printer status skips the bill.
            when (viewModel.printerStatus.value) {
                AppConstant.PRINTER_STATUS.PRINTER_V ->
                    startActivity(PosVPrintActivity.newIntent(act, bill, false))
                AppConstant.PRINTER_STATUS.PRINTER_Q ->
                    startActivity(PosQPrintActivity.newIntent(act, bill, false))
                else -> {
                }
            }
        }
    }

    /**
     * Rows are either gifts or suggestions, hence the untyped list.
     */
    private fun showRows(rows: List<*>) {
        adapter.swapData(rows)
        if (rows.isNotEmpty()) {
            hadItems = true
        } else if (hadItems) {
            // The order went through (or the last product was removed): nothing is left to check
            // out.
            hadItems = false
            // Without a navigator the emptied screen stays open.
            navigator?.removeBasket()
        }
    }

    /**
     * Fills the address field for the delivery way: the scanned address in QR mode, the country
     * phone prefix for SMS and WhatsApp, nothing for email.
     */
    private fun prefillAddress(way: CheckoutWay?) {
        val text = if (viewModel.qrScanMode.value == true) {
            // After the user changes the delivery way in QR mode, the scanned address no longer
            // fits and the field is cleared.
            if (viewModel.changeCheckoutWay.value == true) ""
            else viewModel.suggestionBasket.value?.firstOrNull()?.address.orEmpty()
        } else when (way) {
            CheckoutWay.PHONE, CheckoutWay.WHATS_APP -> viewModel.phonePrefix.value.orEmpty()
            else -> ""
        }
        binding.etPhoneOrEmail.setText(text)
        // The cursor goes to the end, so typing continues after a prefilled phone prefix.
        binding.etPhoneOrEmail.setSelection(binding.etPhoneOrEmail.text?.length ?: 0)
    }

    private val basketItemListener = object : BasketAdapter.BasketItemListener {
        override fun onIncreaseClicked(eGift: EGift) {
            viewModel.increaseCardNumber(eGift)
        }

        override fun onDecreaseClicked(eGift: EGift) {
            viewModel.decreaseCardNumber(eGift)
        }

        override fun onRemoveClicked(eGift: EGift) {
            viewModel.removeItemFromBasket(eGift)
        }
    }

    private fun showPinDialog() {
        val ft = childFragmentManager.beginTransaction()
        // Only one PIN dialog at a time.
        childFragmentManager.findFragmentByTag(PinCodeDialog.CLASS_NAME)?.let { ft.remove(it) }
        // The dialog's transaction goes on the back stack, so back dismisses it.
        ft.addToBackStack(null)
        PinCodeDialog.newInstance(PinAction.VERIFY).apply {
            show(ft, PinCodeDialog.CLASS_NAME)
            // Subscribed after show so the view model receives the PIN typed in this instance.
            viewModel.subscribePinCodeDialog(this)
        }
    }

    private fun showPinErrorDialog() {
        val ctx = context ?: return
        AlertDialog.Builder(ctx)
            .setTitle(R.string.incorrect_pincode_error)
            .setMessage(R.string.incorrect_pincode_error_message)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
            .setPositiveButton(R.string.ok) { dialog, _ ->
                showPinDialog()
                dialog.cancel()
            }
            .create()
            .styled()
            .show()
    }

    /**
     * The balance in the basket's currency is short: offers to pay through an exchange at the given
     * rate; accepting places the order with the exchange.
     */
    private fun showExchangeDialog(exchange: Exchanges) {
        val ctx = context ?: return
        val from = exchange.fromCurrencyData
        val to = exchange.toCurrencyData
        val message = getString(
            R.string.exchange_from_to_value,
            from.currency.orEmpty(), from.symbol.orEmpty(), to.currency.orEmpty(), to.symbol.orEmpty()
        ) + "\n" + getString(R.string.rate_value, exchange.rate)
        AlertDialog.Builder(ctx)
            .setMessage(message)
            .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.cancel() }
            .setPositiveButton(R.string.confirm) { dialog, _ ->
                viewModel.createOrderWithExchange()
                dialog.dismiss()
            }
            .create()
            .styled()
            .show()
    }

    private fun limitErrorText(error: AppConstant.LimitError): String = when (error) {
        is AppConstant.LimitError.PriceNotValidError -> getString(R.string.price_is_not_valid)
        is AppConstant.LimitError.PriceError -> getString(
            R.string.limit_price_error,
            error.symbol.orEmpty(),
            error.price.toString().removeTrailingZero()
        )
        is AppConstant.LimitError.QuantityError -> getString(
            R.string.limit_quantity_error,
            error.quantity.toString().removeTrailingZero()
        )
    }

    /** The app's dialog look: alert icon, green positive button on a clear background. */
    private fun AlertDialog.styled(): AlertDialog = apply {
        setIconAttribute(android.R.attr.alertDialogIcon)
        setOnShowListener {
            // Runs on show, when the buttons exist; a missing positive button is skipped.
            getButton(DialogInterface.BUTTON_POSITIVE)?.apply {
                setTextColor(Color.parseColor("#00ff00"))
                setBackgroundColor(Color.parseColor("#00000000"))
            }
        }
    }

    /**
     * Observes values set from now on only: the value a LiveData already holds when the view is
     * (re)created is not acted on again, so a recreated screen does not reprint a bill or reopen a
     * dialog.
     */
    private fun <T> LiveData<T>.observeNew(onChanged: (T?) -> Unit) {
        // Only a stored non-null value is skipped. A stored null is still delivered, which is why
        // every handler checks for null.
        var skipStored = value != null
        observe(viewLifecycleOwner) {
            if (skipStored) {
                skipStored = false
            } else {
                onChanged(it)
            }
        }
    }
}
