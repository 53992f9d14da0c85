/*
 * Passes the CryptoMarketCurrenciesResult to onDataLoaded exactly as received. The private
 * callback, set at construction, is the only state held.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.CryptoMarketCurrenciesResult
import com.calletia.app.android.data.repository.UserRepository

class GetCryptoCurrenciesOnSuccess(private val callback: UserRepository.LoadDataCallback<CryptoMarketCurrenciesResult>): ((CryptoMarketCurrenciesResult) -> Unit){
    override fun invoke(it: CryptoMarketCurrenciesResult) {
        callback.onDataLoaded(it)
    }
}
