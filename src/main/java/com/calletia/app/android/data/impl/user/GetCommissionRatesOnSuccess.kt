/*
 * Hands the CommissionRatesResult unchanged to onDataLoaded. The function-type supertype lets an
 * instance replace a success lambda without adapters.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.CommissionRatesResult
import com.calletia.app.android.data.repository.UserRepository

class GetCommissionRatesOnSuccess(private val callback: UserRepository.LoadDataCallback<CommissionRatesResult>): ((CommissionRatesResult) -> Unit){
    override fun invoke(it: CommissionRatesResult) {
        callback.onDataLoaded(it)
    }
}
