package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.presentation.activate.PhysicalViewModel

/**
 * Builds the PhysicalViewModel of the activate screen (it needs no arguments).
 * It builds this view model whatever class is asked for.
 */
class ActivateViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast never fails here. Asking for another class fails where the caller
        // uses the result.
        return PhysicalViewModel() as T
    }
}
