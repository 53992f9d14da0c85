/*
 * Gson model of a transaction list: a count, next and previous strings that stay null when absent,
 * and the results list.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class Transaction (

    @SerializedName("count")
    var count: Int? = null,

    @SerializedName("next")
    var next: String? = null,

    @SerializedName("previous")
    var previous: String? = null,

    @SerializedName("results")
    var results: List<TransactionResult>
)
{}
