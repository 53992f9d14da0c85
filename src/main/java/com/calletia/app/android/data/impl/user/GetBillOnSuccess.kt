/*
 * Passes a Bill unchanged to onDataLoaded, so instances act as the (Bill) -> Unit success handler.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.Bill
import com.calletia.app.android.data.repository.UserRepository

class GetBillOnSuccess(val callback:UserRepository.LoadDataCallback<Bill>): ((Bill) -> Unit){
    override fun invoke(it: Bill) {
        callback.onDataLoaded(it)
    }
}
