/*
 * Acts as a function that takes an ApiError and hands it unchanged to onDataNotAvailable.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.remote.ApiError
import com.calletia.app.android.data.repository.UserRepository

internal class ProductsError(private val callback: UserRepository.LoadDataCallback<*>) : (ApiError) -> Unit {
    override fun invoke(it: ApiError) {
        callback.onDataNotAvailable(it)
    }
}
