/*
 * Forwards an ApiError unchanged to onDataNotAvailable. The callback's data type does not matter
 * here, hence the star projection.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

class GetBulkProductsOnError(val callback:UserRepository.LoadDataCallback<*>): ((ApiError) -> Unit){
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
