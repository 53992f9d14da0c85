package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.crypto.ECryptoViewModel

/**
 * Builds the ECryptoViewModel of the crypto voucher screen.
 * It builds this view model whatever class is asked for.
 */
class CryptoViewModelFactory(
    private val repository: UserRepository,
    private val eventPref: EventPreference?,
    private val userPref: UserPreference?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // eventPref and userPref may be null and are handed over unchanged, in the constructor's
        // own order.
        return ECryptoViewModel(repository, eventPref, userPref) as T
    }
}
