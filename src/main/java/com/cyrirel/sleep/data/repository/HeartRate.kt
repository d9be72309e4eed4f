/*
 * Pairs an Int bpm value with an offset-aware OffsetDateTime time stamp.
 */
package com.cyrirel.sleep.data.repository

import org.threeten.bp.OffsetDateTime

data class HeartRate(val time: OffsetDateTime, val bpm: Int)
