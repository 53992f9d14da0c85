/*
 * Holds the profile screen state: the stored PIN, the flag for printing UPC barcodes, the fetched
 * Profile and the Initial values pushed by InitialObject. The PIN and the flag are read from
 * UserPreference under "pin_code" and "print_upc_in_print". The token is read from "TKN" once, at
 * construction, and is used for every profile request. start must be called to fill the LiveData
 * and fetch the profile, and every Rx subscription is added to the subscriptions container
 * inherited from BaseViewModel.
 */
package com.calletia.app.android.presentation.profile

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.Profile
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.ProfileRepository
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import com.calletia.app.android.presentation.pincode.PinCodeDialog
import com.calletia.app.android.util.SingleLiveEvent
import io.reactivex.rxkotlin.subscribeBy

class ProfileViewModel(
    private val profileRepository: ProfileRepository,
    private val userRepository: UserRepository,
    private val pref: UserPreference?
) : BaseViewModel() {

    private val TAG = ProfileViewModel::class.java.simpleName

    /**
     * Read only once, so a token written to the preference later is not seen by fetchProfile.
     */
    private val token: String = pref?.getValue("TKN", "") as String

    private val _pinCode = MutableLiveData<String>()
    val pinCode: LiveData<String>
        get() = _pinCode

    private val _printUpcBarcodeInPrint = MutableLiveData<Boolean>()
    val printUpcBarcodeInPrint: LiveData<Boolean>
        get() = _printUpcBarcodeInPrint

    val serverResponse: MutableLiveData<Profile> = MutableLiveData()

    private val _initial = SingleLiveEvent<Initial>()
    val initial: LiveData<Initial>
        get() = _initial

    /**
     * This subscription starts at construction, independent of start; errors are only logged and
     * completion is ignored.
     */
    init {
        subscriptions.add(
            InitialObject.subscribe().subscribeBy(
                onError = { Log.e(TAG, "Error on Initial Object [$it]") },
                onComplete = {},
                onNext = { _initial.value = it }
            )
        )
    }

    override fun <T> start(input: T) {
        super.start(input)
        // Each call to start reloads both values from the preference and sends a new profile
        // request.
        _pinCode.value = pref?.getValue("pin_code", "") as String
        _printUpcBarcodeInPrint.value = pref?.getValue("print_upc_in_print", false) as Boolean
        fetchProfile()
    }

    /**
     * The value the subject emits is ignored, and each emission just rereads "pin_code" from the
     * preference. This works only if the dialog has saved the new PIN before it emits.
     */
    fun subscribePinCodeDialog(fragment: PinCodeDialog) {
        subscriptions.add(fragment.pinCodeSubject.subscribeBy(
            onNext = { _pinCode.value = pref?.getValue("pin_code", "") as String }
        ))
    }

    /**
     * The flag is stored first and then published, so the preference and the UI show the same
     * state.
     */
    fun changeUpcPrintState(isChecked: Boolean) {
        pref?.putValue("print_upc_in_print", isChecked)
        _printUpcBarcodeInPrint.value = isChecked
    }

    /**
     * The progress bar is shown before the request and hidden in both callbacks, on success or on
     * failure.
     */
    private fun fetchProfile() {
        showProgressBar()
        profileRepository.getProfile(token, object : ProfileRepository.LoadDataCallback<Profile> {
            override fun onDataLoaded(response: Profile) {
                serverResponse.value = response
                hideProgressBar()
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                // Resource-id errors go to snackBarIntMessage and string errors to
                // snackBarStringMessage, each as a pair with true first; any other ApiError shows
                // no message.
                when (message) {
                    is ApiError.ErrorResourceMessage -> snackBarIntMessage.value =
                        true to message.messageId
                    is ApiError.ErrorStringMessage -> snackBarStringMessage.value =
                        true to message.message
                    else -> Unit
                }
            }
        })
    }
}
