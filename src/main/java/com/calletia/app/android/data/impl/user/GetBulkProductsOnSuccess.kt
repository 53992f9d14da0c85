/*
 * Passes a single ElectronicProduct, not a list, to onDataLoaded. The callback must be typed
 * LoadDataCallback<ElectronicProduct> to match.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.ElectronicProduct
import com.calletia.app.android.data.repository.UserRepository

class GetBulkProductsOnSuccess(val callback:UserRepository.LoadDataCallback<ElectronicProduct>): ((ElectronicProduct) -> Unit){
    override fun invoke(it: ElectronicProduct) {
        callback.onDataLoaded(it)
    }
}
