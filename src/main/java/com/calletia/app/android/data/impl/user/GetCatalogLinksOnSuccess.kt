/*
 * Forwards a Pagination of CatalogLink unchanged to onDataLoaded and leaves page handling to the
 * callback. The private callback is set once at construction.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.CatalogLink
import com.calletia.app.android.data.model.Pagination
import com.calletia.app.android.data.repository.UserRepository

class GetCatalogLinksOnSuccess(private val callback: UserRepository.LoadDataCallback<Pagination<CatalogLink>>): ((Pagination<CatalogLink>) -> Unit){
    override fun invoke(it: Pagination<CatalogLink>) {
        callback.onDataLoaded(it)
    }
}
