/*
 * Routes an ApiError unchanged to onDataNotAvailable. The star-projected callback type accepts a
 * callback of any data type.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

class ForgetEmailOnError(val callback:UserRepository.LoadDataCallback<*>): ((ApiError) -> Unit){
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
