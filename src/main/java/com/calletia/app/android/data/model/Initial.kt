/*
 * Gson model of the initial account payload, combining totals, the profile, the balance,
 * permissions, gift counts and sub-user data, with a helper for the phone prefix.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class Initial (

	@SerializedName("total_sell") var totalSell: Double? = null,
	@SerializedName("profile") var profile: Profile,
	@SerializedName("balance") var balance: Float? = null,
	@SerializedName("panel_permissions") var panelPermissions: List<Permissions>? = null,
	@SerializedName("active_gifts") var activeGifts: Int? = null,
	@SerializedName("deactivated_gifts") val deactiveGifts: Int? = null,
	@SerializedName("sub_user") val subUser: SubUser? = null

){
	/**
	 * Follows the chain from profile to city, then state, then country, and returns that country's
	 * phone prefix.
	 */
	fun getPhonePrefix() =
		profile.city.state.country.phonePrefix
}
