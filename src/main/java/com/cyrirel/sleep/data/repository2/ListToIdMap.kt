/*
 * Indexes sleep sound entities by id for RxJava chains; with duplicate ids the last entity wins.
 */
package com.cyrirel.sleep.data.repository2

import com.cyrirel.sleep.database.content.SleepSoundEntity
import io.reactivex.functions.Function

internal object ListToIdMap : Function<List<SleepSoundEntity>, Map<Long, SleepSoundEntity>> {
    override fun apply(t: List<SleepSoundEntity>): Map<Long, SleepSoundEntity> {
        return t.associateBy { it.id }
    }
}
