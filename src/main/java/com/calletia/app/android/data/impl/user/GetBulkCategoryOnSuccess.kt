/*
 * Delivers the category list as received to onDataLoaded. An empty list is still forwarded as
 * loaded data, not as a failure.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.ECategory
import com.calletia.app.android.data.repository.UserRepository

class GetBulkCategoryOnSuccess(val callback:UserRepository.LoadDataCallback<List<ECategory>>): ((List<ECategory>) -> Unit){
    override fun invoke(it: List<ECategory>) {
        callback.onDataLoaded(it)
    }
}
