/*
 * Device record returned by the devices endpoints, with Gson mapping each snake_case key in
 * SerializedName onto a property; only the nullable properties may be absent.
 */
package com.cyrirel.sleep.api.models.account

import com.google.gson.annotations.SerializedName

data class DeviceModel(
    @SerializedName("id") var id: Long,
    @SerializedName("uuid") var uuid: String,
    @SerializedName("auth_key") var authKey: String,

    @SerializedName("push_token") var pushToken: String?,
    @SerializedName("adv_id") var advId: String?,

    @SerializedName("time_zone") var timeZone: String,

    @SerializedName("appsflyer_id") var appsflyerId: String?,
    @SerializedName("email") var email: String?

    )
