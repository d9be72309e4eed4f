package com.cyrirel.sleep.api

/**
 * Either Unauthorized with no data, or Authorized carrying a Device record.
 */
sealed class AuthResult {
    object Unauthorized : AuthResult()
    data class Authorized(val device: Device) : AuthResult()
}
