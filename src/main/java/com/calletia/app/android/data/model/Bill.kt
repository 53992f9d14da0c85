/*
 * Parcelable bill read through Gson, which maps snake_case keys such as created_time and
 * share_link onto camel-case properties and carries a nested list of BillItems. Every field is
 * nullable with a null default, so a missing key leaves its field null.
 */
package com.calletia.app.android.data.model

import android.os.Parcelable

import com.calletia.app.android.util.extensions.getFormattedTime
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class Bill(
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("created_time")
    val createdTime: String? = null,
    @SerializedName("logo")
    val logo: String? = null,
    @SerializedName("custom_text_one")
    val customTextOne: String? = null,
    @SerializedName("custom_text_two")
    val customTextTwo: String? =  null ,
    @SerializedName("share_link")
    val shareLink: String?  = null,
    @SerializedName("items")
    val items: List<BillItems>? = null
):Parcelable {

    /**
     * Recomputed on each access and not parceled, because Parcelize only writes constructor
     * properties. A null createdTime yields an empty string without calling getFormattedTime.
     */
    val time get(): String = createdTime?.getFormattedTime() ?: ""

}
