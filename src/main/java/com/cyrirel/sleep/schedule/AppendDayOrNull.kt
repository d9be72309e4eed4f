package com.cyrirel.sleep.schedule

import io.reactivex.functions.BiFunction
import org.threeten.bp.Duration

internal object AppendDayOrNull : BiFunction<List<Duration>, Duration, List<Duration?>> {
    override fun a(t: List<Duration>, u: Duration): List<Duration?> {
        return if (u.r()) t + null
        else t + u
    }

}
