/*
 * Passes a CryptoOrdersRequestResult unchanged to onDataLoaded, acting as a
 * (CryptoOrdersRequestResult) -> Unit success handler over the private callback.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.CryptoOrdersRequestResult
import com.calletia.app.android.data.repository.UserRepository

class GetCryptoOrdersListOnSuccess(private val callback: UserRepository.LoadDataCallback<CryptoOrdersRequestResult>): ((CryptoOrdersRequestResult) -> Unit){
    override fun invoke(it: CryptoOrdersRequestResult) {
        callback.onDataLoaded(it)
    }
}
