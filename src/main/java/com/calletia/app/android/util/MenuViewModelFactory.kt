package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.menu.MenuViewModel

/**
 * Builds the MenuViewModel of the menu screen.
 * It builds this view model whatever class is asked for.
 */
class MenuViewModelFactory(
    private val userRepository: UserRepository,
    private val pref: UserPreference?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The view model is built only when the store holds none for the key, so later factory
        // arguments are ignored.
        return MenuViewModel(userRepository, pref) as T
    }
}
