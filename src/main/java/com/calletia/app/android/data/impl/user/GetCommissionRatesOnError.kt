/*
 * Passes an ApiError straight to onDataNotAvailable. An instance can be given wherever an
 * (ApiError) -> Unit lambda is expected.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

class GetCommissionRatesOnError(private val callback: UserRepository.LoadDataCallback<*>): ((ApiError) -> Unit){
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
