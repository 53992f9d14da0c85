/*
 * Sends each ApiError to the callback's onDataNotAvailable, acting as an (ApiError) -> Unit
 * handler with no transformation or retry.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

class GetBulkCategoryOnError(val callback:UserRepository.LoadDataCallback<*>): ((ApiError) -> Unit){
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
