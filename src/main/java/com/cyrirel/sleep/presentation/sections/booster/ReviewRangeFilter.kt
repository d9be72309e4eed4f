/*
 * Passes a review state whose suitableRitualsCount is one less than an entry of suitableCounts: a
 * listed 3 lets a count of 2 through.
 */
package com.cyrirel.sleep.presentation.sections.booster

import com.cyrirel.sleep.stats.InAppReviewState
import io.reactivex.functions.Predicate

object ReviewRangeFilter : Predicate<InAppReviewState> {
    override fun test(reviewState: InAppReviewState): Boolean {
        return InAppReviewState.suitableCounts.map { it - 1 }.contains(reviewState.suitableRitualsCount)
    }
}
