package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.basket.BasketViewModel

/**
 * Builds the BasketViewModel of the basket screen (BasketFragment).
 * It builds this view model whatever class is asked for.
 */
class BasketViewModelFactory(
    private val repository: UserRepository,
    private val eventPref: EventPreference?,
    private val userPref: UserPreference?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast is erased, so a request for another class throws ClassCastException
        // where the caller uses the result, not here.
        return BasketViewModel(repository, eventPref, userPref) as T
    }
}
