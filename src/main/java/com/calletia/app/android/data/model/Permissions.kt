/*
 * Gson-mapped pair of integer codes: a permission type and an action.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class Permissions(@SerializedName("permission_type") var permissionType: Int,
                       @SerializedName("action")var action: Int)
