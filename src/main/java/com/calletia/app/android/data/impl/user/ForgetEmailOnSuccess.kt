/*
 * Hands a forgetEmail value unchanged to the callback's onDataLoaded, so it can be used wherever a
 * (forgetEmail) -> Unit is expected.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.forgetEmail
import com.calletia.app.android.data.repository.UserRepository

class ForgetEmailOnSuccess(val callback:UserRepository.LoadDataCallback<forgetEmail>): ((forgetEmail) -> Unit){
    override fun invoke(it: forgetEmail) {
        callback.onDataLoaded(it)
    }
}
