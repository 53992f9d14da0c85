package com.calletia.app.android.presentation.confirm

import android.util.Log
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.R
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.ActiveCardBody
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.Profile
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.EventLogger
import com.calletia.app.android.util.EventType
import com.calletia.app.android.util.SingleEvent
import com.google.gson.JsonObject
import io.reactivex.rxkotlin.subscribeBy
import java.math.BigDecimal

/**
 * The confirm sheet of a checked physical card (or serial range). index tells the action:
 * 0 deactivate, 1 show the card's information only, 2 activate.
 *
 * Activation sends the card number(s), the product, the chosen price (typed, picked from the
 * suggestions, or the single price) and the PIN when the account requires one. A wrong PIN (406)
 * raises pinCodeErrorHappened so the sheet asks again; any other answer ends in activateComplete
 * (success) or an error message.
 */
class ConfirmViewModel(
    serverResponse: ServerResponse,
    private val index: Int,
    private val repository: UserRepository,
    private val eventPref: EventPreference?,
    private val userPref: UserPreference?,
    private val token: String
) : BaseViewModel() {

    private val TAG = ConfirmViewModel::class.java.simpleName

    /** The check response the sheet shows; the sheet writes the chosen price into its product. */
    val receivedCardInfo: ServerResponse = serverResponse

    /** Text under the amount field (HTML); the sheet fills it. */
    val priceWithProfitMessage = MutableLiveData<String>("")

    /** True when the product has a single price, so no amount has to be entered. */
    val singlePrice = MutableLiveData<Boolean>()

    /** Whether the confirm button may be pressed (besides actionLimit). */
    val canConfirm = MutableLiveData<Boolean>()

    /** True in the information-only mode: the sheet shows "OK" and no cancel button. */
    val invalidRequest = ObservableField<Boolean>(index == INDEX_CHECK)

    private val _actionLimit = MutableLiveData<Boolean>()
    /** True when the action cannot be done for this card; the sheet then shows why instead of the card. */
    val actionLimit: LiveData<Boolean> get() = _actionLimit

    private val _emptyRangeRatio = MutableLiveData<Boolean>()
    /** True when an activation has no price ratios, i.e. no buying price can be worked out. */
    val emptyRangeRatio: LiveData<Boolean> get() = _emptyRangeRatio

    private val _emptySuggestion = MutableLiveData<Boolean>()
    /** True when the product offers no suggested prices to pick from. */
    val emptySuggestion: LiveData<Boolean> get() = _emptySuggestion

    private val _pinCodeNeeded = MutableLiveData<Boolean>(false)
    /** True when the account must confirm an activation with its PIN (deactivation takes none). */
    val pinCodeNeeded: LiveData<Boolean> get() = _pinCodeNeeded

    private val _pinCodeErrorHappened = SingleEvent<Boolean>()
    /** Fires when the server refused the PIN (406). */
    val pinCodeErrorHappened: LiveData<Boolean> get() = _pinCodeErrorHappened

    private val _close = SingleEvent<Boolean>()
    /** Fires when the sheet should close without a result. */
    val close: LiveData<Boolean> get() = _close

    private val _activateComplete = SingleEvent<ServerResponse>()
    /** Fires with the server's answer when the action was carried out. */
    val activateComplete: LiveData<ServerResponse> get() = _activateComplete

    private val _printerStatus = MutableLiveData<AppConstant.PRINTER_STATUS>()
    /** The device's printer, from the "printer_status" setting. */
    val printerStatus: LiveData<AppConstant.PRINTER_STATUS> get() = _printerStatus

    /** Guards against a second request while one is running (double tap, PIN dialog). */
    private var requestRunning = false

    init {
        val product = receivedCardInfo.product
        // The amount line shows the buying price when the profile asks for it (CodeViewModel
        // stamps the flag on the response).
        product?.showBuyingPrice = receivedCardInfo.showBuyingPrice
        // A missing setting reads as 0; any value other than NONE's and PRINTER_Q's counts as
        // PRINTER_V.
        _printerStatus.value = when (userPref?.getValue("printer_status", 0) ?: 0) {
            AppConstant.PRINTER_STATUS.NONE.value -> AppConstant.PRINTER_STATUS.NONE
            AppConstant.PRINTER_STATUS.PRINTER_Q.value -> AppConstant.PRINTER_STATUS.PRINTER_Q
            else -> AppConstant.PRINTER_STATUS.PRINTER_V
        }
        // Only an activation needs price ratios; other actions never count as having none.
        val noRatio = index == INDEX_ACTIVATE && product?.priceRangesRatio.isNullOrEmpty()
        _emptyRangeRatio.value = noRatio
        _emptySuggestion.value = product?.suggestions.isNullOrEmpty()
        _actionLimit.value = when (index) {
            // Activation is blocked by the server's flag or by missing ratios; the check mode is
            // never blocked.
            INDEX_ACTIVATE -> !receivedCardInfo.canActivate || noRatio
            INDEX_DEACTIVATE -> !receivedCardInfo.canDeactivate
            else -> false
        }
        // The sheet fills the amount from priceMax when singlePrice is true, so it must not be
        // true without a priceMax. Only an activation asks for an amount.
        singlePrice.value = product?.priceMax != null &&
                (index != INDEX_ACTIVATE || product.priceMin == product.priceMax)
        // An activation starts unconfirmable until a price is set; the other actions can be
        // confirmed at once.
        canConfirm.value = index != INDEX_ACTIVATE
        subscriptions.add(
            InitialObject.subscribe().subscribeBy(
                onError = { Log.e(TAG, "InitialObject: ${it.message}") },
                onNext = { initial -> _pinCodeNeeded.value = index == INDEX_ACTIVATE && pinRequired(initial) }
            )
        )
    }

    /**
     * Carries out the action with the given PIN ("" when none is needed): activation for index 2,
     * deactivation for index 0; the information-only mode just closes.
     */
    fun onConfirmClicked(pin: String) {
        // Drops a second tap, and a PIN arriving, while a request is running.
        if (requestRunning) return
        when (index) {
            INDEX_ACTIVATE -> activate(pin)
            INDEX_DEACTIVATE -> deactivate()
            else -> _close.value = true
        }
    }

    fun onCancelClicked() {
        _close.value = true
    }

    /**
     * Takes the PIN the user types in the dialog: an accepted entry carries out the action with it;
     * otherwise a wrong-PIN message is shown.
     */
    fun subscribePinCodeDialog(fragment: PinCodeDialog) {
        subscriptions.add(
            fragment.pinCodeSubject.subscribeBy(
                onError = { Log.e(TAG, "pinCodeSubject: ${it.message}") },
                onNext = {
                    if (it.first) {
                        // An accepted PIN goes through onConfirmClicked, so the running-request
                        // guard applies to it too.
                        onConfirmClicked(it.second)
                    } else {
                        showResourceDialog.value = R.string.password_error to R.string.password_error_message
                    }
                }
            )
        )
    }

    private fun activate(pin: String) {
        val product = receivedCardInfo.product
        val price = product?.price
            ?: product?.priceMax?.takeIf { max -> product.priceMin == max }
        val body = ActiveCardBody(
            serial = receivedCardInfo.cardNumber ?: receivedCardInfo.serail,
            toSerial = receivedCardInfo.toCardNumber,
            product = product?.id,
            price = price,
            pin = pin
        )
        requestRunning = true
        showProgressBar()
        repository.activeCard(token, body, resultCallback(logEvent = true))
    }

    private fun deactivate() {
        // Deactivation needs a numeric serial: "12AB" shows the format error and sends no request.
        val number = (receivedCardInfo.cardNumber ?: receivedCardInfo.serail)?.toBigDecimalOrNull()
        if (number == null) {
            snackBarIntMessage.value = true to R.string.error_barcode_format_is_incorrect
            return
        }
        // A non-numeric to-number is sent as null, so only the first card is named.
        val toNumber: BigDecimal? = receivedCardInfo.toCardNumber?.toBigDecimalOrNull()
        requestRunning = true
        showProgressBar()
        repository.deactivateCard(token, number, toNumber, resultCallback(logEvent = false))
    }

    private fun resultCallback(logEvent: Boolean) = object : UserRepository.LoadDataCallback<ServerResponse> {
        override fun onDataLoaded(response: ServerResponse) {
            // Cleared first, so the sheet accepts a new confirm after any answer.
            requestRunning = false
            hideProgressBar()
            if (logEvent) {
                // Only activation is logged; with no stored token the log gets "".
                EventLogger.sendLog(
                    eventPref?.getValue("event_log_token", "") ?: "",
                    EventType.SUCCESS_PHYSICAL_BUY,
                    null,
                    transactionExtraData(response)
                )
            }
            // The numbers the user entered travel on to the receipt.
            response.cardNumber = receivedCardInfo.cardNumber
            response.toCardNumber = receivedCardInfo.toCardNumber
            // A receipt the sheet offers to print (status -1 or 1 on a PRINTER_V device) closes the
            // sheet from the print question; the result text would close it first.
            val offersPrint = (response.status == -1 || response.status == 1) &&
                    _printerStatus.value == AppConstant.PRINTER_STATUS.PRINTER_V
            if (!offersPrint) {
                snackBarStringMessage.value = (response.status != 1) to (response.statusText ?: "")
            }
            // Fires for every answer that arrived, including a failed status.
            _activateComplete.value = response
        }

        override fun onDataNotAvailable(message: ApiError) {
            requestRunning = false
            hideProgressBar()
            // Any other ApiError only hides the progress bar.
            when {
                message.status == ApiError.ErrorStatus.INCORRECT_USER_PIN_CODE ->
                    _pinCodeErrorHappened.value = true
                message is ApiError.ErrorStringMessage ->
                    snackBarStringMessage.value = true to message.message
                message is ApiError.ErrorResourceMessage ->
                    snackBarIntMessage.value = true to message.messageId
            }
        }
    }

    private fun pinRequired(initial: Initial): Boolean {
        // Gson may leave profile null although the property is declared non-null.
        val profile: Profile? = initial.profile
        // A null profile means no PIN is required.
        return profile?.isPinRequired == true
    }

    private fun transactionExtraData(response: ServerResponse): JsonObject = JsonObject().apply {
        addProperty("transaction_id", response.transactionId)
        addProperty("status", response.status)
    }

    companion object {
        const val INDEX_DEACTIVATE = 0
        const val INDEX_CHECK = 1
        const val INDEX_ACTIVATE = 2
    }
}
