package com.cyrirel.sleep.presentation.sections.main.highlights

import io.reactivex.functions.Function
import org.threeten.bp.LocalDate

object JustDateMapper : Function<LocalDate, e.c.q<out LocalDate>> {
    override fun apply(it: LocalDate): e.c.q<out LocalDate> {
        return e.c.m_2.v(it)
    }
}
