/*
 * Drives a screen where the user enters one serial number or a from–to pair, by typing or by
 * scanning, and submits it through the repository's checkCard call. Text listeners record which
 * fields are empty and recompute isActiveEnable, so the button works only once the fields the
 * current mode needs are filled. Before a scan, onBarcodeClicked or onBarcodeRangeClicked must
 * record which field or fields the next detected barcode fills. On a successful check, the
 * response gets the entered numbers and the profile's showBuyingPrice flag added before it is
 * posted to serverResponse; errors go to the snackbar message LiveData.
 */
package com.calletia.app.android.presentation.code

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.calletia.app.android.R
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.util.AppConstant

import io.reactivex.subjects.BehaviorSubject

import java.math.BigDecimal

/**
 * index picks one of three modes in init (0, 1 or 2); pref supplies the token once at
 * construction.
 */
class CodeViewModel constructor(private val repository: UserRepository, private val pref: UserPreference?, private val index: Int) : BaseViewModel() {

    val serverResponse = MutableLiveData<ServerResponse>()
    /**
     * Holds which scan button was pressed last (1 single, 2 range); onBarcodeDetected reads it to
     * route the scan, and it stays set afterwards.
     */
    val onBarcodeClicked = MutableLiveData<Int>()
    /**
     * When the stored token is empty, tryToCheck sends no request.
     */
    val token: String
    /**
     * Enables the submit button; changeButtonEnable recomputes it on every text change.
     */
    val isActiveEnable = ObservableField<Boolean>()
    /**
     * True in single-number mode and false in range mode; it decides which fields
     * changeButtonEnable requires.
     */
    val isSingleBarcodeVisible = ObservableField<Boolean>()
    val isRadioGroupVisible = ObservableField<Boolean>()

    val serialNumberText = ObservableField<String>()
    val secondSerialNumberText = ObservableField<String>()
    /**
     * Holds a string resource id rather than text, chosen from index in init.
     */
    val buttonText = ObservableField<Int>()

    /**
     * Replaced in init by InitialObject.subscribe(); its latest value supplies showBuyingPrice for
     * the check response.
     */
    var initialSubject: BehaviorSubject<Initial> = BehaviorSubject.create()

    /**
     * These flags record the emptiness of the last listener input, kept apart from the text
     * fields, and feed changeButtonEnable.
     */
    private var isSerialNumberEmpty = true
    private var isSecondSerialNumberEmpty = true

    private val ON_SINGLE_BARCODE_CLICKED = 1
    private val ON_RANGE_BARCODE_CLICKED = 2

    init {
        token = pref?.getValue("TKN", "") as String
        isActiveEnable.set(false)
        isSingleBarcodeVisible.set(true)
        hideProgressBar()

        initialSubject = InitialObject.subscribe()

        // Index 0 shows the radio group with the deactive label, 1 hides it with the check label,
        // and 2 shows it with the active label; any other index leaves both fields unset.
        when (index) {
            0 -> {
                buttonText.set(R.string.deactive)
                isRadioGroupVisible.set(true)
            }
            1 -> {
                buttonText.set(R.string.check)
                isRadioGroupVisible.set(false)
            }
            2 -> {
                buttonText.set(R.string.active)
                isRadioGroupVisible.set(true)
            }
        }
    }


    /**
     * Switching modes clears both fields through their listeners, so both emptiness flags become
     * true and the button is disabled.
     */
    fun changeRadioGroup(isSingleSelected: Boolean) {
        hideProgressBar()
        this.isSingleBarcodeVisible.set(isSingleSelected)
        isActiveEnable.set(false)
        onSerialNumberChangeListener("")
        onSecondSerialNumberChangeListener("")
    }

    fun onSerialNumberChangeListener(input: CharSequence?) {
        isSerialNumberEmpty = input == null || input.isEmpty() as Boolean
        serialNumberText.set(input.toString())
        changeButtonEnable()
    }

    fun onSecondSerialNumberChangeListener(input: CharSequence?) {
        isSecondSerialNumberEmpty = input == null || input.isEmpty() as Boolean
        secondSerialNumberText.set(input.toString())
        changeButtonEnable()
    }

    /**
     * The progress bar stays visible until one of the checkCard callbacks hides it.
     */
    fun onButtonClicked() {
        showProgressBar()
        tryToCheck()
    }

    fun onBarcodeClicked() {
        onBarcodeClicked.value = ON_SINGLE_BARCODE_CLICKED
    }

    fun onBarcodeRangeClicked() {
        onBarcodeClicked.value = ON_RANGE_BARCODE_CLICKED
    }

    /**
     * A null barcode, or a scan made before any scan button was pressed, is ignored.
     */
    fun onBarcodeDetected(barcode: String?) {
        if (barcode != null) {
            if (onBarcodeClicked.value != null && onBarcodeClicked.value == ON_SINGLE_BARCODE_CLICKED) {
                // In single mode the whole barcode must match CHECK_NUMERIC_STRING to fill the
                // first field.
                if (barcode.matches(AppConstant.CHECK_NUMERIC_STRING)) {
                    serialNumberText.set(barcode)
                } else {
                    snackBarIntMessage.value = true to R.string.error_barcode_format_is_incorrect
                }
            } else if (onBarcodeClicked.value != null && onBarcodeClicked.value == ON_RANGE_BARCODE_CLICKED) {
                // A range barcode holds both serial numbers separated by "-"
                if (barcode.contains("-")) {
                    // For example, "1000-1050" splits into "1000" and "1050", which fill the first
                    // and second fields; each half is validated on its own, so a valid half is
                    // still set when the other one fails. With more dashes, only the first two
                    // parts are used.
                    val items = barcode.split("-")
                    if (items[0].matches(AppConstant.CHECK_NUMERIC_STRING)) {
                        serialNumberText.set(items[0])
                    } else {
                        snackBarIntMessage.value = true to R.string.error_barcode_format_is_incorrect
                    }
                    if (items[1].matches(AppConstant.CHECK_NUMERIC_STRING)) {
                        secondSerialNumberText.set(items[1])
                    } else {
                        snackBarIntMessage.value = true to R.string.error_barcode_format_is_incorrect
                    }
                } else {
                    snackBarIntMessage.value = true to R.string.text_invalid_barcode_range
                }
            }
        }
    }

    /**
     * Single mode needs only the first number, and range mode needs both. For example, range mode
     * with "1000" and an empty second field keeps the button disabled.
     */
    private fun changeButtonEnable() {
        if (isSingleBarcodeVisible.get() == true) {
            if (isSerialNumberEmpty) {
                isActiveEnable.set(false)
            } else {
                isActiveEnable.set(true)
            }
        } else {
            if (isSerialNumberEmpty || isSecondSerialNumberEmpty) {
                isActiveEnable.set(false)
            } else {
                isActiveEnable.set(true)
            }
        }
    }

    private fun tryToCheck() {
        if (token.isEmpty()) {
            return
        }
        // The second number is sent only when the second field holds text; otherwise it stays null
        // and the request covers one number.
        var secondNumber: BigDecimal? = null
        if (secondSerialNumberText.get() != null && secondSerialNumberText.get()!!.isNotEmpty()) {
            secondNumber = if (secondSerialNumberText.get() != null)  BigDecimal(secondSerialNumberText.get()) else null
        }
        val serialNumber = serialNumberText.get()
        serialNumber?.let {
            repository.checkCard(token, BigDecimal(serialNumber), secondNumber, object : UserRepository.LoadDataCallback<ServerResponse> {
                override fun onDataLoaded(response: ServerResponse) {
                    hideProgressBar()
                    // The response is marked with the numbers as entered; showBuyingPrice stays
                    // null until an Initial with a profile has been emitted.
                    response.cardNumber = serialNumber
                    response.toCardNumber = secondNumber?.toString()
                    response.showBuyingPrice = initialSubject.value?.profile?.showBuyingPrice
                    serverResponse.value = response
                }

                override fun onDataNotAvailable(message: ApiError) {
                    hideProgressBar()
                    // The progress bar is hidden before either error kind is routed to its
                    // matching snackbar LiveData.
                    when (message) {
                        is ApiError.ErrorResourceMessage -> {
                            snackBarIntMessage.value = true to message.messageId
                        }
                        is ApiError.ErrorStringMessage -> {
                            snackBarStringMessage.value = true to message.message
                        }
                    }
                }
            })
        }
    }
}
