/*
 * Acts as a function that takes one Transaction and passes it unchanged to the callback's
 * onDataLoaded method.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.Transaction
import com.calletia.app.android.data.repository.UserRepository

internal class PhysicalOrdersInGivenTimeSuccess(private val callback: UserRepository.LoadDataCallback<Transaction>) : (Transaction) -> Unit {
    override fun invoke(it: Transaction) {
        callback.onDataLoaded(it)
    }
}
