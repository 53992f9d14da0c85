/*
 * Drives the screen that finalizes a crypto order. finalizeOrder sends the order to the
 * repository, shows the outcome in a snackbar and logs an event. It then either signals completion
 * at once or, for printer delivery, chains into posPrint and signals completion only after the
 * print response arrives. Progress and error snackbars go through BaseViewModel helpers, and every
 * repository call uses the token read at construction. The printer status is loaded from
 * preferences in init, while the phone prefix is published only once start subscribes to the
 * Initial stream.
 */
package com.calletia.app.android.presentation.crypto.finalize

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.CryptoOrderResult
import com.calletia.app.android.data.model.FinalizeResult
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.PosPrintResponse
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.util.AppConstant
import com.calletia.app.android.util.EventLogger
import com.calletia.app.android.util.EventType
import com.calletia.app.android.util.SingleLiveEvent
import com.google.gson.JsonObject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class FinalizeViewModel(
    private val repository: UserRepository,
    private val eventPref: EventPreference?,
    private val userPref: UserPreference?
) : BaseViewModel() {

    private val TAG: String = FinalizeViewModel::class.java.simpleName
    /**
     * Read once when the view model is created, so a token saved to preferences later is not seen
     * by this instance.
     */
    private val token = userPref?.getValue("TKN", "") as String

    private var initialSubject: BehaviorSubject<Initial> = BehaviorSubject.create()

    private val _cryptoOrderResult = SingleLiveEvent<CryptoOrderResult>()
    val cryptoOrderResult: LiveData<CryptoOrderResult>
        get() = _cryptoOrderResult

    private val _posPrintResponse = SingleLiveEvent<PosPrintResponse>()
    val posPrintResponse: LiveData<PosPrintResponse>
        get() = _posPrintResponse

    private val _finishFinalize = SingleLiveEvent<Boolean>()
    val finishFinalize: LiveData<Boolean>
        get() = _finishFinalize

    private val _printerStatus = MutableLiveData<AppConstant.PRINTER_STATUS>()
    val printerStatus: LiveData<AppConstant.PRINTER_STATUS>
        get() = _printerStatus

    private val _phonePrefix = MutableLiveData<String>()
    val phonePrefix: LiveData<String>
        get() = _phonePrefix

    val timeRemaining = MutableLiveData<String>()
    val is_pin = MutableLiveData<Boolean>()

    init {
        Log.e("$TAG", "init")
        getPrinterStatusFromPref()
        is_pin.value = true
        // Replaces the subject created at declaration; nothing subscribes to it until start is
        // called.
        initialSubject = InitialObject.subscribe()
    }

    override fun <T> start(input: T) {
        super.start(input)
        // Each Initial emitted republishes its phone prefix; errors and completion are ignored.
        subscriptions.add(initialSubject.subscribeBy(
            onError = {},
            onComplete = {},
            onNext = {
                _phonePrefix.value = it.getPhonePrefix()
            }
        ))
    }

    fun setCryptoOrderResult(createCryptoOrderResult: CryptoOrderResult) {
        _cryptoOrderResult.value = createCryptoOrderResult
    }

    fun finalizeOrder(orderId: Int, deliveryNumber: String, deliveryMethod: AppConstant.FINALIZE_DELIVERY_METHOD) {

        showProgressBar()

        repository.finalizeOrder(token, orderId, deliveryNumber, deliveryMethod,
                object : UserRepository.LoadDataCallback<FinalizeResult> {

                    override fun onDataLoaded(response: FinalizeResult) {

                        hideProgressBar()
                        // Shown before branching, so the server's detail text appears whether or
                        // not a print follows.
                        snackBarStringMessage.setValue(Pair(true, response.detail.toString()))

                        // Printer delivery defers completion to posPrint, which shows its own
                        // progress bar and sets finishFinalize only when the print data loads; if
                        // that call fails, finishFinalize is never set although the finalize call
                        // succeeded.
                        if (deliveryMethod == AppConstant.FINALIZE_DELIVERY_METHOD.PRINTER)
                            posPrint(orderId)
                        else
                            _finishFinalize.value = true

                        // Event Log
                        val eventLogToken = eventPref?.getValue("event_log_token", "")
                                as String
                        // Runs after the completion signal is set, and uses the event token read
                        // from event preferences at this moment rather than at construction.
                        EventLogger.sendLog(eventLogToken, EventType.CRYPTO_FINALIZE, extraData = setExtraData(orderId, response.code))

                    }

                    override fun onDataNotAvailable(message: ApiError) {

                        hideProgressBar()
                        // Only these two error kinds produce a snackbar; any other ApiError
                        // subtype just hides the progress bar.
                        if (message is ApiError.ErrorResourceMessage)
                            snackBarIntMessage.setValue(Pair(true, message.messageId))
                        else if (message is ApiError.ErrorStringMessage)
                            snackBarStringMessage.setValue(Pair(true, message.message))
                    }
                })
    }

    fun posPrint(orderId: Int) {

        showProgressBar()

        repository.getPosPrint(token, orderId,
                object : UserRepository.LoadDataCallback<PosPrintResponse> {

                    override fun onDataLoaded(response: PosPrintResponse) {

                        hideProgressBar()

                        // Set before finishFinalize, so an active observer receives the print data
                        // before the completion signal.
                        _posPrintResponse.value = response
                        _finishFinalize.value = true
                    }

                    override fun onDataNotAvailable(message: ApiError) {

                        hideProgressBar()
                        // Same error handling as finalizeOrder; finishFinalize stays unset on
                        // failure.
                        if (message is ApiError.ErrorResourceMessage)
                            snackBarIntMessage.setValue(Pair(true, message.messageId))
                        else if (message is ApiError.ErrorStringMessage)
                            snackBarStringMessage.setValue(Pair(true, message.message))
                    }
                })
    }

    fun getPrinterStatusFromPref() {

        val status = userPref?.getValue("printer_status", 0) as Int

        // Maps the stored integer (0 when absent) by comparing it with each constant's value; any
        // value matching neither NONE nor PRINTER_Q falls through to PRINTER_V. Called from init,
        // so printerStatus already has a value before observers attach.
        _printerStatus.value =

                if (status == AppConstant.PRINTER_STATUS.NONE.value)
                    AppConstant.PRINTER_STATUS.NONE

                else if (status == AppConstant.PRINTER_STATUS.PRINTER_Q.value)
                    AppConstant.PRINTER_STATUS.PRINTER_Q

                else AppConstant.PRINTER_STATUS.PRINTER_V
    }

    /**
     * Builds the event payload; for example orderId 42 and code 200 give
     * {"order":42,"response_code":200}, and Gson stores a null code as JSON null.
     */
    private fun setExtraData(orderId: Int, code: Int?): JsonObject {

        val `object` = JsonObject()
        `object`.addProperty("order", orderId)
        `object`.addProperty("response_code", code)

        return `object`
    }

}
