package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.wallet.balance.WalletViewModel

/**
 * Builds the WalletViewModel of the balance list (WalletDialog).
 * It builds this view model whatever class is asked for.
 */
class BalanceViewModelFactory(
    private val repository: UserRepository,
    private val pref: UserPreference?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // ViewModelProvider calls this only when its store has no view model for the key. A later
        // factory's repository and pref are then not used.
        return WalletViewModel(repository, pref) as T
    }
}
