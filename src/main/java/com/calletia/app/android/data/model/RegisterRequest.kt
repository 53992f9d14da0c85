/*
 * Gson-mapped device details: two identifiers, model, SDK level, OS version, FCM token and package
 * name. Every field is non-null and has no default, so all must be supplied.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("device_id")val deviceId: String,
    @SerializedName("device_type")val deviceType: Int,
    @SerializedName("model")val model: String,
    @SerializedName("sdk")val sdk: Int,
    @SerializedName("os_version")val osVersion: String,
    @SerializedName("fcm_token")val fcmToken: String,
    @SerializedName("package_name")val packageName: String,
    @SerializedName("imei")val imei: String
)
