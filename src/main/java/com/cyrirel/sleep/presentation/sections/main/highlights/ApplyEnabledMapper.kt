/*
 * Maps each highlights state through withTrackingEnabled with the flag fixed at construction, so
 * every emitted state gets the same value.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function

internal class ApplyEnabledMapper(
    private val enabled: Boolean
) : Function<HighlightsState, HighlightsState> {
    override fun apply(it: HighlightsState): HighlightsState {
        return it.withTrackingEnabled(enabled)
    }
}
