package com.calletia.app.android.presentation.wallet.balance

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Balance
import com.calletia.app.android.data.model.Initial
import com.calletia.app.android.data.model.Profile
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel
import com.calletia.app.android.presentation.base.InitialObject
import io.reactivex.rxkotlin.subscribeBy

/**
 * The user's balances (one per currency) from the account data, and whether the signed-in user is
 * a sub-user (sub-users may not open the wallet transactions). The account data comes from
 * InitialObject; initial() reloads it from the server.
 */
class WalletViewModel(
    private val repository: UserRepository,
    private val pref: UserPreference?
) : BaseViewModel() {

    private val TAG = WalletViewModel::class.java.simpleName

    /**
     * Read once when the view model is built. It is "" when there is no preference store or no
     * stored "TKN", and a token stored later is not seen.
     */
    private val token: String = pref?.getValue("TKN", "") ?: ""

    /**
     * Guards start(), so repeated calls never add a second subscription or send a second load.
     */
    private var started = false

    private val _balanceList = MutableLiveData<List<Balance>>()
    val balanceList: LiveData<List<Balance>> get() = _balanceList

    private val _isSubUser = MutableLiveData<Boolean>()

    /** True for a sub-user, false for the account owner; no value until the account data is known. */
    fun isSubUser(): LiveData<Boolean> = _isSubUser

    /**
     * Follows the account data; loads it when none has been loaded yet. Later calls change nothing.
     */
    override fun <T> start(input: T) {
        super.start(input)
        if (started) return
        started = true
        val subject = InitialObject.subscribe()
        // Checked before subscribing, so no request is made when account data is already held.
        val known = subject.value != null
        subscriptions.add(
            subject.subscribeBy(
                onError = { Log.e(TAG, "InitialObject: ${it.message}") },
                onNext = { publish(it) }
            )
        )
        // Requested only after subscribing. The callback publishes on its own only when start()
        // was never called.
        if (!known) initial()
    }

    /** Reloads the account data (GET customers/initial/) and shares it through InitialObject. */
    fun initial() {
        showProgressBar()
        repository.initial(token, object : UserRepository.LoadDataCallback<Initial> {
            override fun onDataLoaded(response: Initial) {
                hideProgressBar()
                InitialObject.setInitial(response)
                // When start() has not subscribed, the result is still shown.
                if (!started) publish(response)
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                // The progress bar is hidden on both outcomes. A failure only shows a snackbar and
                // leaves the current balances as they are.
                when (message) {
                    is ApiError.ErrorResourceMessage -> snackBarIntMessage.value = true to message.messageId
                    is ApiError.ErrorStringMessage -> snackBarStringMessage.value = true to message.message
                }
            }
        })
    }

    private fun publish(initial: Initial) {
        // Gson may leave profile null although the property is declared non-null.
        val profile: Profile? = initial.profile
        // A missing profile or balance list shows as an empty list rather than no value.
        _balanceList.value = profile?.balances.orEmpty()
        // Only the absence of subUser means the account owner.
        _isSubUser.value = initial.subUser != null
    }
}
