/*
 * Contract for sound sources: a blocking catalog load that may throw IOException, and a deferred
 * alarm list.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.rest.models.sound.SoundsResponse
import io.reactivex.Single
import java.io.IOException

interface SoundsDataSource {
    @Throws(IOException::class)
    fun loadSounds(): SoundsResponse
    fun loadAlarmSounds(): Single<List<AlarmSound>>
}
