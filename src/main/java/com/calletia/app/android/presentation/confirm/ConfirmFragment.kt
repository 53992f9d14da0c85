/*
 * A bottom sheet that shows one `ServerResponse` either for confirmation or, when `index` is 1, as
 * a read-only check summary. `newInstance` sets `index`, `data` and `resultListener`, and
 * `onCreate` turns them into the ViewModel factory. `onViewCreated` binds the ViewModel and wires
 * the confirm button, the amount field and the price list. Amount edits go through
 * `amountTextChanged`, which writes the price into `viewModel.receivedCardInfo.product` and
 * toggles `canConfirm` and the HTML price message. Confirming opens the PIN dialog when
 * `pinCodeNeeded` is true and otherwise calls `onConfirmClicked("")`, and observers set in
 * `onActivityCreated` close the sheet, sometimes after offering to print.
 */
package com.calletia.app.android.presentation.confirm

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.text.HtmlCompat
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.data.model.Suggestion
import com.calletia.app.android.data.model.SimpleDataModel
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentConfirmBinding
import com.calletia.app.android.presentation.barcode.ZXingMakeBarcode
import com.calletia.app.android.presentation.base.BaseBottomSheetDialogFragment
import com.calletia.app.android.presentation.confirm.price.PriceListener
import com.calletia.app.android.presentation.pincode.PinAction
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.presentation.print.PosVPrintActivity
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.ConfirmViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.removeTrailingZero
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class ConfirmFragment : BaseBottomSheetDialogFragment<ConfirmViewModel, FragmentConfirmBinding> {
    override var CLASS_NAME: String = this::class.java.simpleName
    override var title: String = "Confirm"
    override val layoutId: Int
        get() = R.layout.fragment_confirm
    override val toolbar: Toolbar? = null
    override val progressBar: ProgressBar
        get() = requireView().findViewById(R.id.progress_bar)

    /**
     * Mode switch: 1 makes the confirm button only dismiss and fills the list with check details,
     * and any other value runs the confirm flow.
     */
    var index = 0
    var suggestionArrayAdapter : ArrayAdapter<String>? = null
    /**
     * Held only in memory and not in the fragment arguments, so a fragment rebuilt through the
     * no-arg constructor has null here and `onCreate` backs out.
     */
    private var data: ServerResponse? = null

    /**
     * Lazy, so `context` is read on first use rather than at construction, when no context is
     * attached yet.
     */
    private val repository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(context?.appPref()?.userPreference)
    }

    private var resultListener: ResultListener? = null

    constructor()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context?.appPref()?.userPreference?.let { userPreference ->
            val token = userPreference.getValue("TKN", "") as String
            data?.let {
                // The factory is set here, before `onViewCreated` first reads `viewModel`.
                viewModelFactory = ConfirmViewModelFactory(
                    it, index, repository, context?.appPref()?.eventPreference, context?.appPref()?.userPreference, token)
            } ?: run {
                // Without data there is nothing to confirm, so the screen backs out. If the user
                // preference is null, this whole block is skipped.
                activity?.onBackPressed()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Peek height follows the measured height of the sheet
        dialog?.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet = bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
            // Throws if the sheet container is not found in the dialog.
            val parent = bottomSheet!!.parent as CoordinatorLayout
            val behaviour = BottomSheetBehavior.from(bottomSheet)
            val view = parent.parent
            // The sheet's measured height at show time becomes the peek height, so the collapsed
            // state still shows the whole content.
            val peekHeight = bottomSheet.height
            behaviour.peekHeight = peekHeight
            view.requestLayout()
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.confirmViewModel = viewModel
        // Initial hint shows the allowed min and max, wrapped in `<big>` tags that the observer
        // below renders as HTML.
        viewModel.priceWithProfitMessage.value = getString(
            R.string.amount_value_between,
            "<big>${viewModel.receivedCardInfo.product?.priceMin.toString().removeTrailingZero()}</big>",
            "<big>${viewModel.receivedCardInfo.product?.priceMax.toString().removeTrailingZero()}</big>"
        )
        // Same decision as the price-list callback: check mode just closes, and confirm mode asks
        // for the PIN first when required.
        binding.confirm.setOnClickListener {
            if (index == 1) {
                this.dismiss()
            } else {
                if (viewModel.pinCodeNeeded.value == true) {
                    showPinDialog(PinAction.VERIFY)
                } else {
                    viewModel.onConfirmClicked("")
                }
            }
        }
        binding.amountEditTest.addTextChangedListener(AmountTextChangeListener())
        // Every PIN error event opens an error dialog whose OK button reopens PIN entry.
        viewModel.pinCodeErrorHappened.observe(
            viewLifecycleOwner,
            Observer { showPinErrorDialog() })

        viewModel.singlePrice.observe(viewLifecycleOwner, Observer { singlePrice ->
            if (singlePrice) {
                // For a single-price product the max price is fed through the amount logic as if
                // typed, so price, message and `canConfirm` are set without user input.
                amountTextChanged(data?.product?.priceMax.toString())
            }
        })

        viewModel.priceWithProfitMessage.observe(viewLifecycleOwner, Observer {
            binding.priceWithProfit.text = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY)
        })

        setupConfirmInfo()
        setupPriceRecyclerView()
        setupSuggestionSpinner()
    }

    private fun setupPriceRecyclerView() {
        // The adapter stays null when there is no product.
        binding.priceRecyclerview.adapter =
            this.data?.product?.let {
                val cadProduct = it
                PriceAdapter((cadProduct), object : PriceListener {
                    override fun result(
                        itemTitle: String,
                        suggestion: Suggestion,
                        position: Int,
                    ) {
                        this@ConfirmFragment.showAskPriceDialog(
                            itemTitle
                        ) {
                            // The tapped suggestion's price is written to the product only after
                            // the user accepts the dialog, and Cancel leaves the price unchanged.
                            cadProduct.price = suggestion.price
                            if (index == 1) {
                                this@ConfirmFragment.dismiss()
                            } else {
                                if (viewModel.pinCodeNeeded.value == true) {
                                    this@ConfirmFragment.showPinDialog(PinAction.VERIFY)
                                } else {
                                    viewModel.onConfirmClicked("")
                                }
                            }
                        }
                    }
                })
            }
    }

    fun showAskPriceDialog(amount: String, onOkPressed: () -> Unit) {
        // Null when the fragment has no context, and then nothing is shown.
        val dialog = context?.let {
            AlertDialog.Builder(it)
                .setMessage(getString(R.string.ask_active_card_with_amount, amount))
                .setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                    onOkPressed()
                    dialog.dismiss()
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, which -> dialog.dismiss() }
                .create()
        }
        // Buttons exist only once the dialog is shown, so their colours are set in the show
        // listener.
        dialog?.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(Color.parseColor("#00ff00"))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setBackgroundColor(Color.parseColor("#00000000"))
        }

        dialog?.show()
    }

    private fun setupSuggestionSpinner() {
        // Builds one label per suggestion, the currency symbol followed by the price, or the bare
        // price when there is no symbol.
        val suggestions = mutableListOf<String>()
        val prices = data?.product?.suggestions?: listOf()
        prices.forEach{
            suggestions.add("${data?.product?.currencyData?.symbol?:""}${it.price}")
        }
        context?.let {
            suggestionArrayAdapter = ArrayAdapter(
                it,
                R.layout.spinner_text_item,
                suggestions
            )
        }
    }

    private fun setupConfirmInfo() {
        // Check mode lists transaction details, and confirm mode lists the card number plus a
        // fixed price if there is one.
        binding.list.adapter = if (index == 1) ConfirmAdapter(createDataForCheckInfo()) else ConfirmAdapter(createDataForConfirm())
        binding.titleTextView.text = data?.product?.title
        data?.product?.upc?.let {
            val barcode =
                ZXingMakeBarcode.encodeAsBitmap(it, BarcodeFormat.UPC_A, 600, 200)
            binding.barcodeImageView.setImageBitmap(barcode)
            binding.upcNumberTextView.text = it
        }
    }

    fun showPinDialog(action: PinAction) {
        val ft: FragmentTransaction = childFragmentManager.beginTransaction()
        // Any PIN dialog already present under the same tag is removed in the same transaction, so
        // only one is on screen.
        val prev = childFragmentManager.findFragmentByTag(PinCodeDialog.CLASS_NAME)
        if (prev != null) {
            ft.remove(prev)
        }
        // Back stack entry lets Back pop the PIN dialog before the sheet.
        ft.addToBackStack(null)

        PinCodeDialog.newInstance(action).apply {
            show(ft, PinCodeDialog.CLASS_NAME)
            // Subscribed right after `show`, so the ViewModel receives this dialog's PIN result.
            viewModel.subscribePinCodeDialog(this)
        }
    }

    private fun createDataForConfirm(): ArrayList<SimpleDataModel> {
        val items = arrayListOf<SimpleDataModel>()
        val confirmData = data
        items.add(SimpleDataModel(getString(R.string.card_number), confirmData?.cardNumber ?: ""))
        // A price row appears only when min equals max, that is a fixed-price product. Two nulls
        // also compare equal here.
        if(confirmData?.product?.priceMax == confirmData?.product?.priceMin){
            items.add(SimpleDataModel(getString(R.string.price), confirmData?.product?.priceMin.toString()))
        }
        return items
    }

    private fun createDataForCheckInfo(): ArrayList<SimpleDataModel> {
        val items = arrayListOf<SimpleDataModel>()
        val confirmData = data
        // The pattern has no zone, so parsing and the `Calendar` fields below both use the device
        // default time zone.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.US)
        val cal = Calendar.getInstance()
        // Throws if `createdTime` is null or does not match the pattern.
        cal.time = sdf.parse(confirmData?.createdTime!!)
        // Calendar months start at 0, hence +1. Fields are not zero-padded, so hour 9 and minute 7
        // give "9:7".
        val date = "${cal.get(Calendar.DATE)}/${cal.get(Calendar.MONTH) + 1}/${cal.get(Calendar.YEAR)}"
        val time ="${cal.get(Calendar.HOUR_OF_DAY)}:${cal.get(Calendar.MINUTE)}"
        items.add(SimpleDataModel(getString(R.string.transaction_date), date))
        items.add(SimpleDataModel(getString(R.string.transaction_time), time))
        items.add(SimpleDataModel(getString(R.string.product_name), confirmData?.product?.title ?: ""))
        items.add(SimpleDataModel(getString(R.string.upc), confirmData?.product?.upc ?: ""))
        items.add(SimpleDataModel(getString(R.string.price), confirmData?.getCheckShowingPrice() ?: ""))
        items.add(SimpleDataModel(getString(R.string.card_number), confirmData?.cardNumber ?: ""))
        // The target card row is added only when `toCardNumber` is present.
        confirmData?.toCardNumber?.let {
            items.add(SimpleDataModel(getString(R.string.to_card_number), it))
        }
        // `statusText` must be non-null here, or this throws.
        items.add(SimpleDataModel(getString(R.string.status), confirmData?.statusText!!))
        return items
    }


    private fun showPinErrorDialog() {
        // Throws if called while detached from a context.
        val dialog = AlertDialog.Builder(context!!)
            .setTitle(context?.getString(R.string.incorrect_pincode_error))
            .setMessage(context?.getString(R.string.incorrect_pincode_error_message))
            .setNegativeButton(context?.getString(R.string.cancel)) { dialog, id ->
                dialog.cancel()
            }
            .setPositiveButton(context?.getString(R.string.ok)) { dialog, id ->
                showPinDialog(PinAction.VERIFY)
                dialog.cancel()
            }
            .create()

        // Uses the platform alert icon from the current theme.
        dialog.setIconAttribute(android.R.attr.alertDialogIcon)
        // Same button styling as the other dialogs, again applied once the buttons exist.
        dialog.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(Color.parseColor("#00ff00"))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setBackgroundColor(Color.parseColor("#00000000"))

        }
        dialog.show()
    }

    companion object {
        private const val TAG = "ConfirmFragment"
        /**
         * The only path that sets mode, data and listener, so the no-arg constructor alone leaves
         * `data` null.
         */
        fun newInstance(serverResponse: ServerResponse, index: Int, resultListener: ResultListener): ConfirmFragment {
            return ConfirmFragment().apply {
                this.index = index
                this.data = serverResponse
                this.resultListener = resultListener
            }
        }

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        viewModel.close.observe(viewLifecycleOwner, Observer {
            dismiss()
        })

        viewModel.snackBarStringMessage.observe(viewLifecycleOwner, Observer {
            // Only the second part of the message pair is handed to the caller before the sheet
            // closes.
            resultListener?.result(it.second)
            dismiss()
        })

        viewModel.activateComplete.observe(viewLifecycleOwner, Observer {
            // Status -1 or 1 on a PRINTER_V device offers a printout. Any other status or printer
            // simply closes.
            when(it.status){
                -1, 1 -> {
                    if(viewModel.printerStatus.value == AppConstant.PRINTER_STATUS.PRINTER_V) {
                        showAskPrintActiveResultDialog {
                            activity?.let { act ->
                                PosVPrintActivity.newIntent(act, it)?.apply {
                                    startActivity(this)
                                }
                            }
                            // `this` is the fragment here, because lambdas do not rebind it.
                            this.dismiss()
                        }
                    } else {
                        this@ConfirmFragment.dismiss()
                    }
                }
                else -> {
                    this@ConfirmFragment.dismiss()
                }
            }
        })
    }

    /**
     * Opens the sheet fully expanded instead of at its peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                (findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout)?.let { d ->
                    val behavior = BottomSheetBehavior.from(d)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }


    /**
     * Positive runs the callback, and negative closes both the dialog and the sheet without
     * printing.
     */
    fun showAskPrintActiveResultDialog(onConfirmClicked: () -> Unit) {
        val dialog = context?.let {
            AlertDialog.Builder(it)
                .setMessage(getString(R.string.print_result_message))
                .setPositiveButton(getString(R.string.confirm)) { dialog, which ->
                    onConfirmClicked()
                    dialog.dismiss()
                }
                .setNegativeButton(getString(R.string.cancel)) { dialog, which ->
                    dialog.dismiss()
                    this.dismiss()
                }
                .create()
        }
        dialog?.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(Color.parseColor("#00ff00"))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setBackgroundColor(Color.parseColor("#00000000"))
        }

        dialog?.show()
    }

    private fun amountTextChanged(s: CharSequence?){
        // Trace with min 10 and max 100: "50" with a non-empty `priceRangesRatio` gives the
        // paying-value message and `canConfirm` true. "150" gives the no-range message and false.
        // "abc" parses to null, counts as 0, falls below 10 and is rejected.
        val price = s.toString()

        if (price .isNotEmpty()) {
            // The price is stored before validation, so an out-of-range value also stays on the
            // product.
            viewModel.receivedCardInfo.product?.price = price.toFloatOrNull()
            // `?:` binds tighter than `>` and `<`, so a missing bound counts as 0. A null max then
            // rejects every positive amount, and an empty ratio list rejects all input.
            if(price.toFloatOrNull()?: 0F > viewModel.receivedCardInfo.product?.priceMax ?: 0F
                || price.toFloatOrNull()?: 0F < viewModel.receivedCardInfo.product?.priceMin ?: 0F
                || viewModel.receivedCardInfo.product?.priceRangesRatio.isNullOrEmpty()){
                viewModel.priceWithProfitMessage.value = getString(
                    R.string.no_range_for_amount
                )
                viewModel.canConfirm.value = false
            } else {
                viewModel.priceWithProfitMessage.value = getString(
                    R.string.gift_card_paying_value,
                    "${viewModel.receivedCardInfo.product?.currencyData?.symbol ?: ""}<big>${viewModel.receivedCardInfo.product?.priceValueWithProfit().toString().removeTrailingZero()}</big>"
                )
                viewModel.canConfirm.value = true
                viewModel.receivedCardInfo.product?.price = price.toFloatOrNull()
            }
        } else {
            // An empty field is acceptable only for single-price products, which fall back to the
            // max price. Otherwise the range hint returns and confirming is blocked.
            if(viewModel.singlePrice.value == true){
                viewModel.receivedCardInfo.product?.price =viewModel.receivedCardInfo.product?.priceMax
                viewModel.canConfirm.value = true
            } else {
                viewModel.priceWithProfitMessage.value = getString(
                    R.string.amount_value_between,
                    "<big>${viewModel.receivedCardInfo.product?.priceMin.toString().removeTrailingZero()}</big>",
                    "<big>${viewModel.receivedCardInfo.product?.priceMax.toString().removeTrailingZero()}</big>"
                )
                viewModel.canConfirm.value = false
            }
        }
    }

    inner class AmountTextChangeListener : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            Log.d(TAG, "beforeTextChanged: ")
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Runs on every edit, so price, message and `canConfirm` follow each keystroke.
            amountTextChanged(s)
        }

        override fun afterTextChanged(p0: Editable?) {
            Log.d(TAG, "afterTextChanged: ")
        }

    }

}
