package com.calletia.app.android.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.ehome.product.EProductViewModel

/**
 * Builds the EProductViewModel of the product list (EProductFragment).
 * It builds this view model whatever class is asked for.
 */
class EProductViewModelFactory(
    private val repository: UserRepository,
    private val userPreference: UserPreference?
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The unchecked cast does not look at modelClass. A wrong request fails only when the
        // caller uses the result as that class.
        return EProductViewModel(repository, userPreference) as T
    }
}
