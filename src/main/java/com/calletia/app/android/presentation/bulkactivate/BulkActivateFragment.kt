/*
 * Lets the user activate gift cards in bulk, either as a typed quantity (card types 3 and 4) or as
 * a serial range (all other types). onCreate reads the EGift from the arguments, so it must run
 * before anything touches eGift, which is lateinit. onActivityCreated hands the gift to the view
 * model and turns its LiveData into alert and PIN dialogs. onViewCreated binds the layout and
 * wires the submit button, which fills a request body in the view model and calls the matching
 * activation method. Text watchers on the price and serial fields keep the quantity label, the
 * paying message and canActive up to date.
 */
package com.calletia.app.android.presentation.bulkactivate

import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.ActiveBulkCardBody
import com.calletia.app.android.data.model.ActiveSingleBulkCardBody
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentActivateBulkBinding
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.pincode.PinAction
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.BulkActivateViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.removeTrailingZero
import java.math.BigDecimal

class BulkActivateFragment : BaseFragment<BulkActivateViewModel, FragmentActivateBulkBinding>() {

    companion object {
        val CLASS_NAME: String = BulkActivateFragment::class.java.simpleName
        /**
         * Argument key under which onCreate expects the EGift parcelable.
         */
        const val EXTRA_KEY_BOTTOM_SHEET_BULK_ACTIVATE = "extra_key_bottom_sheet_bulk_activate"
    }

    override var CLASS_NAME = BulkActivateFragment::class.java.simpleName
    override var title: String = ""
    /**
     * Looked up again on each access, so it is null whenever the fragment has no view.
     */
    override val progressBar: ProgressBar? get() = view?.findViewById(R.id.progress_bar)
    override val layoutId = R.layout.fragment_activate_bulk
    override val toolbar: Toolbar? = null
    /**
     * Created on first use from the user preference; the same instance is passed to
     * BulkActivateViewModelFactory in onViewCreated.
     */
    private val repository: UserRepository by lazy {
        UserRepositoryImpl.getInstance(
            context?.appPref()?.userPreference
        )
    }
    /**
     * Set only in onCreate, and only when the argument is an EGift; otherwise any later read
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var eGift: EGift
    /**
     * Object returned by eGift.copy() on first access; the serial-range submit and the price
     * handlers read and set its price, not eGift's.
     */
    val mEGift: EGift by lazy {
        eGift.copy()
    }

    var navigator: NavigatorController? = null
    /**
     * Never changed here; only printed in onViewCreated.
     */
    private var index: Int = 0
    var currencyArrayAdapter: ArrayAdapter<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (arguments?.getParcelable<Parcelable>(EXTRA_KEY_BOTTOM_SHEET_BULK_ACTIVATE) as? EGift)?.let {
            eGift = it
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.eGift.value = eGift
        // The pair holds a string resource id for the title and a ready message string.
        viewModel.showMessageDialog.observe(viewLifecycleOwner, Observer { data ->
            showAlertDialog((context?.getString(data.first) ?: ""), data.second)
        })
        // Both parts of this pair are string resource ids.
        viewModel.showResourceDialog.observe(viewLifecycleOwner, Observer { data ->
            showAlertDialog(
                (context?.getString(data.first) ?: ""),
                (context?.getString(data.second) ?: "")
            )
        })
        // Any emitted value opens the PIN dialog in VERIFY mode; the value itself is ignored.
        viewModel.validationSate.observe(viewLifecycleOwner, Observer {
            showPinDialog(PinAction.VERIFY)
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The factory is replaced only when a user preference exists; the event preference may
        // still be null.
        context?.appPref()?.userPreference?.let {
            viewModelFactory =
                BulkActivateViewModelFactory(
                    repository, context?.appPref()?.eventPreference, it
                )
        }
        println("position --> $index")
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        viewModel.start(null)
        binding.gift = eGift
        binding.viewmodel = viewModel
        binding.lifecycleOwner = this
        // Exceptions thrown while building either body, such as toInt on an empty or non-numeric
        // field, are caught below and only logged, so no activation call is made.
        view.findViewById<AppCompatButton>(R.id.bt_submit).setOnClickListener {
            try {
                // Quantity-based types: the price is the first suggestion's price, or priceMin
                // when there are no suggestions, and the typed quantity is sent as is.
                if (eGift.cardType == 3 || eGift.cardType == 4) {
                    val eGiftSingle = eGift.copy()
                    val price = when (eGift.suggestions.isNullOrEmpty()) {
                        true -> eGift.priceMin
                        else -> eGift.suggestions!![0].price
                    }
                    eGiftSingle.price = price
                    // Sets the body on the view model first, because activateSingleBulkCard is
                    // called straight after without arguments.
                    binding.viewmodel?.singleBulkCardModel?.value = ActiveSingleBulkCardBody(
                        eGiftSingle.id, binding.cardQuantityEditText.text.toString().toInt(),
                        eGiftSingle.price, binding.viewmodel?.userInsertedPin
                    )
                    binding.viewmodel?.activateSingleBulkCard()

                } else {
                    // Serial-range types: quantity is to minus from plus one, so serials 100 to
                    // 109 give 10 cards, sent with the price held by mEGift.
                    binding.viewmodel?.bulkCardModel?.value = ActiveBulkCardBody(
                        binding.cardFromSerial.text.toString(),
                        binding.cardToSerial.text.toString(), mEGift.id,
                        (binding.cardToSerial.text.toString()
                            .toInt() - binding.cardFromSerial.text.toString().toInt() + 1),
                        mEGift.price, binding.viewmodel?.userInsertedPin
                    )
                    binding.viewmodel?.activateBulkCard()
                }
            } catch (e: Exception) {
                Log.e(CLASS_NAME, "onViewCreated: ${e.message}")
            }
        }

        // Leaves the screen only when close emits true.
        viewModel.close.observe(viewLifecycleOwner) {
            if (it) {
                activity?.onBackPressed()
            }
        }
        setupAmountTextView()
    }

    private fun setupAmountTextView() {
        // Quantity-based types get no watchers, so the price and serial handlers never run for
        // them.
        if (eGift.cardType == 3 || eGift.cardType == 4) return

        binding.cardPriceEditText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {
                onPriceEditTextChange(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.cardToSerial.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {
                onEditTextChange()
            }

            override fun beforeTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })

        binding.cardFromSerial.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {
                onEditTextChange()
            }

            override fun beforeTextChanged(s: CharSequence?, i: Int, i2: Int, i3: Int) {}
            override fun afterTextChanged(s: Editable?) {}
        })
    }

    /**
     * Reacts to edits of the price field. It stores the parsed price in mEGift and in any pending
     * single-card body, then shows the total to pay or clears the message and blocks activation.
     */
    private fun onPriceEditTextChange(string: String) {
        // With a fixed price, typing changes nothing here; the serial watcher shows the total
        // instead.
        if (!eGift.canWritePrice)
            return

        // Empty input clears the paying message and disables activation.
        if (string.isEmpty()) {
            viewModel.priceWithProfitMessage.value = ""
            viewModel.canActive.value = false
            return
        }

        val parsedPrice = string.toFloatOrNull()
        if (parsedPrice == null) {
            viewModel.priceWithProfitMessage.value = getString(R.string.no_range_for_amount)
            viewModel.canActive.value = false
            return
        }

        (viewModel.singleBulkCardModel.value)?.apply {
            price = parsedPrice
        }
        mEGift.price = parsedPrice
        // A missing priceMax or priceMin counts as 0.
        if (string.toFloatOrNull() ?: 0F > mEGift.priceMax ?: 0F
            || string.toFloatOrNull() ?: 0F < mEGift.priceMin ?: 0F) {
            viewModel.priceWithProfitMessage.value = getString(R.string.no_range_for_amount)
            viewModel.canActive.value = false
            return
        }

        // Total is shown only when both serials parse; from 1 to 20 gives quantity 20, and a unit
        // price with profit of 10.5 gives 210 before trailing zeros are removed.
        val fromSerial = binding.cardFromSerial.text.toString().toIntOrNull()
        val toSerial = binding.cardToSerial.text.toString().toIntOrNull()
        if (fromSerial != null && toSerial != null) {
            val quantity = BigDecimal.valueOf(toSerial.toLong() - fromSerial + 1).toDouble()
            viewModel.priceWithProfitMessage.value = getString(
                R.string.gift_card_paying_value, " ${mEGift.currencyData?.symbol}" +
                        "${(mEGift.priceValueWithProfit().toBigDecimal() * quantity.toBigDecimal()).toString().removeTrailingZero()}"
            )
            // Activation is allowed only for 10 to 500 cards; a reversed range such as 20 to 1
            // gives -18, so the message is shown but canActive is false.
            viewModel.canActive.value = quantity in 10.0..500.0
        } else {
            viewModel.priceWithProfitMessage.value = ""
            viewModel.canActive.value = false
        }
    }

    /**
     * Recomputes the quantity label from the two serial fields and, as side effects, the count
     * error text, canActive and the paying message. The when expression yields the label text that
     * is assigned to cardQuantity.
     */
    private fun onEditTextChange() {
        try {
            binding.cardQuantity.text = when (binding.cardFromSerial.text.toString() != ""
                    && binding.cardToSerial.text.toString() != "") {
                true -> {
                    // The check is strict, so equal serials such as 5 and 5 fall to the branch
                    // below and show quantity 0.
                    if (binding.cardFromSerial.text.toString().toInt()
                        < binding.cardToSerial.text.toString()
                            .toInt()
                    ) {
                        // Over 500 cards, for example 1 to 600, shows the limit error, yet the
                        // label below still shows 600.
                        if (binding.cardToSerial.text.toString()
                                .toInt() - binding.cardFromSerial.text.toString().toInt() + 1 > 500
                        ) {
                            showErrorText(getString(R.string.error_bulk_max_count, "500"))
                            viewModel.canActive.value = false
                            viewModel.priceWithProfitMessage.value = ""
                        } else if (binding.cardToSerial.text.toString()
                                .toInt() - binding.cardFromSerial.text.toString().toInt() + 1 < 10
                        ) {
                            showErrorText(getString(R.string.error_low_count_bulk_card))
                            viewModel.canActive.value = false
                            viewModel.priceWithProfitMessage.value = ""
                        } else {
                            // A count from 10 to 500 clears the error and enables activation
                            // before the price is checked.
                            showErrorText(null)
                            viewModel.canActive.value = true
                            // Non-numeric price text counts as 0 here, so it passes whenever
                            // priceMin and priceMax allow 0.
                            when (binding.cardPriceEditText.text.toString().length > 0
                                    && binding.cardPriceEditText.text.toString().toFloatOrNull()
                                ?: 0F <= mEGift.priceMax ?: 0F
                                    && binding.cardPriceEditText.text.toString().toFloatOrNull()
                                ?: 0F >= mEGift.priceMin
                                    ?: 0F) {
                                true -> {
                                    val quantity = BigDecimal.valueOf(
                                        (binding.cardToSerial.text.toString().toInt() - binding
                                            .cardFromSerial.text.toString().toInt() + 1).toLong())
                                        .toDouble()
                                    viewModel.priceWithProfitMessage.value =
                                        getString(
                                            R.string.gift_card_paying_value,  "${mEGift.currencyData?.symbol}" +
                                            "${"${mEGift
                                                .priceValueWithProfit().toBigDecimal() * quantity.toBigDecimal()}".removeTrailingZero()}")
                                }
                                false -> {
                                    // A fixed price keeps canActive true and shows the total; an
                                    // empty or out-of-range writable price clears the message and
                                    // disables activation.
                                    if (!eGift.canWritePrice) {
                                        val quantityValue = BigDecimal
                                            .valueOf((binding.cardToSerial.text.toString()
                                                .toInt() - binding.cardFromSerial.text.toString()
                                                .toInt() + 1).toLong()).toDouble()
                                        viewModel.priceWithProfitMessage.value = getString(
                                            R.string.gift_card_paying_value,  "${mEGift.currencyData?.symbol}" +
                                            "${
                                                (mEGift.priceValueWithProfit().toBigDecimal() * quantityValue.toBigDecimal())
                                                    .toString().removeTrailingZero()}")
                                    } else {
                                        viewModel.priceWithProfitMessage.value = ""
                                        viewModel.canActive.value = false
                                    }
                                }
                            }
                        }
                        // Reached after all three count cases, so the label always shows the
                        // computed count when from is below to.
                        getString(
                            R.string.quantity_value,
                            (binding.cardToSerial.text.toString()
                                .toInt() - binding.cardFromSerial.text.toString().toInt() + 1
                                    ).toString()
                        )
                    } else {
                        viewModel.priceWithProfitMessage.value = ""
                        viewModel.canActive.value = false
                        getString(R.string.quantity_value, "0")
                    }
                }
                else -> {
                    viewModel.priceWithProfitMessage.value = ""
                    viewModel.canActive.value = false
                    getString(R.string.quantity_value, "0")
                }
            }
        } catch (e: Exception) {
            Log.e(CLASS_NAME, "onEditTextChange: ${e.message}")
        }
    }

    /**
     * Removes any earlier PIN dialog with the same tag in the same transaction, so only one is
     * shown, and adds the transaction to the back stack.
     */
    private fun showPinDialog(action: PinAction) {
        childFragmentManager.beginTransaction()
            .run {
                val prev =
                    childFragmentManager.findFragmentByTag(PinCodeDialog.CLASS_NAME)
                if (prev != null) {
                    remove(prev)
                }
                addToBackStack(null)
                // Create and show the dialog.
                val pinDialog =
                    PinCodeDialog.newInstance(action)
                // May be null if no navigator was assigned to this fragment.
                pinDialog.navigatorController = navigator
                // show with a transaction commits that transaction, so the removal and the
                // back-stack entry take effect together.
                pinDialog.show(this, PinCodeDialog.CLASS_NAME)
                // Lets the view model receive the result of this dialog instance.
                viewModel.subscribePinCodeDialog(pinDialog)
            }
    }

    /**
     * Null hides the count error; any other text shows it.
     */
    private fun showErrorText(error: String?) {
        when (error) {
            null -> {
                binding.cardQuantityError.visibility = View.GONE
            }
            else -> {
                binding.cardQuantityError.visibility = View.VISIBLE
                binding.cardQuantityError.text = error
            }
        }
    }

    private fun showAlertDialog(title: String, message: String) {
        // Without a context, such as after the fragment is detached, no dialog is shown.
        context?.let {
            val dialog = AlertDialog.Builder(it)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(
                    "OK"
                ) { dialog, _ ->
                    dialog.cancel()
                }
                .create()

            dialog.setIconAttribute(android.R.attr.alertDialogIcon)
            // The positive button is styled in the show listener, because the dialog's buttons can
            // be fetched once it is shown.
            dialog.setOnShowListener {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(Color.parseColor("#00ff00"))
                dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                    .setBackgroundColor(Color.parseColor("#00000000"))
            }
            dialog.show()
        }
    }
}
