/*
 * Maps a role that Gson reads from snake_case JSON keys onto one of two user roles, chosen by its
 * id.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class Role(

        @SerializedName("role_id")
        var roleId: Int? = null,
        @SerializedName("role_name")
        var roleName: String? = null,
        @SerializedName("role_field")
        var roleField: String? = null

){
    enum class USER_ROLE{ADMIN, RESELLER}

    fun getUserRole(): USER_ROLE{
        // Only roleId 1 gives ADMIN; null or any other id gives RESELLER.
        when (roleId){
            1 -> return  USER_ROLE.ADMIN
            else -> return USER_ROLE.RESELLER
        }
    }
}
