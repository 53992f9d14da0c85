/*
 * Acts as a function that takes one PaginationModel of RegionModel and forwards it unchanged to
 * onDataLoaded, so the callback receives the whole page wrapper and not only its items.
 */
package com.calletia.app.android.data.impl.user

import com.calletia.app.android.data.model.PaginationModel
import com.calletia.app.android.data.model.RegionModel
import com.calletia.app.android.data.repository.UserRepository

internal class RegionsSuccess(private val callback: UserRepository.LoadDataCallback<PaginationModel<RegionModel>>) : (PaginationModel<RegionModel>) -> Unit {
    override fun invoke(it: PaginationModel<RegionModel>) {
        callback.onDataLoaded(it)
    }
}
