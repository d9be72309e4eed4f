/*
 * Adds two Durations; passed to RxJava's reduce to total sleep time.
 */
package com.cyrirel.sleep.schedule

import org.threeten.bp.Duration

object DurationPlusFunction : (Duration, Duration) -> Duration {
    override fun invoke(p1: Duration, p2: Duration): Duration {
        return p1.plus(p2)
    }
}
