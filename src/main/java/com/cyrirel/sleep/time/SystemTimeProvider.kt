/*
 * Reads time from the system. The clock uses the zone that is default at construction, and
 * epochSeconds floors millis, so 1999 ms gives 1.
 */
package com.cyrirel.sleep.time

class SystemTimeProvider : TimeProvider {

    override val clock: org.threeten.bp.Clock = org.threeten.bp.Clock.systemDefaultZone()

    override val millis: Long
        get() = System.currentTimeMillis()

    override val epochSeconds: Long
        get() = millis / 1000
}
