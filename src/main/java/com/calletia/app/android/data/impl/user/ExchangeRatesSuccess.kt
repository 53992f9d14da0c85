/*
 * Acts as a function that takes a list of Exchanges and passes that list unchanged to the
 * callback's onDataLoaded.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.Exchanges
import com.calletia.app.android.data.repository.UserRepository

internal class ExchangeRatesSuccess(private val callback: UserRepository.LoadDataCallback<List<Exchanges>>) : (List<Exchanges>) -> Unit {
    override fun invoke(it: List<Exchanges>) {
        callback.onDataLoaded(it)
    }
}
