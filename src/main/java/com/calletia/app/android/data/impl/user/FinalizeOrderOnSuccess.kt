/*
 * Hands the result to onDataLoaded unchanged. Because the class implements the function type, an
 * instance can stand in for a success lambda.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.FinalizeResult
import com.calletia.app.android.data.repository.UserRepository

/**
 * Adapts a FinalizeResult success into the shared LoadDataCallback.
 */
class FinalizeOrderOnSuccess(val callback:UserRepository.LoadDataCallback<FinalizeResult>): ((FinalizeResult) -> Unit){
    override fun invoke(it: FinalizeResult) {
        callback.onDataLoaded(it)
    }
}
