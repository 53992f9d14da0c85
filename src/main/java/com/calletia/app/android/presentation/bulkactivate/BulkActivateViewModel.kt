/*
 * Activates bulk gift cards for the signed-in user and refreshes the shared profile data
 * afterwards. The screen first fills bulkCardModel or singleBulkCardModel and eGift, then calls an
 * activation method. If the current Initial's profile requires a PIN and none is stored, the
 * method only sets validationSate to true. Once a PinCodeDialog is wired in through
 * subscribePinCodeDialog, a valid PIN is stored in userInsertedPin and the matching activation
 * runs again by card type. On success the code shows a snackbar, sets close, reloads Initial into
 * InitialObject and logs a SUCCESS_BULK_BUY event.
 */
package com.calletia.app.android.presentation.bulkactivate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.R
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.ActiveBulkCardBody
import com.calletia.app.android.data.model.ActiveSingleBulkCardBody
import com.calletia.app.android.data.model.EGift
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.EventLogger
import com.calletia.app.android.util.EventType
import com.google.gson.JsonObject
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject

class BulkActivateViewModel(
    private val repository: UserRepository,
    private val eventPref: EventPreference?,
    pref: UserPreference?
) : BaseViewModel() {

    /**
     * Read once at construction. When it is empty, both activation methods return before any
     * request, and getInitial also sends it as is.
     */
    private val token = pref?.getValue("TKN", "") as String
    private val _NeedValidationSate = MutableLiveData<Boolean>()
    /**
     * Replaced in init by InitialObject's subject, so isPinRequired reflects the latest Initial
     * published there, including the one getInitial publishes after a success.
     */
    private var initialSubject: BehaviorSubject<Initial> = BehaviorSubject.create()
    val validationSate: LiveData<Boolean>
        get() = _NeedValidationSate

    val close = MutableLiveData<Boolean>()

    override fun <T> start(input: T) {
        super.start(input)
    }

    val canActive = MutableLiveData<Boolean>()

    /**
     * An empty value means no PIN has been entered yet. It is copied into the request body's pin
     * and cleared once a request has been handed to the repository, so a later activation that
     * needs a PIN asks for it again.
     */
    var userInsertedPin: String = ""
    val bulkCardModel = MutableLiveData<ActiveBulkCardBody>()
    val singleBulkCardModel = MutableLiveData<ActiveSingleBulkCardBody>()
    val eGift = MutableLiveData<EGift>()
    val priceWithProfitMessage = MutableLiveData<String>()


    init {
        priceWithProfitMessage.value = ""
        initialSubject = InitialObject.subscribe()
    }

    /**
     * Example: with isPinRequired true and no PIN, this call only sets validationSate. After the
     * dialog emits a valid PIN, subscribePinCodeDialog calls it again and the request goes out. If
     * Initial is not loaded yet, the PIN check counts as false.
     */
    fun activateBulkCard() {
        //asking for the pin first when the profile requires one
        val canable = initialSubject.value?.profile?.isPinRequired ?: false
        if (canable && userInsertedPin.isEmpty()) {
            _NeedValidationSate.value = true
            return
        }

        if (token.isEmpty()) return

        showProgressBar()

        // The pin is written into the body object held by bulkCardModel itself, and that same
        // object is sent.
        bulkCardModel.value?.apply {
            pin = userInsertedPin
            repository.activeBulkCard(token, this, object : UserRepository.LoadDataCallback<ServerResponse> {
                override fun onDataLoaded(response: ServerResponse) {
                    hideProgressBar()
                    snackBarIntMessage.value =
                        true to R.string.activate_successful
                    close.value = true
                    // Reloads Initial so everything subscribed to InitialObject sees the profile
                    // as it stands after activation.
                    getInitial()
                    EventLogger.sendLog(
                        eventPref?.getValue("event_log_token", "") as String,
                        EventType.SUCCESS_BULK_BUY, null,
                        setExtraData(response.transactionId, response.status)
                    )

                }

                override fun onDataNotAvailable(message: ApiError) {
                    hideProgressBar()
                    // Resource-id errors and plain-text errors go to separate snackbar LiveData.
                    when (message) {
                        is ApiError.ErrorResourceMessage -> snackBarIntMessage.value =
                            true to message.messageId
                        is ApiError.ErrorStringMessage -> snackBarStringMessage.value =
                            true to message.message
                    }
                }

            })
        }
        // The repository callback runs later and does not read the PIN, so clearing it here does
        // not affect the request already sent.
        userInsertedPin = ""
    }

    /**
     * Follows the same steps as activateBulkCard, but uses singleBulkCardModel and
     * activeSingleBulkCard. It logs the same SUCCESS_BULK_BUY event.
     */
    fun activateSingleBulkCard() {
        //asking for the pin first when the profile requires one
        val canable = initialSubject.value?.profile?.isPinRequired ?: false
        if (canable && userInsertedPin.isEmpty()) {
            _NeedValidationSate.value = true
            return
        }

        if (token.isEmpty()) return

        showProgressBar()
        singleBulkCardModel.value?.apply {
            pin = userInsertedPin

            repository.activeSingleBulkCard(token, this, object : UserRepository.LoadDataCallback<ServerResponse> {
                override fun onDataLoaded(response: ServerResponse) {
                    hideProgressBar()
                    snackBarIntMessage.value =
                        true to R.string.activate_successful
                    close.value = true
                    getInitial()
                    EventLogger.sendLog(
                        eventPref?.getValue("event_log_token", "") as String,
                        EventType.SUCCESS_BULK_BUY, null,
                        setExtraData(response.transactionId, response.status)
                    )
                }

                override fun onDataNotAvailable(message: ApiError) {
                    hideProgressBar()
                    when (message) {
                        is ApiError.ErrorResourceMessage -> snackBarIntMessage.value =
                            true to message.messageId
                        is ApiError.ErrorStringMessage -> snackBarStringMessage.value =
                            true to message.message
                    }
                }

            })


        }
        userInsertedPin = ""
    }

    /**
     * A failure here only shows a snackbar. The earlier activation has already succeeded and
     * closed the screen.
     */
    private fun getInitial() {

        repository.initial(token, object : UserRepository.LoadDataCallback<Initial> {
            override fun onDataLoaded(initial: Initial) {
                InitialObject.setInitial(initial)
            }

            override fun onDataNotAvailable(message: ApiError) {
                when (message) {
                    is ApiError.ErrorResourceMessage -> snackBarIntMessage.value =
                        true to message.messageId
                    is ApiError.ErrorStringMessage -> snackBarStringMessage.value =
                        true to message.message
                }
            }
        })

    }

    /**
     * pinCodeSubject emits pairs of a validity flag and the entered PIN. The subscription is kept
     * in the base class's subscriptions.
     */
    fun subscribePinCodeDialog(fragment: PinCodeDialog) {
        subscriptions.add(
            fragment.pinCodeSubject.subscribeBy(
                onNext = {
                    if (it.first) {
                        userInsertedPin = it.second
                        // card types 3 and 4 go through the single bulk card activation, as the
                        // fragment sends them
                        val typ = eGift.value?.cardType
                        // Every other card type takes the bulk path, including a null eGift or a
                        // null cardType.
                        if (typ != 3 && typ != 4) {
                            // Example: a cardType of 1 ends up here, and a cardType of 3 goes to
                            // activateSingleBulkCard.
                            activateBulkCard()
                        } else {
                            activateSingleBulkCard()
                        }
                    } else {
                        // A rejected PIN is discarded, and a dialog built from the title and
                        // message resource pair is shown instead of any request.
                        userInsertedPin = ""
                        showResourceDialog.value = R.string.password_error to R.string.password_error_message
                    }

                }

            )
        )
    }

    fun onQuantityValueChangeListener(s: CharSequence?) {
        // Kotlin turns a null argument into the text "null", which is non-empty, so null also sets
        // canActive to true.
        canActive.value = s.toString().isNotEmpty()
    }

    /**
     * Gson stores a null orderId or status as JSON null, so both keys are always present in the
     * event's extra data.
     */
    private fun setExtraData(orderId: Int?, status: Int?): JsonObject {
        val data = JsonObject()
        data.addProperty("transaction_id", orderId)
        data.addProperty("status", status)
        return data
    }

    companion object

}
