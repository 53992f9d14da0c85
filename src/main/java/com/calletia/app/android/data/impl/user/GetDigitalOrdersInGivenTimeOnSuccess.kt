/*
 * Forwards a single UserOrder unchanged to onDataLoaded. The callback must be typed
 * LoadDataCallback<UserOrder> for the call to compile.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.UserOrder
import com.calletia.app.android.data.repository.UserRepository

class GetDigitalOrdersInGivenTimeOnSuccess(private val callback: UserRepository.LoadDataCallback<UserOrder>): ((UserOrder) -> Unit){
    override fun invoke(it: UserOrder) {
        callback.onDataLoaded(it)
    }
}
