/*
 * Builds a SettingViewModel from the profile repository, the user repository and an optional user
 * preference, passed on in the order given.
 */
package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.ProfileRepository
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.setting.SettingViewModel

class SettingViewModelFactory(
    private val profileRepository: ProfileRepository,
    private val userRepository: UserRepository,
    private val pref: UserPreference?
) : ViewModelProvider.Factory {
    /**
     * modelClass is not read, so every call returns a new SettingViewModel cast unchecked to T,
     * whatever class was requested.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return SettingViewModel(profileRepository, userRepository, pref) as T
    }
}
