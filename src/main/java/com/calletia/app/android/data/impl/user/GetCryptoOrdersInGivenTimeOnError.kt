/*
 * Relays an ApiError to onDataNotAvailable without inspecting it, so every failure reaches the
 * callback the same way.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

class GetCryptoOrdersInGivenTimeOnError(private val callback: UserRepository.LoadDataCallback<*>): ((ApiError) -> Unit){
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
