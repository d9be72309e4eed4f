package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.content.SleepSoundEntity
import io.reactivex.functions.BiFunction

class MapSetCombiner : BiFunction<Map<Long, SleepSoundEntity>, Set<Long>, Any> {
    override fun apply(t: Map<Long, SleepSoundEntity>, u: Set<Long>): Any {
        return SoundMapper.buildSounds(t, u)
    }
}
