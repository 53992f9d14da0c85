/*
 * Builds a LoginViewModel from the user repository and three optional preferences: event, regions
 * and user. They are passed on in that order.
 */
package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.RegionsPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.login.LoginViewModel

class LoginViewModelFactory(
    private val repository: UserRepository,
    private val pref: EventPreference?,
    private val regionPref: RegionsPreference?,
    private val userPref: UserPreference?
) : ViewModelProvider.Factory {
    /**
     * The requested modelClass is not read, so every call returns a new LoginViewModel cast
     * unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return LoginViewModel(repository, pref, regionPref, userPref) as T
    }
}
