/*
 * Acts as a function that takes a list of ECategory and passes that list unchanged to the
 * callback's onDataLoaded.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.ECategory
import com.calletia.app.android.data.repository.UserRepository

internal class EGiftCategorySuccess(private val callback: UserRepository.LoadDataCallback<List<ECategory>>) : (List<ECategory>) -> Unit {
    override fun invoke(it: List<ECategory>) {
        callback.onDataLoaded(it)
    }
}
