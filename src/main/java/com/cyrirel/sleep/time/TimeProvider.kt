/*
 * Source of the current time as milliseconds, seconds and a threeten Clock.
 */
package com.cyrirel.sleep.time

interface TimeProvider {
    val millis: Long
    val epochSeconds: Long
    val clock: org.threeten.bp.Clock
}
