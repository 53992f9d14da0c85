/*
 * Forwards an ApiError unchanged to onDataNotAvailable. The star projection lets it wrap a
 * callback of any result type.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

class GetCryptoCurrenciesOnError(private val callback: UserRepository.LoadDataCallback<*>): ((ApiError) -> Unit){
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
