package com.cyrirel.sleep.presentation.sections.common.waketimepicker

import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter
import java.util.Locale

// Title of a night that spans two dates, e.g. "Mon 12 – Tue 13".
object DateRangeFormatter {

    fun formatRange(start: LocalDate, end: LocalDate, locale: Locale): String {
        val formatter = DateTimeFormatter.ofPattern("EEE d", locale)
        return "${start.format(formatter)} – ${end.format(formatter)}"
    }
}
