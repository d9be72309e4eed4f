/*
 * Formats chart axis values as two-digit hour labels counted back from 24.
 */
package com.cyrirel.sleep.presentation.sections.main.trends

import java.util.Locale

internal object HourLabelFormatter : com.github.mikephil.charting.formatter.IAxisValueFormatter {
    override fun getFormattedValue(axisValue: Float, axisBase: com.github.mikephil.charting.components.AxisBase?): String {
        // toInt truncates toward zero. Axis value 1 gives "23", 24 gives "00", and 25 gives -1,
        // which is lifted to "23".
        val value = (24 - axisValue).toInt()

        val fixed = if (value < 0) value + 24 else value

        return String.format(Locale.US, "%02d", fixed % 24)
    }
}
