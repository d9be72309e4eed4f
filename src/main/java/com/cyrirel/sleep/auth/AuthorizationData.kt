/*
 * Immutable snapshot of device identifiers, consent state and user email used for authorization
 * checks.
 */
package com.cyrirel.sleep.auth

data class AuthorizationData(
    val pushToken: String?,
    val timeZone: String,
    val uuid: String,
    val advertisingId: String?,
    val agreementTime: Long?,
    val agreementSent: Boolean,
    val appsflyerId: String?,
    val email: String?
)
