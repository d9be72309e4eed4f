package com.cyrirel.sleep.stats

import java.util.concurrent.TimeUnit

data class InAppReviewState(
    val latestRitualDuration: Long,
    val suitableRitualsCount: Int,
    val handledSuitableRituals: Int
) {

    // A review is offered after a ritual of at least 15 minutes, on a suitable count not handled yet.
    val reviewEligible: Boolean =
        latestRitualDuration >= TimeUnit.MINUTES.toMillis(15) &&
                suitableCounts.contains(suitableRitualsCount) &&
                handledSuitableRituals != suitableRitualsCount

    companion object {
        /**
         * Only counts 1, 4 and 7 qualify, and each fires once, because a matching handled count
         * blocks it.
         */
        val suitableCounts = listOf(1, 4, 7)
    }
}
