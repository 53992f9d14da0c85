package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.wallet.WalletItemViewModel

/**
 * Builds the WalletItemViewModel of the wallet transactions screen (WalletItemFragment).
 * It builds this view model whatever class is asked for.
 */
class TransactionViewModelFactory(
    private val repository: UserRepository,
    private val pref: UserPreference?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return WalletItemViewModel(repository, pref) as T
    }
}
