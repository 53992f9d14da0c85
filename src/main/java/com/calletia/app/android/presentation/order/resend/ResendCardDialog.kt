/*
 * Bottom-sheet dialog that lets the user pick who an order's card is resent to: the admin email,
 * an optional sub-user email, or the order's own contact info. A factory packs the order and email
 * into the arguments Bundle, onCreate unpacks them into fields, onViewCreated fills the three rows
 * and wires their clicks, and onCreateDialog opens the sheet fully expanded. Each tap forwards the
 * choice to callback and then dismisses, so callback must be assigned before the user can tap a
 * row.
 */
package com.calletia.app.android.presentation.order.resend

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil

import com.calletia.app.android.R
import com.calletia.app.android.data.model.CryptoOrderResult
import com.calletia.app.android.data.model.Order
import com.calletia.app.android.databinding.FragmentDialogResendCardBinding
import com.calletia.app.android.presentation.base.BaseBottomSheetDialogFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class ResendCardDialog : BaseBottomSheetDialogFragment<ResendViewModel, FragmentDialogResendCardBinding>() {

    companion object {
        val CLASS_NAME = ResendCardDialog::class.java.simpleName

        /**
         * The DIGITAL and CRYPTO keys hold the same string, so a regular order and a crypto order
         * share one Bundle entry and only one of them can be stored per instance.
         */
        private const val EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD_DIGITAL = "extra_key_bottom_sheet_add_to_card"
        private const val EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD_ADMIN = "extra_key_bottom_sheet_add_to_card_email"
        private const val EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD_CRYPTO = "extra_key_bottom_sheet_add_to_card"
        fun newInstance(order: Order, email: String): ResendCardDialog {
            val fragment = ResendCardDialog()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD_DIGITAL, order)
            bundle.putString(EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD_ADMIN, email)
            fragment.arguments = bundle
            return fragment
        }
        /**
         * Stores the crypto order under the DIGITAL key; because that string equals the CRYPTO
         * key, onCreate still finds it.
         */
        fun newInstance(cryptoOrder: CryptoOrderResult, email: String): ResendCardDialog {
            val fragment = ResendCardDialog()
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD_DIGITAL, cryptoOrder)
            bundle.putString(EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD_ADMIN, email)
            fragment.arguments = bundle
            return fragment
        }
    }

    var navigatorController: NavigatorController? = null
    private var order: Order? = null
    private var cryptoOrder: CryptoOrderResult? = null
    override var CLASS_NAME: String = ResendCardDialog::class.java.simpleName
    override var title: String = "ResendCardDialog"
    override val toolbar: Toolbar? = null
    private lateinit var email: String
    override val layoutId: Int = R.layout.fragment_dialog_resend_card
    /**
     * Looked up on each access, so it is null until the fragment's view exists.
     */
    override val progressBar: ProgressBar? get() = view?.findViewById(R.id.progress_bar)
    lateinit var callback: ResendListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both reads hit the same Bundle entry, and the safe casts leave at most one of order or
        // cryptoOrder set, depending on the stored type.
        arguments?.apply {
            (getParcelable(EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD_DIGITAL) as? Order)?.let { order = it }
            (getParcelable(EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD_CRYPTO) as? CryptoOrderResult)?.let { cryptoOrder = it }
            // The cast throws if the email argument is absent, so the dialog has to be built
            // through one of the newInstance factories.
            email = getString(EXTRA_KEY_BOTTOM_SHEET_AD_TO_CARD_ADMIN) as String
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_dialog_resend_card,
            container,
            false
        )
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bingData = binding
        (bingData.tvAdmin as TextView).text = email
        // Reads the latest cached Initial without subscribing; if nothing has been emitted yet,
        // the sub-user row keeps its layout visibility.
        val initial = viewModel.initialSubject.value
        initial?.let {
            // The sub-user row is shown only when the Initial carries a sub-user whose email is
            // non-null.
            initial.subUser?.let { val subUser = it.email
                if (subUser != null) {
                    bingData.tvSubUser.visibility = View.VISIBLE
                    bingData.tvSubUser.text = subUser
                }
            }
        }

        // Whichever order type was passed supplies the contact text; an empty contact string hides
        // the row so no blank choice is offered.
        order?.let {
            (bingData.tvMe as TextView).text = it.getContactInfoSimply()
            if (order?.getContactInfoSimply()!!.isEmpty())
                bingData.tvMe.visibility = View.GONE
        }
        cryptoOrder?.let {
            (bingData.tvMe as TextView).text = it.getContactInfoSimply()
            if (cryptoOrder?.getContactInfoSimply()!!.isEmpty())
                bingData.tvMe.visibility = View.GONE
        }


        // Passing true routes the resend to the admin email, while the contact row below sends
        // false through the same method.
        bingData.tvAdmin.setOnClickListener {
            callback.reSendToAdmin(true)
            dismiss()
        }
        bingData.tvSubUser.setOnClickListener {
            callback.resendToSubUser()
            dismiss()
        }
        bingData.tvMe.setOnClickListener {
            callback.reSendToAdmin(false)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded once it is shown
        dialog.setOnShowListener { dialog1 ->
            val bottomSheetDialog = dialog1 as BottomSheetDialog
            // If the Material sheet container is not found, the sheet keeps its default collapsed
            // height.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.let {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }
}
