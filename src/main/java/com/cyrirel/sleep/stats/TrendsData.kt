package com.cyrirel.sleep.stats

import com.cyrirel.sleep.billing.SubscriptionState
import l.c.a.d_2
import l.c.a.f_2
import l.c.a.h_2

data class TrendsData(
    val subscriptionState: SubscriptionState,
    val from: f_2,
    val sleepDurations: List<d_2?>,
    val sleepDebts: List<d_2?>,
    val intervals: List<List<SleepInterval>>,
    val numberOfNightsTracked: Int,
    val bedTime: h_2,
    val wakeTime: h_2

) {

    fun hasData() = sleepDurations.filterNotNull().isNotEmpty()
            || sleepDebts.filterNotNull().isNotEmpty()
            || intervals.any { it.isNotEmpty() }

}
