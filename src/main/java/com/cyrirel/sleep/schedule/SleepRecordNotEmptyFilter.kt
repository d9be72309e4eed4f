/*
 * A predicate that drops sleep records whose duration is zero or negative, keeping only real
 * sleep.
 */
package com.cyrirel.sleep.schedule

import com.cyrirel.sleep.database.dao.SleepRecordEntity
import io.reactivex.functions.Predicate
import org.threeten.bp.Duration

object SleepRecordNotEmptyFilter: Predicate<SleepRecordEntity> {
    override fun test(it: SleepRecordEntity): Boolean {
        return it.duration > Duration.ZERO
    }
}
