/*
 * Gson-mapped page of T results with count and next/previous strings; every field has no default
 * and must be passed.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class PaginationModel<T>(
    @SerializedName("count")
    var count: Int?,
    @SerializedName("next")
    var next: String?,
    @SerializedName("previous")
    var previous: String?,
    @SerializedName("results")
    var results: List<T>?
)
