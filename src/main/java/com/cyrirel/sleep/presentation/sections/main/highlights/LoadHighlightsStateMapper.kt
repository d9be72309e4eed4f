/*
 * For each content state, loads the highlights data from the presenter's use case and flat-maps it
 * through LoadHighlightsSingleMapper, which decides which day's state to emit.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class LoadHighlightsStateMapper(
    val presenter: HighlightsPresenter
) : Function<HighlightsState.ContentState, SingleSource<out HighlightsState>> {
    override fun apply(state: HighlightsState.ContentState): SingleSource<out HighlightsState> {
        return presenter.highlightsDataUseCase.invoke()
            .flatMap(LoadHighlightsSingleMapper(this, state))
    }
}
