/*
 * Acts as a function that takes one UserOrder and passes it unchanged to the callback's
 * onDataLoaded.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.UserOrder
import com.calletia.app.android.data.repository.UserRepository

internal class OrdersSuccess(private val callback: UserRepository.LoadDataCallback<UserOrder>) : (UserOrder) -> Unit {
    override fun invoke(it: UserOrder) {
        callback.onDataLoaded(it)
    }
}
