/*
 * Bundles per-day sleep trend lists starting at from, with subscription state, nights tracked and
 * the bed and wake schedule.
 */
package com.cyrirel.sleep.stats

import com.cyrirel.sleep.billing.SubscriptionState
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime

data class TrendsData(
    val subscriptionState: SubscriptionState,
    val from: LocalDate,
    val sleepDurations: List<Duration?>,
    val sleepDebts: List<Duration?>,
    val intervals: List<List<SleepInterval>>,
    val numberOfNightsTracked: Int,
    val bedTime: LocalTime,
    val wakeTime: LocalTime

) {

    /**
     * Returns false when every duration and debt is null and every interval list is empty,
     * including when all lists are empty.
     */
    fun hasData() = sleepDurations.filterNotNull().isNotEmpty()
            || sleepDebts.filterNotNull().isNotEmpty()
            || intervals.any { it.isNotEmpty() }

}
