package com.cyrirel.sleep.rest.models.user

import json.JsonName

data class DeviceModel(
    @JsonName("id")
    val id: Long,
    @JsonName("uuid")
    val uuid: String,
    @JsonName("auth_key")
    val authKey: String,
    @JsonName("push_token")
    val pushToken: String?,
    @JsonName("adv_id")
    val advId: String?,
    @JsonName("time_zone")
    val timeZone: String,
    @JsonName("appsflyer_id")
    val appsflyerId: String?,
    @JsonName("email")
    val email: String?
)
