/*
 * Maps a date to the following day; plusDays carries over month and year ends.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

object NextDayMapper : Function<LocalDate, LocalDate> {
    override fun apply(it: LocalDate): LocalDate {
        return it.plusDays(1)
    }
}
