/*
 * Gson-mapped admin record with company, id and name, each nullable and null when the key is
 * missing.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class Admin(
    @SerializedName("company")
    var company: String? = null,
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
)
