/*
 * Acts as a function that takes an ApiError and forwards it unchanged to the callback's
 * onDataNotAvailable.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

internal class PhysicalOrdersInGivenTimeError(private val callback: UserRepository.LoadDataCallback<*>) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
