/*
 * Forwards a CryptoOrdersRequestResult unchanged to onDataLoaded. It shares its result type with
 * GetCryptoOrdersListOnSuccess, but each class holds its own callback.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.CryptoOrdersRequestResult
import com.calletia.app.android.data.repository.UserRepository

class GetCryptoOrdersInGivenTimeOnSuccess(private val callback: UserRepository.LoadDataCallback<CryptoOrdersRequestResult>): ((CryptoOrdersRequestResult) -> Unit){
    override fun invoke(it: CryptoOrdersRequestResult) {
        callback.onDataLoaded(it)
    }
}
