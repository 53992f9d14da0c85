/*
 * Drives the login screen: text-change callbacks store the username, password and verification
 * code and recompute whether the login button is enabled, and login() sends these values to the
 * repository and then publishes the response or shows an error dialog. A failure with the two-step
 * status sets twoStepVerification to true, so the next login() sends the code and the button waits
 * for it; editing the username or changing the password sets it back to false. Regions load once
 * at construction for the region picker. After login, fetchCategory() reports whether the basket
 * is empty and then signals navigation home through the base class's shared progress, dialog and
 * snackbar fields.
 */
package com.calletia.app.android.presentation.login

import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.calletia.app.android.R
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.RegionsPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.ECategory
import com.calletia.app.android.data.model.LoginResponse
import com.calletia.app.android.data.model.Regions
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.EventLogRepository
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.BasketIsEmpty
import com.calletia.app.android.util.EventLogger
import com.calletia.app.android.util.EventType

class LoginViewModel(
    private val repository: UserRepository,
    private val eventPref: EventPreference?,
    private val regionsPref: RegionsPreference?,
    private val userPref: UserPreference?
) : BaseViewModel() {
    /**
     * Blocks a second login request while one is pending; both login callbacks clear it.
     */
    private var requestRunning = false
    val buttonEnable = ObservableField<Boolean>()
    val loginResponse = MutableLiveData<LoginResponse>()
    val isLoginSuccessful = MutableLiveData<Boolean>()
    /**
     * Starts false, so login() sends null as the verification code until the server asks for one.
     */
    val twoStepVerification = MutableLiveData<Boolean>(false)

    private val _goHome = MutableLiveData<Boolean>()
    val goHOme: LiveData<Boolean>
        get() = _goHome

    private val _regions = MutableLiveData<List<Regions>>()
    val regions: LiveData<List<Regions>>
        get() = _regions

    /**
     * These start true because the fields are empty before any change callback, so the button
     * stays disabled until checkInput sees both a username and a password.
     */
    private var isUsernameEmpty = true
    private var isPasswordEmpty = true
    private var isVerificationEmpty = true

    private var username: String = ""
    private var password: String = ""
    private var verification: String = ""

    init {
        getRegions()
    }

    fun onUsernameChanged(input: CharSequence?) {
        // Any username edit leaves two-step mode, so the next login is sent without a code.
        if (twoStepVerification.value == true) {
            twoStepVerification.value = false
        }

        isUsernameEmpty = input == null || input.isEmpty()
        checkInput()

        // Storing the text after checkInput does not change the result, because checkInput reads
        // only the emptiness flags.
        username = input.toString()
    }

    fun onPasswordChanged(input: CharSequence?) {
        // Compares against the stored value before overwriting it, so getting the same text again
        // keeps two-step mode and only a real change resets it.
        val isPasswordChanged = password != input.toString()
        if (isPasswordChanged && twoStepVerification.value == true) {
            twoStepVerification.value = false
        }

        isPasswordEmpty = input == null || input.isEmpty()
        checkInput()

        password = input.toString()
    }

    fun onVerificationChanged(input: CharSequence?) {
        isVerificationEmpty = input == null || input.isEmpty()
        checkInput()
        verification = input.toString()
    }

    /**
     * Called once from init, and each callback branch hides the progress bar.
     */
    private fun getRegions() {
        showProgressBar()
        EventLogger.getRegions(object : EventLogRepository.LoadDataCallback<List<Regions>> {
            override fun onDataLoaded(response: List<Regions>) {
                hideProgressBar()
                // The list is published in the reverse of the order it was received.
                _regions.value = response.reversed()
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                // Every failure shows the network connection dialog, whatever its cause.
                showResourceDialog
                    .value = Pair(
                    R.string.error_title_network_connection,
                    R.string.error_description_network_connection
                )
            }
        })
    }

    /**
     * Returns at once while a request is running, so repeated taps send one request.
     */
    fun login() {
        if (requestRunning)
            return
        showProgressBar()
        requestRunning = true
        // The code is sent only while twoStepVerification is true; while it is false, any typed
        // code is left out and null is passed.
        repository.login(
            username,
            password,
            if (twoStepVerification.value == false) null else verification,
            object : UserRepository.LoadDataCallback<LoginResponse> {
                override fun onDataLoaded(response: LoginResponse) {
                    hideProgressBar()
                    loginResponse.value = response
                    isLoginSuccessful.value = true
                    requestRunning = false

                    // After a successful login, logs a LOGIN event with the saved event token and
                    // region id, using RegionsPreference.DEFAULT_REGION_ID when no region is
                    // saved.
                    EventLogger.sendLog(
                        eventPref?.getValue("event_log_token", "") as String,
                        EventType.LOGIN,
                        regionsPref?.getValue(
                            "REGION_ID",
                            RegionsPreference.DEFAULT_REGION_ID
                        ) as Int
                    )
                }

                override fun onDataNotAvailable(message: ApiError) {
                    hideProgressBar()
                    requestRunning = false

                    // The two-step status is not treated as an error; every other status shows the
                    // login error dialog with the server's resource or string message.
                    if (message.status != ApiError.ErrorStatus.TWO_STEP_VERIFICATION) {
                        when (message) {
                            is ApiError.ErrorResourceMessage -> showResourceDialog.value =
                                Pair(R.string.login_error, message.messageId)
                            is ApiError.ErrorStringMessage -> {
                                showMessageDialog.value = Pair(R.string.login_error, message.message)
                            }
                        }
                    }

                    // This makes the next login() include the verification code.
                    if (message.status == ApiError.ErrorStatus.TWO_STEP_VERIFICATION) {
                        twoStepVerification.value = true
                        // The code is now required, so the button waits for it.
                        checkInput()
                    }

                    // Only UNAUTHORIZED failures are logged, with the username as extra data.
                    if (message.status == ApiError.ErrorStatus.UNAUTHORIZED)
                        EventLogger.sendLog(
                            eventPref?.getValue("event_log_token", "") as String,
                            EventType.LOGIN_ERROR,
                            extraData = EventLogger.setLoginErrorExtraData(username, "")
                        )
                }
            })
    }

    /**
     * Loads the gift categories with the saved token; on success it always sets _goHome, and on
     * failure it shows a snackbar and stays on the screen.
     */
    fun fetchCategory() {
        showProgressBar()
        repository.getEGiftCategory(
            getToken(),
            null,
            object : UserRepository.LoadDataCallback<List<ECategory>> {
                override fun onDataLoaded(response: List<ECategory>) {
                    hideProgressBar()

                    // Two or more categories report a non-empty basket, while zero or one report
                    // it as empty.
                    when {
                        response.size > 1 ->
                            BasketIsEmpty.sendBasketIsEmpty(false)
                        else ->
                            BasketIsEmpty.sendBasketIsEmpty(true)
                    }

                    _goHome.value = true
                }

                override fun onDataNotAvailable(message: ApiError) {
                    hideProgressBar()
                    when (message) {
                        is ApiError.ErrorResourceMessage -> {
                            snackBarIntMessage.value = Pair(true, message.messageId)
                        }
                        is ApiError.ErrorStringMessage -> {
                            snackBarStringMessage.value = Pair(true, message.message)
                        }
                    }
                }
            })
    }

    private fun getToken(): String = userPref?.getValue("TKN", "") as String

    /**
     * Because && binds tighter than ||, the code matters only in two-step mode: with a username
     * and password filled, two-step on and no code, the button is disabled, and typing a code
     * enables it.
     */
    private fun checkInput() {
        if (isPasswordEmpty || isUsernameEmpty || twoStepVerification.value == true && isVerificationEmpty)
            buttonEnable.set(false)
        else
            buttonEnable.set(true)
    }

    fun updateApi() {
        repository.updateApiObject()
    }
}
