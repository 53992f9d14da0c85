/*
 * Acts as a function that takes one PosPrintResponse and passes it unchanged to the callback's
 * onDataLoaded method.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.PosPrintResponse
import com.calletia.app.android.data.repository.UserRepository

internal class PosPrintSuccess(private val callback: UserRepository.LoadDataCallback<PosPrintResponse>) : (PosPrintResponse) -> Unit {
    override fun invoke(it: PosPrintResponse) {
        callback.onDataLoaded(it)
    }
}
