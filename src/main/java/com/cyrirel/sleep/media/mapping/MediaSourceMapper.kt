/*
 * Declares how app content models become playable audio sources. Five from* methods each build a
 * single Sourced item, and toPlaylist builds an AudioSourceData from a list of Media.
 * toMediaDescription turns a Sourced item into a MediaDescriptionCompat for display.
 */
package com.cyrirel.sleep.media.mapping

import android.support.v4.media.MediaDescriptionCompat
import com.cyrirel.sleep.audio.model.AudioSourceData
import com.cyrirel.sleep.audio.model.AudioSourceData.Sourced
import com.cyrirel.sleep.breathing.ActiveBreathingConfig
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.voicerecord.Media

interface MediaSourceMapper {

    fun fromMeditation(currentMeditation: CurrentMeditation): Sourced

    fun fromSleepSound(sleepSound: SleepSound): Sourced

    fun fromAlarmSound(alarmSound: AlarmSound): Sourced

    /**
     * This takes the same input as fromAlarmSound, and an implementation may pick a different
     * source URL from it.
     */
    fun fromAlarmSoundAlt(alarmSound: AlarmSound): Sourced

    fun fromBreathing(activeBreathingConfig: ActiveBreathingConfig, url: String): Sourced

    fun toPlaylist(id: Long, medias: List<Media>): AudioSourceData

    fun toMediaDescription(audioSourceData: Sourced): MediaDescriptionCompat

}
