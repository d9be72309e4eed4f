/*
 * RxJava BiFunction adapter that passes an id-keyed sound map and an id set to
 * SoundMapper.buildSounds to produce the SleepSound list.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.content.SleepSoundEntity
import com.cyrirel.sleep.meditation.models.SleepSound
import io.reactivex.functions.BiFunction

class MapSetCombiner : BiFunction<Map<Long, SleepSoundEntity>, Set<Long>, List<SleepSound>> {
    override fun apply(t: Map<Long, SleepSoundEntity>, u: Set<Long>): List<SleepSound> {
        return SoundMapper.buildSounds(t, u)
    }
}
