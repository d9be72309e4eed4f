/*
 * Passes each emitted boolean straight to the view's setHeartAnimating, with no filtering or
 * change.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Consumer

internal class ApplyFlagConsumer(
    private val view: HighlightsView
) : Consumer<Boolean> {
    override fun accept(t: Boolean) {
        view.setHeartAnimating(t)
    }
}
