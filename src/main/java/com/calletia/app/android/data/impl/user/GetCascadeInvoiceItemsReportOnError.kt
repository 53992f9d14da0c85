/*
 * Relays an ApiError to onDataNotAvailable without inspecting it, so any handling of the error is
 * left to the callback.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

class GetCascadeInvoiceItemsReportOnError(val callback:UserRepository.LoadDataCallback<*>): ((ApiError) -> Unit){
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
