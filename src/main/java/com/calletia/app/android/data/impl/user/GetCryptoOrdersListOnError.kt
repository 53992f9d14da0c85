/*
 * Sends an ApiError straight to onDataNotAvailable. Because the callback is star-projected, the
 * expected result type does not matter here.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

class GetCryptoOrdersListOnError(private val callback: UserRepository.LoadDataCallback<*>): ((ApiError) -> Unit){
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
