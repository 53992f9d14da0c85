/*
 * Drives app startup and the later hand-off to home, exposing one-shot UI signals as LiveData.
 * setConfig starts the flow. It requests a push token if none is stored, then either initializes
 * the event logger with a saved token or registers first, and registration success leads into the
 * same initialization callback. A successful, unblocked initialization decides between login and
 * the app-open path, then checks whether an update dialog is due. fetchCategory loads gift
 * categories to publish the basket state before signalling home.
 */
package com.calletia.app.android.presentation

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.R
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.ECategory
import com.calletia.app.android.data.model.InitializeResponse
import com.calletia.app.android.data.model.RegisterResponse
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.BasketIsEmpty
import com.calletia.app.android.presentation.base.ErrorObject
import com.calletia.app.android.presentation.base.ErrorType
import com.calletia.app.android.presentation.base.LocationObject
import com.calletia.app.android.util.EventLogger
import com.calletia.app.android.util.EventType
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import io.reactivex.rxkotlin.subscribeBy
import kotlin.Pair

class MainViewModel(private val repository: UserRepository, private val eventPref: EventPreference?, private val userPref: UserPreference?) : BaseViewModel() {

    val TAG: String = MainViewModel::class.java.simpleName

    private val _showUpdateDialog = MutableLiveData<InitializeResponse>()
    val showUpdateDialog: LiveData<InitializeResponse>
        get() = _showUpdateDialog

    /**
     * Title and description string resource ids for an error dialog, in that order.
     */
    private val _showErrorDialog = MutableLiveData<Pair<Int, Int>>()
    val showErrorDialog: LiveData<Pair<Int, Int>>
        get() = _showErrorDialog

    private val _loginNeeded = MutableLiveData<Boolean>()
    val loginNeeded: LiveData<Boolean>
        get() = _loginNeeded

    private val _logLocation = MutableLiveData<Boolean>()
    val logLocation: LiveData<Boolean>
        get() = _logLocation

    private val _goHome = MutableLiveData<Boolean>()
    val goHOme: LiveData<Boolean>
        get() = _goHome

    private val _criicalError = MutableLiveData<Boolean>()
    val criicalError: LiveData<Boolean>
        get() = _criicalError

    /**
     * Receives every ErrorType that ErrorObject emits, including ones with no further handling.
     */
    private val _showLimitError = MutableLiveData<ErrorType>()
    val showLimitError: LiveData<ErrorType>
        get() = _showLimitError


    /**
     * The progress bar shown here stays up until checkToken, checkVersion or a failure callback
     * hides it.
     */
    init {
        showProgressBar()
        subscriptions.add(LocationObject
                .subscribe()
                .subscribeBy(onNext = {
                    if (it) {
                        _logLocation.value = true
                    }
                }))

        // postValue lets emissions arrive off the main thread; a UserBlockedTemporary error only
        // adds a dialog and does not mark the error critical.
        subscriptions.add(ErrorObject.subscribe().subscribeBy(onNext = {
            _showLimitError.postValue(it)
            if (it == ErrorType.CriticalError) {
                _criicalError.postValue(true)
            } else if (it == ErrorType.NoPermissionError) {
                showResourceDialog.postValue(Pair(R.string.no_permission_error,R.string.permission_error_message))
                _criicalError.postValue(true)
            } else if (it == ErrorType.UserBlockedTemporary) {
                showResourceDialog.postValue(Pair(R.string.multiple_request_error,R.string.multiple_request_error_message))
            }
        }))
    }

    /**
     * The Context is used only on the unregistered path, where it is passed to
     * EventLogger.register.
     */
    fun setConfig(context: Context) {
        getFcmToken()
        // The flag becomes true only after a successful registration and is reset to false when
        // registration fails, so a failed attempt is retried on the next call.
        val isRegister = eventPref?.getValue("event_log_is_register", false) as Boolean
        if (isRegister) {
            val token = eventPref.getValue("event_log_token", "") as String
            EventLogger.initialize(token, onInitializeResponse)
        } else {
            EventLogger.register(context, onRegisterResponse)
        }
    }

    private fun getFcmToken() {
        val fcmToken = eventPref?.getValue("fcm_token", "") as String
        // A token is requested only when none is stored; on success it goes to
        // EventLogger.sendFCMToken together with eventPref, and a failed task is only logged.
        if (fcmToken == "") {
            FirebaseInstanceId.getInstance().instanceId
                    .addOnCompleteListener(OnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            Log.w(TAG, "getInstanceId failed", task.exception)
                            return@OnCompleteListener
                        }
                        // Get new Instance ID token
                        val token = task.result?.token
                        if (token.isNullOrEmpty()) {
                            // A missing or empty token surfaces as an error snackbar rather than
                            // being sent.
                            snackBarIntMessage.value = Pair(true, R.string.error_while_check_update)
                        } else {
                            EventLogger.sendFCMToken(token, eventPref)
                        }
                    })
        }

    }

    private fun checkVersion(initial: InitializeResponse) {
        val version: Int = 100851
        // Only a strictly newer server version shows the dialog: a reported 100852 triggers it,
        // while 100851 or lower leaves hiding the progress bar to checkToken.
        if (version < initial.version) {
            hideProgressBar()
            _showUpdateDialog.value = initial
        }
    }

    /**
     * An empty stored TKN means no session, so login is requested; otherwise location and an
     * APP_OPEN event are sent using the event logger token.
     */
    private fun checkToken() {
        if ("" == userPref?.getValue("TKN", "")) {
            hideProgressBar()
            _loginNeeded.value = true
        } else {
            hideProgressBar()
            _loginNeeded.value = false
            LocationObject.sendLocation()
            val token = eventPref?.getValue("event_log_token", "") as String
            EventLogger.sendLog(token, EventType.APP_OPEN)
        }
    }

    /**
     * Uses the stored TKN for the request; the home signal is set only on success, while failures
     * only set snackbar messages.
     */
    fun fetchCategory() {
        showProgressBar()
        repository.getEGiftCategory(getToken(), null, object : UserRepository.LoadDataCallback<List<ECategory>> {
            override fun onDataLoaded(response: List<ECategory>) {
                hideProgressBar()
                // Zero or one category counts as an empty basket, e.g. a list of size 1 sends true
                // and size 2 sends false.
                if (response.size <= 1) {
                    BasketIsEmpty.sendBasketIsEmpty(true)
                } else {
                    BasketIsEmpty.sendBasketIsEmpty(false)
                }
                _goHome.value = true
            }

            // Resource-id and plain-text errors go to separate snackbar channels before the
            // progress bar is hidden.
            override fun onDataNotAvailable(message: ApiError) {
                when (message) {
                    is ApiError.ErrorResourceMessage -> snackBarIntMessage.value = Pair(true, message.messageId)
                    is ApiError.ErrorStringMessage -> snackBarStringMessage.value = Pair(true, message.message)
                }
                hideProgressBar()
            }

        })
    }

    val region: Int
        get() = userPref?.getValue("region_id", -1) as Int

    private fun getToken(): String {
        return userPref?.getValue("TKN", "") as String
    }

    override fun onCleared() {
        super.onCleared()
    }

    /**
     * Registration success stores the flag and token so later setConfig calls take the initialize
     * path directly.
     */
    private val onRegisterResponse = object : UserRepository.LoadDataCallback<RegisterResponse> {

        override fun onDataLoaded(response: RegisterResponse) {
            if (response.successful) {
                eventPref?.putValue("event_log_is_register", true)
                eventPref?.putValue("event_log_token", response.token)
                EventLogger.initialize(response.token, onInitializeResponse)
                LocationObject.sendLocation()
                // Asks again for a push token; the request is skipped if one was stored meanwhile.
                getFcmToken()
            } else {
                hideProgressBar()
                _showErrorDialog.value = Pair(R.string.error_title_log_event, R.string.error_description_log_event)
            }

        }

        // Network failures get a connection dialog; every other status shows the generic event-log
        // dialog.
        override fun onDataNotAvailable(message: ApiError) {
            eventPref?.putValue("event_log_is_register", false)
            when (message.status) {
                ApiError.ErrorStatus.NETWORK_EEROR -> {
                    _showErrorDialog.value = Pair(R.string.error_title_network_connection, R.string.error_description_network_connection)
                }
                else -> {
                    _showErrorDialog.value = Pair(R.string.error_title_log_event, R.string.error_description_log_event)
                }
            }
        }

    }

    private val onInitializeResponse = object : UserRepository.LoadDataCallback<InitializeResponse> {

        override fun onDataLoaded(response: InitializeResponse) {
            // A blocked user sees only the blocked dialog; neither the login decision nor the
            // version check runs.
            if (response.isBlocked) {
                _showErrorDialog.value = Pair(R.string.error_title_blocked_user, R.string.error_blocked_user_description)
            } else {
                checkToken()
                checkVersion(response)
            }

        }

        override fun onDataNotAvailable(message: ApiError) {
            hideProgressBar()
            when (message.status) {
                ApiError.ErrorStatus.NETWORK_EEROR -> {
                    _showErrorDialog.value = Pair(R.string.error_title_network_connection, R.string.error_description_network_connection)
                }
                else -> {
                    _showErrorDialog.value = Pair(R.string.error_title_log_event, R.string.error_description_log_event)
                }
            }
        }
    }
}
