/*
 * Plain data holder for a buyer's account fields, all nullable so missing values stay null.
 */
package com.calletia.app.android.data.model

data class Buyer(
    val admin: Admin?,
    val code: String?,
    val company: String?,
    val id: Int?,
    val is_reseller: Boolean?,
    val name: String?,
    val reseller: Any?,
    val role: Role?,
    val username: String?
)
