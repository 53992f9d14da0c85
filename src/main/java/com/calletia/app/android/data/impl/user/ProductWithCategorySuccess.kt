/*
 * Acts as a function that takes one ElectronicProduct and passes it unchanged to the callback's
 * onDataLoaded method.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.ElectronicProduct
import com.calletia.app.android.data.repository.UserRepository

internal class ProductWithCategorySuccess(private val callback: UserRepository.LoadDataCallback<ElectronicProduct>) : (ElectronicProduct) -> Unit {
    override fun invoke(it: ElectronicProduct) {
        callback.onDataLoaded(it)
    }
}
