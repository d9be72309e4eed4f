/*
 * Holds one device record that Gson maps from JSON by the @SerializedName keys. Only pushToken,
 * advId, appsflyerId and email are nullable, so they can take a null value.
 */
package com.cyrirel.sleep.rest.models.user

import com.google.gson.annotations.SerializedName

data class DeviceModel(
    @SerializedName("id")
    val id: Long,
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("auth_key")
    val authKey: String,
    @SerializedName("push_token")
    val pushToken: String?,
    @SerializedName("adv_id")
    val advId: String?,
    @SerializedName("time_zone")
    val timeZone: String,
    @SerializedName("appsflyer_id")
    val appsflyerId: String?,
    @SerializedName("email")
    val email: String?
)
