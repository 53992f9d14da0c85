/*
 * Relays an ApiError to onDataNotAvailable. The private callback is fixed at construction and
 * hidden from callers.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

class GetCatalogLinksOnError(private val callback: UserRepository.LoadDataCallback<*>): ((ApiError) -> Unit){
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
