/*
 * Builds a HomeViewModel from a user repository, an optional user preference and an optional
 * context, passed on in the order the constructor receives them.
 */
package com.calletia.app.android.util

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.home.HomeViewModel

class HomeViewModelFactory(
    private val repository: UserRepository,
    private val pref: UserPreference?,
    private val application: Context?
) : ViewModelProvider.Factory {
    /**
     * modelClass is not read, so every request returns a new HomeViewModel cast unchecked to T.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        return HomeViewModel(repository, pref, application) as T
    }
}
