package com.cyrirel.sleep.presentation.sections.main.trends

import java.util.Locale

internal object HourLabelFormatter : b.d.a.a.e.d_2 {
    override fun a(axisValue: Float, axisBase: b.d.a.a.c.a?): String {
        val value = (24 - axisValue).toInt()

        val fixed = if (value < 0) value + 24 else value

        return String.format(Locale.US, "%02d", fixed % 24)
    }
}
