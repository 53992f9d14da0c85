package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.EventPreference
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.ServerResponse
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.confirm.ConfirmViewModel

/**
 * Builds the ConfirmViewModel of the confirm sheet for one checked card: the check response, the
 * action index (0 deactivate, 1 check, 2 activate) and the access token.
 * It builds this view model whatever class is asked for.
 */
class ConfirmViewModelFactory(
    private val serverResponse: ServerResponse,
    private val index: Int,
    private val repository: UserRepository,
    private val eventPref: EventPreference?,
    private val userPref: UserPreference?,
    private val token: String
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The view model keeps the first serverResponse, index and token. Another card shown with
        // the same owner and key gets the old view model back, so it needs a new owner or key.
        return ConfirmViewModel(serverResponse, index, repository, eventPref, userPref, token) as T
    }
}
