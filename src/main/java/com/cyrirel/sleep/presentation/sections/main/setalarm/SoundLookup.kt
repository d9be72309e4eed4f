/*
 * Picks the AlarmSound from SetAlarmData whose id equals soundId, falling back to the list's last
 * sound when none matches.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import com.cyrirel.sleep.meditation.models.AlarmSound
import io.reactivex.functions.Function

internal class SoundLookup(private val soundId: Long?) : Function<SetAlarmData, AlarmSound> {
    override fun apply(alarmData: SetAlarmData): AlarmSound {
        val sounds = alarmData.sounds
        // If sounds is empty, last() throws NoSuchElementException.
        return sounds.firstOrNull { it.id == soundId } ?: sounds.last()
    }
}
