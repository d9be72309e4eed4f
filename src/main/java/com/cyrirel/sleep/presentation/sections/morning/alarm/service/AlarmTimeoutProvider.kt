/*
 * Picks the auto-dismiss timeout from a constructor flag: 60 seconds when shortTimeout is true,
 * otherwise 1800 seconds (30 minutes).
 */
package com.cyrirel.sleep.presentation.sections.morning.alarm.service

import java.util.concurrent.TimeUnit
import javax.inject.Inject

class AlarmTimeoutProvider @Inject constructor(
    private val shortTimeout: Boolean
) : TimeoutProvider {

    override fun getTimeoutSeconds(): Long {
        return if (shortTimeout) {
            TimeUnit.MINUTES.toSeconds(1)
        } else {
            TimeUnit.MINUTES.toSeconds(30)
        }
    }
}
