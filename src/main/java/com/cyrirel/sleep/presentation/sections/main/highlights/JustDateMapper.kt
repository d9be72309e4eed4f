/*
 * Wraps a date in a Maybe that emits it once and completes, for use where a Maybe source is
 * required.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

object JustDateMapper : Function<LocalDate, io.reactivex.MaybeSource<out LocalDate>> {
    override fun apply(it: LocalDate): io.reactivex.MaybeSource<out LocalDate> {
        return io.reactivex.Maybe.just(it)
    }
}
