package com.cyrirel.sleep.rest.models.user.request

import json.JsonName

data class DeviceRequest(
    @JsonName("uuid")
    val uuid: String,
    @JsonName("time_zone")
    val timeZone: String,
    @JsonName("adv_id")
    val advId: String?,
    @JsonName("push_token")
    val pushToken: String?,
    @JsonName("agreement_time")
    val agreementTime: Long,
    @JsonName("appsflyer_id")
    val appsflyerId: String?,
    @JsonName("email")
    val email: String?
)
