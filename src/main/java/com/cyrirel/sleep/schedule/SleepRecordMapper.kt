package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.meditation.models.ContentType
import com.cyrirel.sleep.meditation.models.MeditationKey
import com.cyrirel.sleep.ritual.SleepTimer
import java.util.Date

object SleepRecordMapper {

    /**
     *  String form of the key's content type
     */
    fun keyToString(key: MeditationKey) = when (key.type) {
        ContentType.MEDITATION -> "meditation"
        ContentType.STORY -> "story"
    }

    /**
     * Any string other than "story" maps to MEDITATION, including unknown or empty values.
     */
    fun stringToContentType(value: String) = when (value) {
        "story" -> ContentType.STORY
        else -> ContentType.MEDITATION
    }

    /**
     *  Active timer for a positive time in millis, inactive otherwise
     */
    fun timerFromMillis(millis: Long) = when {
        // Zero and negative millis both give Inactive.
        millis > 0 -> SleepTimer.Active(Date(millis))
        else -> SleepTimer.Inactive
    }
}
