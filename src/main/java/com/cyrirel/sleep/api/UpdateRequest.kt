/*
 * Closed set of update payloads, so a when over UpdateRequest can cover every case; most are data
 * classes, while two mutable classes supply value equality by hand.
 */
package com.cyrirel.sleep.api

import org.threeten.bp.LocalTime
import org.threeten.bp.OffsetDateTime

sealed class UpdateRequest {

    data class UpdateSleepSound(val soundId: Long) : UpdateRequest()

    data class UpdateSleepTimer(val duration: Long) : UpdateRequest()

    data class UpdateProblems(val problems: List<Problem>) : UpdateRequest()

    /**
     * Both fields start at 0 and are set after construction; equals and hashCode read them, so
     * changing them after the object is put in a hash set or map changes its hash.
     */
    class CustomizeSleep protected constructor() : UpdateRequest() {
        var sleepDuration: Long = 0
        var sleepSoundId: Long = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CustomizeSleep && sleepDuration == other.sleepDuration && sleepSoundId == other.sleepSoundId
        }

        /**
         * For example, duration 2 and sound 5 give 2 * 31 + 5 = 67.
         */
        override fun hashCode(): Int = sleepDuration.hashCode() * 31 + sleepSoundId.hashCode()

        override fun toString(): String = "Customize(sleepDuration=$sleepDuration, sleepSoundId=$sleepSoundId)"
    }

    data class UpdateSchedule(val bedTime: LocalTime, val wakeTime: LocalTime, val editTime: OffsetDateTime) : UpdateRequest()

    class UpdateWakeTime protected constructor() : UpdateRequest() {
         var wakeTime: LocalTime? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is UpdateWakeTime && wakeTime == other.wakeTime
        }

        /**
         * A null wakeTime hashes to 0, and two instances with null compare equal.
         */
        override fun hashCode(): Int = wakeTime?.hashCode() ?: 0

        override fun toString(): String = "UpdateWakeTime(wakeTime=$wakeTime)"
    }

}
