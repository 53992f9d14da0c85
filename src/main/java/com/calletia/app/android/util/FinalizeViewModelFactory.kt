/*
 * Supplies FinalizeViewModel instances with a user repository and two optional preference stores
 * passed in at construction.
 */
package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.crypto.finalize.FinalizeViewModel

class FinalizeViewModelFactory(
    private val repository: UserRepository,
    private val eventPref: EventPreference?,
    private val userPref: UserPreference?
) :
    ViewModelProvider.Factory {
    /**
     * Ignores modelClass and always builds a FinalizeViewModel, so the factory must only be used
     * to request that class.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return FinalizeViewModel(repository,eventPref,userPref) as T
    }

}
