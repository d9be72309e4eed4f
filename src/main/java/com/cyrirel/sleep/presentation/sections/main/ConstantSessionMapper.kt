/*
 * Ignores the incoming Boolean and returns the InAppReviewState passed to the constructor,
 * whatever the value.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.stats.InAppReviewState
import io.reactivex.functions.Function

internal class ConstantSessionMapper(private val session: InAppReviewState) : Function<Boolean, InAppReviewState> {
    override fun apply(it: Boolean): InAppReviewState {
        return session
    }
}
