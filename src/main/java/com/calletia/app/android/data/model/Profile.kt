package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in customer's account. city is non-null in Kotlin because Initial.getPhonePrefix walks
 * profile.city.state.country without checks; Gson can still leave it null when the key is missing.
 */
data class Profile(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("username")
    var username: String? = null,
    @SerializedName("company")
    var company: String? = null,
    @SerializedName("company_logo")
    var companyLogo: String? = null,
    @SerializedName("timezone")
    var timezone: TimeZone? = null,
    @SerializedName("balances")
    var balances: ArrayList<Balance>? = null,
    @SerializedName("is_pin_required")
    var isPinRequired: Boolean? = null,
    @SerializedName("show_buying_price")
    var showBuyingPrice: Boolean? = null,
    @SerializedName("city")
    var city: City
) {
    /**
     * Time zone text shown on the profile screen: the zone code, or "" when none is set.
     */
    val timeZone: String
        get() = timezone?.code ?: ""
}
