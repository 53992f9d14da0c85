/*
 * Collects where and how a finished crypto order should be delivered, checks the entered contact,
 * and asks the view model to finalize it. A pin/wallet pair and four delivery buttons set
 * `orderType`, the input type and the hint of one shared text field. That field can also be filled
 * by scanning a QR code once camera permission is granted. The order, print and finish observers
 * are only wired up when `createCryptoOrderResult` was set before the view was created. A
 * countdown and the view model's `finishFinalize` both close the screen and notify
 * `mFinalizeCallback`.
 */
package com.calletia.app.android.presentation.crypto.finalize

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.CountDownTimer
import android.text.InputType
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.calletia.app.android.R
import com.calletia.app.android.data.impl.user.UserRepositoryImpl
import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.data.model.BillItems
import com.calletia.app.android.data.model.CryptoOrderResult
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.databinding.FragmentFinalizeBinding
import com.calletia.app.android.presentation.barcode.BarcodeScannerPortrait
import com.calletia.app.android.presentation.base.BaseFragment
import com.calletia.app.android.presentation.base.NavigatorController
import com.calletia.app.android.presentation.crypto.FinalizeInterface
import com.calletia.app.android.presentation.print.PosQPrintActivity
import com.calletia.app.android.presentation.print.PosVPrintActivity
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.FinalizeViewModelFactory
import com.calletia.app.android.util.extensions.appPref
import com.calletia.app.android.util.extensions.getDifferentTime
import com.calletia.app.android.util.extensions.getTime
import com.calletia.app.android.util.extensions.validateEmailAddress
import com.calletia.app.android.util.extensions.validatePhoneNumber

/**
 * View model creation uses the factory assigned in `onCreate`; layout, toolbar and progress bar
 * are supplied to `BaseFragment` through the overrides below.
 */
class FinalizeFragment : BaseFragment<FinalizeViewModel, FragmentFinalizeBinding>() {
    val TAG: String = FinalizeFragment::class.java.simpleName
    override var CLASS_NAME: String = FinalizeFragment::class.java.simpleName
    override val layoutId = R.layout.fragment_finalize
    override val toolbar: Toolbar? = null
    /**
     * Looked up from the current view on every access, so it is null whenever the fragment has no
     * view.
     */
    override val progressBar: ProgressBar? get() = view?.findViewById(R.id.progress_bar)
    /**
     * Evaluated once at construction, before the fragment is attached, when `context` is still
     * null, so it falls back to the empty string.
     */
    override var title: String = context?.getString(R.string.ehome) ?: ""
    /**
     * Created in `setupTimer` and cancelled in `onDestroyView`, so its `onFinish` cannot close the
     * screen after the view is gone.
     */
    var countDown: CountDownTimer? = null
    /**
     * Must be assigned before `onViewCreated`; if it is null, the view model never receives the
     * order and no print or finish observers are registered.
     */
    var createCryptoOrderResult: CryptoOrderResult? = null
    var mFinalizeCallback: FinalizeInterface? = null
    var navigator: NavigatorController? = null
    /**
     * Written by the delivery and wallet buttons; read by `verifyFinalize` to choose a check and
     * passed to `finalizeOrder` as the delivery method.
     */
    var orderType: AppConstant.FINALIZE_DELIVERY_METHOD =
        AppConstant.FINALIZE_DELIVERY_METHOD.SMS

    /**
     * Built on first access, which is in `onCreate`; if there is no context, a null user
     * preference is passed to `getInstance`.
     */
    private val repository: UserRepository by lazy {
        val apppref = context?.let { it.appPref() }
        UserRepositoryImpl.getInstance(apppref?.getUserPreference())
    }


    companion object {
        /**
         * Request codes keep the scanner result and the camera permission result apart in the two
         * callbacks below.
         */
        const val BARCODE_READER_ACTIVITY_REQUEST = 201
        const val CAMERA_PERMISSION_CODE_FINALIZE_FRAGMENT = 202;

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e(TAG, "onCreate")
        // Assigned in `onCreate`, so it already exists when `onViewCreated` reads `viewModel`.
        viewModelFactory =
            FinalizeViewModelFactory(
                repository,
                context?.appPref()?.eventPreference,
                context?.appPref()?.getUserPreference()
            )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.e(TAG, "onViewCreated")
        binding.apply {
            // the binding has its own viewModel property, so the fragment's one is named explicitly
            this.viewModel = this@FinalizeFragment.viewModel
            this.lifecycleOwner = this@FinalizeFragment
            // Clicking SMS first resets the delivery state to SMS with the phone prefix; the pin
            // highlight and `is_pin` are applied afterwards.
            pinButton.setOnClickListener {
                smsButton.performClick()
                pinButton.setBackgroundResource(R.drawable.bg_active_button)
                walletButton.setBackgroundResource(R.drawable.bg_deactive_button)
                this@FinalizeFragment.viewModel.is_pin.value = true
            }
            // Switches the field to a free-text wallet address and clears it; the delivery buttons
            // keep whatever highlight they had.
            walletButton.setOnClickListener {
                pinButton.setBackgroundResource(R.drawable.bg_deactive_button)
                walletButton.setBackgroundResource(R.drawable.bg_active_button)
                numberText.inputType = InputType.TYPE_CLASS_TEXT
                this@FinalizeFragment.viewModel.is_pin.value = false
                orderType = AppConstant.FINALIZE_DELIVERY_METHOD.ADDRESS

                numberText.visibility = View.VISIBLE
                numberText.setText("")
                numberText.hint = getString(R.string.wallet_address)
            }

            // Only one delivery button is highlighted at a time; SMS and WhatsApp prefill the
            // field with the view model's phone prefix.
            smsButton.setOnClickListener {
                whatsappButton.setBackgroundResource(R.drawable.bg_deactive_button)
                emailButton.setBackgroundResource(R.drawable.bg_deactive_button)
                printerButton.setBackgroundResource(R.drawable.bg_deactive_button)
                smsButton.setBackgroundResource(R.drawable.bg_active_button)
                numberText.inputType = InputType.TYPE_CLASS_PHONE
                orderType = AppConstant.FINALIZE_DELIVERY_METHOD.SMS

                numberText.visibility = View.VISIBLE
                numberText.hint = getString(R.string.phone_number)
                numberText.setText(this@FinalizeFragment.viewModel.phonePrefix.value)
            }
            whatsappButton.setOnClickListener {
                whatsappButton.setBackgroundResource(R.drawable.bg_active_button)

                emailButton.setBackgroundResource(R.drawable.bg_deactive_button)

                printerButton.setBackgroundResource(R.drawable.bg_deactive_button)

                smsButton.setBackgroundResource(R.drawable.bg_deactive_button)

                numberText.inputType = InputType.TYPE_CLASS_PHONE
                orderType = AppConstant.FINALIZE_DELIVERY_METHOD.WHATSAPP
                numberText.visibility = View.VISIBLE
                numberText.hint = getString(R.string.whatsapp_number)
                numberText.setText(this@FinalizeFragment.viewModel.phonePrefix.value)
            }
            // Email clears the field instead of prefilling, so a leftover phone prefix is not
            // treated as part of the address.
            emailButton.setOnClickListener {
                whatsappButton.setBackgroundResource(R.drawable.bg_deactive_button)

                emailButton.setBackgroundResource(R.drawable.bg_active_button)

                printerButton.setBackgroundResource(R.drawable.bg_deactive_button)

                numberText.inputType = InputType.TYPE_CLASS_TEXT
                smsButton.setBackgroundResource(R.drawable.bg_deactive_button)
                orderType = AppConstant.FINALIZE_DELIVERY_METHOD.EMAIL
                numberText.visibility = View.VISIBLE
                numberText.setText("")
                numberText.hint = getString(R.string.email_address)
            }
            // The printer needs no contact, so the field is hidden; `verifyFinalize` then accepts
            // without reading it.
            printerButton.setOnClickListener {
                whatsappButton.setBackgroundResource(R.drawable.bg_deactive_button)

                emailButton.setBackgroundResource(R.drawable.bg_deactive_button)

                printerButton.setBackgroundResource(R.drawable.bg_active_button)

                smsButton.setBackgroundResource(R.drawable.bg_deactive_button)
                orderType = AppConstant.FINALIZE_DELIVERY_METHOD.PRINTER
                numberText.visibility = View.GONE
            }
            // If validation passes but the view model has no order id yet, nothing is sent; an
            // error is shown as a `true` to message pair on the snackbar.
            finalPay.setOnClickListener {
                verifyFinalize({
                    this@FinalizeFragment.viewModel.cryptoOrderResult.value?.id?.let { orderId ->
                        this@FinalizeFragment.viewModel.finalizeOrder(
                            orderId, numberText.text.toString(),
                            orderType
                        )
                    }
                }, { errorMessage ->
                    this@FinalizeFragment.viewModel.snackBarStringMessage.value = true to errorMessage
                })
            }
        }
        // Sets the initial pin-active look; `onActivityCreated` then clicks pin to apply the
        // matching state.
        binding.pinButton.setBackgroundResource(R.drawable.bg_active_button)
        binding.walletButton.setBackgroundResource(R.drawable.bg_deactive_button)
        viewModel.start(null)
        // Loads `printerStatus`, which the print observer below uses to pick the print activity.
        viewModel.getPrinterStatusFromPref()
        createCryptoOrderResult?.let {
            viewModel.setCryptoOrderResult(it)

            // Each print response becomes a `Bill` holding one `BillItems` with the response's
            // name and pin code. A status other than V or Q starts no print activity.
            viewModel.posPrintResponse.observe(viewLifecycleOwner, {
                val items = arrayListOf<BillItems>()
                items.add(
                    BillItems(
                        it.name, false, "", "", "",
                        it.pinCode, null, ""
                    )
                )
                val bills = Bill(
                    id = it.id, createdTime = it.createdTime, logo = it.logo,
                    customTextOne = it.customTextOne, customTextTwo = it.customTextTwo, shareLink = it.shareLink,
                    items = items
                )
                if (viewModel.printerStatus.value == AppConstant.PRINTER_STATUS.PRINTER_V) {
                    startActivity(PosVPrintActivity.newIntent(this.activity!!, bills, false))
                } else if (viewModel.printerStatus.value == AppConstant.PRINTER_STATUS.PRINTER_Q) {
                    startActivity(PosQPrintActivity.newIntent(this.activity!!, bills, false))
                }
            })

            // Ends the flow the same way as the timer's `onFinish`: go back, then notify the
            // caller.
            viewModel.finishFinalize.observe(viewLifecycleOwner, {
                activity?.onBackPressed()
                mFinalizeCallback?.onFinishCallback()
            })
        }
        binding.scanQrCode.setOnClickListener {

            // The callback only runs once permission is already granted; otherwise the request's
            // outcome arrives in `onRequestPermissionsResult`.
            checkCameraPermission { hasCameraPermission ->
                if (hasCameraPermission) {
                    val barcodeReaderActivity = Intent(context!!, BarcodeScannerPortrait::class.java)
                    barcodeReaderActivity.putExtra("is QR", true)
                    startActivityForResult(barcodeReaderActivity, BARCODE_READER_ACTIVITY_REQUEST)
                }
            }

        }
        // Runs after `setCryptoOrderResult`, so the timer can read the order's creation time.
        setupTimer()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Simulates a pin click so the pin/SMS state, the phone input type and the prefix are set
        // up the same way a user click would.
        binding.pinButton.performClick()
    }


    /**
     * The duration is what `getDifferentTime` returns for the order's creation-time string,
     * treated as milliseconds. It is raised to at least 100, so with no order (0) the screen
     * closes after about 100 ms. Every second the remaining time is formatted with `getTime` and
     * pushed to `timeRemaining`.
     */
    private fun setupTimer() {
        var timeWillBegin: Long =
            viewModel.cryptoOrderResult.value?.getCreatedTimeString()?.getDifferentTime() ?: 0
        if (timeWillBegin < 100) {
            timeWillBegin = 100
        }
        countDown = object : CountDownTimer(timeWillBegin, 1000) {
            override fun onFinish() {
                activity?.onBackPressed()
                mFinalizeCallback?.onFinishCallback()
            }

            override fun onTick(millisUntilFinished: Long) {
                viewModel.timeRemaining.value = millisUntilFinished.getTime()
            }
        }
        countDown?.start()
    }

    /**
     * Only a successful result with data is used; the scanner's "text" extra replaces the field
     * contents, and other request codes are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        println("onActivityResult called with requestCode:[${requestCode}], resultCode:[${resultCode}], data:[${data}]")

        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                when (requestCode) {
                    BARCODE_READER_ACTIVITY_REQUEST -> binding.apply {
                        numberText.setText(data.extras?.getString("text"))
                    }
                }
            }
        }

    }


    /**
     * Must be called by the host before the timer or `finishFinalize` fires, or the finish is not
     * reported.
     */
    fun setFinalizeCallback(finalizeInterface: FinalizeInterface) {
        mFinalizeCallback = finalizeInterface
    }


    /**
     * Calls `check` only with `true`, and only when permission is already granted. A missing
     * context or a denied permission triggers a request instead, and `check` is never called with
     * `false`.
     */
    fun checkCameraPermission(check: ((Boolean) -> Unit)) {
        val status = context?.let {
            ContextCompat.checkSelfPermission(
                it,
                Manifest.permission.CAMERA
            )
        }
        if (status == null || status != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION_CODE_FINALIZE_FRAGMENT)
        } else {
            check.invoke(true)
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDown?.cancel()
    }

    /**
     * A grant launches the scanner the same way the scan button does; a denial or an empty result
     * does nothing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            CAMERA_PERMISSION_CODE_FINALIZE_FRAGMENT -> {
                if (grantResults.isNotEmpty()) {
                    if (grantResults[0]
                        == PackageManager.PERMISSION_GRANTED
                    ) {

                        val barcodeReaderActivity = Intent(context!!, BarcodeScannerPortrait::class.java)
                        barcodeReaderActivity.putExtra("is QR", true)
                        startActivityForResult(barcodeReaderActivity, BARCODE_READER_ACTIVITY_REQUEST)
                    }

                }
            }
        }
    }

    /**
     * SMS and WhatsApp need a non-empty number that passes `validatePhoneNumber`, and EMAIL needs
     * an address that passes `validateEmailAddress`. Every other method succeeds without checking
     * the field, for example PRINTER, or ADDRESS with an empty wallet address.
     */
    fun verifyFinalize(onSuccess: (() -> Unit), onError: ((String) -> Unit)) {
        if (orderType == AppConstant.FINALIZE_DELIVERY_METHOD.SMS
            || orderType == AppConstant.FINALIZE_DELIVERY_METHOD.WHATSAPP
        ) {
            val phoneNumber = binding.numberText.text
            if (!phoneNumber.isNullOrEmpty() && phoneNumber.toString().validatePhoneNumber()) {
                onSuccess.invoke()
            } else {
                onError.invoke(getString(R.string.enter_valid_phone_number))
            }
        } else if (orderType == AppConstant.FINALIZE_DELIVERY_METHOD.EMAIL) {
            val email = binding.numberText.text
            if (!email.isNullOrEmpty() && email.toString().validateEmailAddress()) {
                onSuccess.invoke()
            } else {
                onError.invoke(getString(R.string.enter_valid_email_address))
            }
        } else {
            onSuccess.invoke()

        }
    }
}
