/*
 * Forwards the ReportProduct list reference as received to onDataLoaded. An empty list still
 * counts as loaded data.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.ReportProduct
import com.calletia.app.android.data.repository.UserRepository

class GetCascadeInvoiceItemsReportOnSuccess(val callback:UserRepository.LoadDataCallback<List<ReportProduct>>): ((List<ReportProduct>) -> Unit){
    override fun invoke(it: List<ReportProduct>) {
        callback.onDataLoaded(it)
    }
}
