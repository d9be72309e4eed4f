package com.cyrirel.sleep.api

import l.c.a.h_2
import l.c.a.k_2

sealed class UpdateRequest {

    data class UpdateSleepSound(val soundId: Long) : UpdateRequest()

    data class UpdateSleepTimer(val duration: Long) : UpdateRequest()

    data class UpdateProblems(val problems: List<Problem>) : UpdateRequest()

    class CustomizeSleep protected constructor() : UpdateRequest() {
        var sleepDuration: Long = 0
        var sleepSoundId: Long = 0

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is CustomizeSleep && sleepDuration == other.sleepDuration && sleepSoundId == other.sleepSoundId
        }

        override fun hashCode(): Int = sleepDuration.hashCode() * 31 + sleepSoundId.hashCode()

        override fun toString(): String = "Customize(sleepDuration=$sleepDuration, sleepSoundId=$sleepSoundId)"
    }

    data class UpdateSchedule(val bedTime: h_2, val wakeTime: h_2, val editTime: k_2) : UpdateRequest()

    class UpdateWakeTime protected constructor() : UpdateRequest() {
         var wakeTime: h_2? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            return other is UpdateWakeTime && wakeTime == other.wakeTime
        }

        override fun hashCode(): Int = wakeTime?.hashCode() ?: 0

        override fun toString(): String = "UpdateWakeTime(wakeTime=$wakeTime)"
    }

}
