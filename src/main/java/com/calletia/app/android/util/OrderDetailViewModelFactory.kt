package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.order.detail.OrderDetailViewModel

/**
 * Builds the OrderDetailViewModel of the order detail screen.
 * It builds this view model whatever class is asked for.
 */
class OrderDetailViewModelFactory(
    private val repository: UserRepository,
    private val pref: UserPreference?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast is unchecked, so asking for another class fails at the caller's use of the
        // result rather than here.
        return OrderDetailViewModel(repository, pref) as T
    }
}
