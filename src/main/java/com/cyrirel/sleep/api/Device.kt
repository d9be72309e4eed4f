package com.cyrirel.sleep.api

/**
 * Immutable device record; push token, adv id and appsflyerId may be null.
 */
data class Device(
    val id: Long,
    val uuid: String,
    val authKey: String,
    val pushToken: String?,
    val advId: String?,
    val timeZone: String,
    val appsflyerId: String?
)
