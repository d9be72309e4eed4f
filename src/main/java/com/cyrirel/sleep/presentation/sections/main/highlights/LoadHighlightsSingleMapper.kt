/*
 * Chooses how to build the next highlights state from the loaded HighlightsData and the current
 * content state. With no dates it emits a demo state. If the selected date has data, it loads that
 * day and updates the current state. Otherwise, it loads the last date and builds a fresh content
 * state together with remote config. The parent links give BuildHighlightsMapper and
 * HighlightsZipper access to the presenter.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.highlights.model.HighlightsData
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

internal class LoadHighlightsSingleMapper(
    val parent: LoadHighlightsStateMapper,
    val state: HighlightsState.ContentState
) : Function<HighlightsData, SingleSource<out HighlightsState>> {

    override fun apply(data: HighlightsData): SingleSource<out HighlightsState> {
        val selectedDate = state.calendarState.selectedDate
        return if (data.dates.isEmpty()) {
            // No dates with data: show the empty state
            Single.just(
                HighlightsState.demo(
                    parent.presenter.locale,
                    parent.presenter.clock,
                    data.hrData
                )
            )
        } else if (data.dates.contains(selectedDate)) {
            val day = selectedDate.first
            parent.presenter.getHighlightsDayUseCase.invoke(day)
                .map(BuildHighlightsMapper(this))
        } else {
            // Selected date has no data: load the last available date instead
            val day = data.dates.last().first
            // Dates are non-empty here, so last() cannot throw; for example, dates [A, B] with
            // selection C load B, then zip waits for both sources.
            Single.zip(
                parent.presenter.getHighlightsDayUseCase.invoke(day),
                parent.presenter.remoteConfigRepository.getSleepTrends().subscribeOn(AppSchedulers.io()),
                HighlightsZipper(
                    this,
                    data
                )
            )
        }
    }
}
