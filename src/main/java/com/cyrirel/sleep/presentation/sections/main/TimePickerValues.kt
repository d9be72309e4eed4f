/*
 * Supplies 12-hour clock hours 1 to 12 and minutes 0 to 59 for time pickers, with two-digit
 * zero-padded labels; for example, 5 becomes "05".
 */
package com.cyrirel.sleep.presentation.sections.main

import java.text.DecimalFormat

class TimePickerValues {
    val hours = (1..12).toList()
    val minutes = (0..59).toList()

    private val formatter = DecimalFormat("00")

    /**
     * Built anew on every read, and matches hours index for index.
     */
    val hourLabels: Array<String>
        get() {
            return hours.map { formatter.format(it) }.toTypedArray()
        }

    val minuteLabels: Array<String>
        get() {
            return minutes.map { formatter.format(it) }.toTypedArray()
        }
}
