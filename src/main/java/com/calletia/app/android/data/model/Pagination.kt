/*
 * Gson-mapped page of T results with a count and next/previous strings, all defaulting to null;
 * @Expose keeps fields for exposed-only Gson.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Pagination<T>(
    @SerializedName("count")
    @Expose
    var count: Int? = null,
    @SerializedName("next")
    @Expose
    var next: String? = null,
    @SerializedName("previous")
    @Expose
    var previous: String? = null,
    @SerializedName("results")
    @Expose
    var results: List<T>? = null
)
