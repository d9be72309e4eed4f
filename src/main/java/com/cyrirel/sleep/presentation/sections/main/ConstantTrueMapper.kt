/*
 * Maps any InAppReviewState to true, without reading its contents.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.stats.InAppReviewState
import io.reactivex.functions.Function

internal object ConstantTrueMapper : Function<InAppReviewState, Boolean> {
    override fun apply(it: InAppReviewState) = true
}
