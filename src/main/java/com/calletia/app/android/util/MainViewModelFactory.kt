/*
 * Builds a MainViewModel from the user repository plus an optional user preference and an optional
 * event preference.
 */
package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.MainViewModel

class MainViewModelFactory(
    private val repository: UserRepository,
    private val userPref: UserPreference?,
    private val prefEvent: EventPreference?
) : ViewModelProvider.Factory {
    /**
     * The event preference is passed before the user preference, the reverse of this factory's
     * constructor order. modelClass is not read.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return MainViewModel(repository, prefEvent, userPref) as T
    }
}
