/*
 * Passes each ApiError straight to the callback's onDataNotAvailable, so an instance can serve
 * wherever an (ApiError) -> Unit error lambda is expected.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

class FinalizeOrderOnError(val callback:UserRepository.LoadDataCallback<*>): ((ApiError) -> Unit){
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
