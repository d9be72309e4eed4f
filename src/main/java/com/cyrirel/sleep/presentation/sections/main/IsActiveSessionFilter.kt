/*
 * Passes an InAppReviewState through only when its reviewEligible flag is true.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.stats.InAppReviewState
import io.reactivex.functions.Predicate

internal object IsActiveSessionFilter : Predicate<InAppReviewState> {
    override fun test(it: InAppReviewState) =
        it.reviewEligible
}
