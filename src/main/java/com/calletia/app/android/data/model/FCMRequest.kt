/*
 * Request body that sends one FCM token under the fcm_token key.
 */
package com.calletia.app.android.data.model

import com.google.gson.annotations.SerializedName

data class FCMRequest(
    @SerializedName("fcm_token") var fcmToken: String
)
