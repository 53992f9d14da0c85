/*
 * Drives a PIN screen: it sets, checks and clears a PIN kept in userPref under "pin_code", and it
 * sends a forgotten-email request through the repository. Results reach the screen only through
 * the LiveData fields. The caller must set actionType before calling verifyPin, because that value
 * decides whether the stored PIN is compared. Successful PIN changes and failed PIN checks are
 * logged with a token read from eventPref.
 */
package com.calletia.app.android.presentation.pincode

import androidx.lifecycle.MutableLiveData

import com.calletia.app.android.R
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.forgetEmail
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.util.EventLogger
import com.calletia.app.android.util.EventType
import com.calletia.app.android.util.extensions.validateEmailAddress

class PinCodeViewModel(
    private val eventPref: EventPreference?,
    private val userPref: UserPreference?,
    private val repository: UserRepository
) {
    /**
     * Read by verifyPin and verifyStoredPin; nothing in this class writes it.
     */
    val actionType = MutableLiveData<PinAction>()
    /**
     * On success the first value is true and the second is the input that was accepted (a PIN or
     * an email).
     */
    val actionCompleted = MutableLiveData<Pair<Boolean, String>>()
    /**
     * Set to true only after the stored PIN matched during MODIFY, which asks the screen for the
     * new PIN that submitNewPin will save.
     */
    val setNewPin = MutableLiveData<Boolean>()
    /**
     * Carries string resource ids, while stMessage carries text that came from the server.
     */
    val intMessage = MutableLiveData<Int>()
    val stMessage = MutableLiveData<String>()

    fun submitNewPin(newPin: String, repeatPin: String) {
        // When userPref is null the call does nothing and posts no message.
        userPref?.let { preferenceManager ->
            when {
                // Only emptiness is checked, so "1" entered twice is saved.
                newPin.isEmpty() -> intMessage.value = R.string.error_wrong_pin_code_format
                newPin != repeatPin -> intMessage.value = R.string.error_match_pin_codes
                else -> {
                    // Written under the same key that verifyStoredPin reads, replacing any earlier
                    // PIN.
                    preferenceManager.putValue("pin_code", newPin)
                    intMessage.value = R.string.text_new_pin_sat_successfully
                    actionCompleted.value = Pair(true, newPin)
                    EventLogger.sendLog(
                        eventPref?.getValue(
                            "event_log_token",
                            ""
                        ) as String, EventType.LOCAL_PASS_SET)
                }
            }
        }
    }

    fun verifyPin(pin: String) {
        // Changing or removing the local PIN needs the stored one; any other non-empty input is
        // reported as completed (the checkout PIN is checked by the server).
        when {
            pin.isEmpty() -> intMessage.value = R.string.error_wrong_pin_code_format
            actionType.value == PinAction.MODIFY || actionType.value == PinAction.REMOVE -> verifyStoredPin(pin)
            else -> actionCompleted.value = Pair(true, pin)
        }
    }

    private fun verifyStoredPin(pin: String) {
        when {
            // A null userPref makes the right side null, so every PIN fails here. After REMOVE the
            // stored value is "", and verifyPin rejects an empty PIN before this point, so MODIFY
            // and REMOVE then always fail.
            pin != userPref?.getValue("pin_code", "") -> {
                intMessage.value = R.string.incorrect_pin_code_message
                EventLogger.sendLog(eventPref?.getValue("event_log_token", "") as String, EventType.LOCAL_PASS_ERROR)
            }
            // The stored PIN stays unchanged until submitNewPin overwrites it.
            actionType.value == PinAction.MODIFY -> setNewPin.value = true
            else -> {
                // Removal stores an empty string rather than deleting the key.
                userPref?.putValue("pin_code", "")
                actionCompleted.value = Pair(true, pin)
            }
        }
    }

    fun submitEmail(email: String) {
        when {
            !email.validateEmailAddress() -> intMessage.value = R.string.error_bad_format_email
            else -> {
                // The outcome arrives only through this callback, which sets one of the message
                // fields and then actionCompleted.
                repository.forgetEmail(email, object : UserRepository.LoadDataCallback<forgetEmail> {
                    override fun onDataLoaded(response: forgetEmail) {
                        stMessage.value = response.detail
                        actionCompleted.value = Pair(true, email)
                    }

                    override fun onDataNotAvailable(message: ApiError) {
                        when(message) {
                            is ApiError.ErrorStringMessage -> stMessage.value = message.message
                            is ApiError.ErrorResourceMessage -> intMessage.value = message.messageId
                        }
                        // Completion is posted on failure too, with the same pair as on success,
                        // so the screen tells the two apart only by the message.
                        actionCompleted.value = Pair(true, email)
                    }
                })
            }
        }
    }
}
