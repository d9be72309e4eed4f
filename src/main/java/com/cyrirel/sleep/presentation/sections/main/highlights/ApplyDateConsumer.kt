/*
 * Forwards each date emitted by a stream to the view, which opens all records for that date.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Consumer
import org.threeten.bp.LocalDate

internal class ApplyDateConsumer(
    private val view: HighlightsView
) : Consumer<LocalDate> {
    override fun accept(t: LocalDate) {
        view.openAllRecords(t)
    }
}
