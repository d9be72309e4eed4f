/*
 * Result of the rating lookup; either field is null when nothing matched.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.meditation.models.SleepSound

data class RateSoundsData(
    val sound: SleepSound?,
    val meditation: RateMeditation?
)
