/*
 * Pairs a raw Long timestamp with an offset date-time for a boost-sleep request.
 */
package com.cyrirel.sleep.ritual

data class BoostSleepRequest(
    val timeStamp: Long,
    val dateTime: org.threeten.bp.OffsetDateTime
)
