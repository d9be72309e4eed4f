/*
 * Appends one entry per duration to the list, storing null in place of any negative duration.
 */
package com.cyrirel.sleep.schedule

import io.reactivex.functions.BiFunction
import org.threeten.bp.Duration

internal object AppendDayOrNull : BiFunction<List<Duration?>, Duration, List<Duration?>> {
    override fun apply(t: List<Duration?>, u: Duration): List<Duration?> {
        return if (u.isNegative) t + null
        else t + u
    }

}
