/*
 * Holds the device fields that Gson writes to JSON. It has neither the id nor the auth_key of
 * DeviceModel, adds a required agreement_time, and shares DeviceModel's other keys.
 */
package com.cyrirel.sleep.rest.models.user.request

import com.google.gson.annotations.SerializedName

data class DeviceRequest(
    @SerializedName("uuid")
    val uuid: String,
    @SerializedName("time_zone")
    val timeZone: String,
    @SerializedName("adv_id")
    val advId: String?,
    @SerializedName("push_token")
    val pushToken: String?,
    @SerializedName("agreement_time")
    val agreementTime: Long,
    @SerializedName("appsflyer_id")
    val appsflyerId: String?,
    @SerializedName("email")
    val email: String?
)
