/*
 * Maps any highlights content state to the fixed date given at construction and discards the
 * incoming state.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

class ConstantDateMapper(private val date: LocalDate) :
    Function<HighlightsState.ContentState, LocalDate> {
    override fun apply(it: HighlightsState.ContentState): LocalDate {
        return date
    }
}
