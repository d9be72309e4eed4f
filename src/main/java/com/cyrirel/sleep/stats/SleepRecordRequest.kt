/*
 * Pairs a timestamp with an app version string as one request.
 */
package com.cyrirel.sleep.stats

import org.threeten.bp.OffsetDateTime

data class SleepRecordRequest(
    val time: OffsetDateTime,
    val appVersion: String
)
