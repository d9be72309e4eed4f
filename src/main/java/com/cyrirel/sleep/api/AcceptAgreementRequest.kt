package com.cyrirel.sleep.api

/**
 * Holds a single Long time value as an immutable request payload.
 */
data class AcceptAgreementRequest(val time: Long)
