/*
 * Rx mapping that discards a pair of LocalTime values and yields Unit, keeping only the fact that
 * an emission happened.
 */
package com.cyrirel.sleep.user.repository

import io.reactivex.functions.Function
import org.threeten.bp.LocalTime

internal object UnitMapper : Function<Pair<LocalTime, LocalTime>, Unit> {
    override fun apply(it: Pair<LocalTime, LocalTime>) {
        consume(it)
    }

    fun consume(it: Pair<LocalTime, LocalTime>) = Unit
}
