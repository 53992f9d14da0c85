/*
 * Shows a bottom sheet where the user sets a price and quantity for a gift card, checks them, and
 * adds the card to the basket. newInstance puts the EGift into the arguments, onCreate reads it
 * back, and onViewCreated builds AddToCardViewModel from it and binds both to the layout.
 * onActivityCreated runs after onViewCreated, so it can subscribe to the view model's LiveData for
 * dismissal, alert dialogs and limit snackbars. Each edit of the price field runs
 * PriceChangeListener, which rebuilds viewModel.myEGift, matches a suggestion and turns
 * addToCardAvailable on or off. Checkout checks the values through EGift.checkPriceAndQuantity
 * before adding the card and opening the basket.
 */
package com.calletia.app.android.presentation.addcard

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.calletia.app.android.R
import com.calletia.app.android.data.model.DescriptionContent
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.databinding.FragmentDialogAddToCardBinding
import com.calletia.app.android.presentation.addcard.descriptions.DescriptionDialog
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.LimitDecimalValueFilter
import com.calletia.app.android.util.extensions.removeTrailingZero
import com.calletia.app.android.util.showSnackbar
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson

class AddToCardDialog : BottomSheetDialogFragment() {

    var navigatorController: NavigatorController? = null
    private lateinit var eGift: EGift
    private lateinit var viewModel: AddToCardViewModel
    private lateinit var binding: FragmentDialogAddToCardBinding

    private val TAG = "AddToCardDialog"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created through newInstance: if the argument is missing or is not
        // an EGift, eGift is never assigned and the first access in onViewCreated throws.
        arguments?.let { bundle ->
            (bundle.getParcelable<Parcelable>(EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD) as? EGift)?.let {
                eGift = it
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root view to the
        // dialog itself.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_add_to_card, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Only an explicit false closes the sheet; true and null leave it open.
        viewModel.addToCardState.observe(viewLifecycleOwner, Observer {
            if (it == false) dismiss()
        })
        // The pair carries a string resource id for the title and a ready-made message text.
        viewModel.showMessageDialog.observe(viewLifecycleOwner, Observer {
            val title = context?.getString(it.first) ?: ""
            showAlertDialog(title, it.second)
        })
        // Here both values of the pair are string resource ids.
        viewModel.showResourceDialog.observe(viewLifecycleOwner, Observer {
            val title = context?.getString(it.first) ?: ""
            val message = context?.getString(it.second) ?: ""
            showAlertDialog(title, message)
        })
        viewModel.productLimitError.observe(viewLifecycleOwner, Observer {
            // This maps each limit error to its text in the same way as the checkout listener
            // below, so a new error type has to be handled in both places.
            val message = when (it) {
                is AppConstant.LimitError.PriceNotValidError -> {
                    context?.getString(R.string.price_is_not_valid)
                }
                is AppConstant.LimitError.PriceError -> {
                    context?.getString(R.string.limit_price_error, it?.symbol ?: "", it.price.toString().removeTrailingZero())
                }
                is AppConstant.LimitError.QuantityError -> {
                    context?.getString(R.string.limit_quantity_error, it.quantity.toString().removeTrailingZero())
                }
            }
            // The message is null when the fragment has no context, and then no snackbar is shown.
            message?.let { binding.root.showSnackbar(it, -1, false) }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is created here and not in onCreate, and the observers in
        // onActivityCreated depend on it already existing.
        viewModel = AddToCardViewModel(eGift)
        viewModel.start(null)


        binding.gift = eGift
        binding.viewmodel = viewModel
        // Assigning the array replaces any input filters set in the layout.
        binding.typePrice.filters = arrayOf<InputFilter>(LimitDecimalValueFilter())
        binding.lifecycleOwner = this
        binding.btCheckout.setOnClickListener(onCheckoutClickListener)

        initializeViewPager()
        binding.typePrice.addTextChangedListener(PriceChangeListener())
    }

    private fun initializeViewPager() {
        // eGift.description holds JSON; a parse failure is logged and handled the same way as
        // having no content.
        val descriptionContent: DescriptionContent? = try {
            Gson().fromJson(
                eGift.description, // Json Description
                DescriptionContent::class.java
            )
        }catch (e: Exception) {
            Log.e(CLASS_NAME,"intercept: ${e.message}")
            null
        }

        val list = descriptionContent?.content
        // The button hides only when the content list is null, so an empty list still shows it;
        // the list is copied into an ArrayList for DescriptionDialog.newInstance.
        if (list != null) {
            binding.descriptionButton.setOnClickListener {
                DescriptionDialog.newInstance(ArrayList(list)).show(childFragmentManager, DescriptionDialog::class.java.simpleName)
            }
        } else {
            binding.descriptionButton.apply { visibility = View.GONE }
        }
    }

    private val onCheckoutClickListener = View.OnClickListener {
        // The elvis default applies only to the fixed-price branch: an editable price comes from
        // myEGift and is null while the field is empty or cannot be parsed. The quantity falls
        // back to 0.
        eGift.checkPriceAndQuantity(
            if (eGift.canWritePrice) viewModel?.myEGift?.price else eGift.price ?: 0f,
            eGift.currencyData?.symbol,
            viewModel.requestedCardNumber.value ?: 0,
            {
                // On success the sheet is dismissed first, then the card is added and the basket
                // opened; on failure a snackbar is shown and the sheet stays open.
                dismiss()
                viewModel.addToCard()
                navigatorController?.gotoBasket()
            },
            { limitError ->
                val message = when(limitError) {
                    is AppConstant.LimitError.PriceNotValidError -> {
                        context?.getString(R.string.price_is_not_valid)
                    }
                    is AppConstant.LimitError.PriceError -> {
                        context?.getString(R.string.limit_price_error, limitError.symbol ?: "", limitError.price.toString().removeTrailingZero())
                    }
                    is AppConstant.LimitError.QuantityError -> {
                        context?.getString(R.string.limit_quantity_error, limitError.quantity.toString().removeTrailingZero())
                    }
                }
                message?.let { binding.root.showSnackbar(it, -1, false) }
            }
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The show listener expands the sheet fully as soon as it appears; design_bottom_sheet is
        // the Material container that holds the content.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                val bottomSheetDialog = it as BottomSheetDialog
                val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                (bottomSheet as? FrameLayout)?.let { frameLayout ->
                    val behavior = BottomSheetBehavior.from(frameLayout)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    /**
     * Nothing is shown when the fragment has no context. The positive button is styled in the show
     * listener because AlertDialog only creates its buttons when it is shown.
     */
    private fun showAlertDialog(title: String, message: String) {
        val dialog =
            context?.let {
                AlertDialog.Builder(it)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(
                        "OK"
                    ) { dialog, id -> dialog.cancel() }.create()
            }

        dialog?.setIconAttribute(android.R.attr.alertDialogIcon)
        dialog?.setOnShowListener {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(Color.parseColor("#00ff00"))
            dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setBackgroundColor(Color.parseColor("#00000000"))
        }
        dialog?.show()
    }


    /**
     * This is an inner class so it can read eGift and viewModel from the fragment.
     */
    inner class PriceChangeListener: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            Log.d(TAG, "beforeTextChanged: ")
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // Fixed-price gifts ignore typing in the price field.
            if (!eGift.canWritePrice)
                return
            val price = s.toString()

            // Cleared text resets the messages, suggestion and price, disables checkout and
            // returns early.
            if (price.isEmpty()) {
                viewModel.priceWithProfitMessage.value = ""
                viewModel.availableCardsText.value = ""
                viewModel.myEGift?.suggestionId = 0
                viewModel.myEGift?.price = null
                viewModel.addToCardAvailable.value = false
                return
            }

            // Matching uses exact float equality. For example, typing "25" matches a suggestion
            // priced 25.0, and text that cannot be parsed becomes null and matches nothing.
            val suggestion = eGift.suggestions?.filter { it.price != null && it.price == price.toFloatOrNull() }

            // A fresh copy on every change keeps values set for an earlier input, such as
            // suggestionId or preOrder, from carrying over.
            viewModel.myEGift = eGift.copy()
            viewModel.myEGift?.price = price.toFloatOrNull()
            if (!eGift.canWritePrice) {
                viewModel.availableCardsText.value = eGift.availableCardsText ?: ""
            } else {
                // With no matching suggestion the card becomes a pre-order and availableCards is
                // cleared; the gift's availability text is shown unless superImmediate is true.
                if (suggestion.isNullOrEmpty()) {
                    viewModel.availableCards.value = null
                    viewModel.availableCardsText.value = if (eGift.superImmediate != true) eGift.availableCardsText else ""
                    viewModel.myEGift?.preOrder = true
                } else {
                    // Only the first matching suggestion is used for the count, id, text and price
                    // fix.
                    viewModel.myEGift?.availableCards = suggestion?.get(0)?.availableCards ?: 0
                    viewModel.myEGift?.suggestionId = suggestion?.get(0)?.id ?: 0
                    viewModel.availableCards.value = suggestion?.get(0)?.availableCards
                    viewModel.availableCardsText.value = suggestion?.get(0)?.availableCardsText
                    viewModel.myEGift?.suggestionPriceFix = suggestion?.get(0)?.priceFix
                }
            }

           // A null priceMin or priceMax counts as 0, as does unparsable text. With priceMin 10
           // and priceMax 500, typing "600" shows the no-range message and disables checkout. A
           // null priceMax rejects every positive price, and an empty priceRangesRatio blocks any
           // price.
           if (price.toFloatOrNull() ?: 0f > viewModel?.myEGift?.priceMax ?: 0f || price.toFloatOrNull() ?: 0f < viewModel?.myEGift?.priceMin ?: 0f || viewModel?.myEGift?.priceRangesRatio.isNullOrEmpty()) {
                viewModel?.priceWithProfitMessage?.value = getString(R.string.no_range_for_amount)
               viewModel.addToCardAvailable.value = false
            } else {
                // The message gets the currency symbol and the price from priceValueWithProfit on
                // the edited copy.
                viewModel?.priceWithProfitMessage?.value = getString(R.string.gift_card_generate_with_balance, viewModel?.myEGift?.currencyData?.symbol, viewModel?.myEGift?.priceValueWithProfit().toString().removeTrailingZero())
               viewModel.addToCardAvailable.value = true
            }
        }

        override fun afterTextChanged(s: Editable?) {
            Log.d(TAG, "afterTextChanged: ")
        }
    }

    /**
     * Committing with state loss lets the sheet be shown after the host has saved its state; any
     * IllegalStateException that still occurs is logged instead of crashing.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            Log.d(CLASS_NAME, "Exception", e)
        }
    }

    companion object {
        val CLASS_NAME = AddToCardDialog::class.java.simpleName
        private const val EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD =
            "extra_key_bottom_sheet_add_to_card"

        /**
         * The EGift goes into the arguments so that onCreate can read it back, including after the
         * fragment is recreated.
         */
        fun newInstance(eGift: EGift): AddToCardDialog {
            val fragment = AddToCardDialog()
            val args = Bundle().apply {
                putParcelable(EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD, eGift)
            }
            fragment.arguments = args
            return fragment
        }
    }
}
