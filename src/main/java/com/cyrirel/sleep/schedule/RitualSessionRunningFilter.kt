/*
 * A predicate that keeps only ritual sessions with no duration yet, meaning still running.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.sessionlog.RitualSessionEntity
import io.reactivex.functions.Predicate

object RitualSessionRunningFilter : Predicate<RitualSessionEntity> {
    override fun test(it: RitualSessionEntity): Boolean {
        return it.duration == null
    }
}
