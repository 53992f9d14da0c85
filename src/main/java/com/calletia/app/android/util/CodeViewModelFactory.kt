package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.code.CodeViewModel

/**
 * Builds the CodeViewModel of the card number screen (CodeFragment) for one action index
 * (0 deactivate, 1 check, 2 activate).
 * It builds this view model whatever class is asked for.
 */
class CodeViewModelFactory(
    private val repository: UserRepository,
    private val pref: UserPreference?,
    private val index: Int
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // index is fixed for the life of the view model. A new factory with another index gets the
        // existing one back unless a different key is used.
        return CodeViewModel(repository, pref, index) as T
    }
}
