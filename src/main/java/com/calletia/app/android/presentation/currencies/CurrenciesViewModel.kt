/*
 * Loads exchange rates once, when the view model is built, and exposes them as read-only LiveData.
 * The progress bar is hidden on either outcome, and failures become snackbar messages through the
 * base view model.
 */
package com.calletia.app.android.presentation.currencies

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.calletia.app.android.data.local.pref.UserPreference
import com.calletia.app.android.data.model.Exchanges
import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository
import com.calletia.app.android.presentation.base.BaseViewModel

class CurrenciesViewModel(private val repository: UserRepository, private val pref: UserPreference?) :
    BaseViewModel() {
    private val TAG = CurrenciesViewModel::class.java.simpleName
    private val token = pref?.getValue("TKN", "") as String

    private val _exchangeRates = MutableLiveData<List<Exchanges>>()

    /**
     * Property initializers and init blocks run in declaration order, so token and _exchangeRates
     * must stay above this block or the request would start before they exist.
     */
    init {
        loadExchangeRates()
    }

    val exchangeRates: LiveData<List<Exchanges>>
        get() = _exchangeRates

    private fun loadExchangeRates(){
        showProgressBar()
        repository.getExchangeRates(token, object : UserRepository.LoadDataCallback<List<Exchanges>> {
            override fun onDataLoaded(response: List<Exchanges>) {
                hideProgressBar()
                // setValue must run on the main thread, so the repository has to deliver this
                // callback there.
                _exchangeRates.value = response
            }

            override fun onDataNotAvailable(message: ApiError) {
                hideProgressBar()
                when (message) {
                    is ApiError.ErrorResourceMessage -> {
                        // Each ApiError kind feeds its own base LiveData: a string resource id
                        // here, plain text in the other branch.
                        snackBarIntMessage.value = true to message.messageId
                    }

                    is ApiError.ErrorStringMessage   -> {
                        snackBarStringMessage.value = true to message.message
                    }
                }
            }

        })
    }
}
