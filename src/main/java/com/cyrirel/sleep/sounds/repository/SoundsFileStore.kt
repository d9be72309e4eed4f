package com.cyrirel.sleep.sounds.repository

import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.rest.models.sound.SoundsResponse
import io.reactivex.Single

interface SoundsFileStore {

    fun getAlarmSounds(): Single<List<AlarmSound>>

    fun getSounds(): SoundsResponse
}
