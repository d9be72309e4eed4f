package com.cyrirel.sleep.timepicker

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TimePicker
import org.threeten.bp.LocalTime

// Sleep schedule picker: the bed time and the wake time, reported together on every change.
class SleepTimePicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    private val bedPicker = TimePicker(context)
    private val wakePicker = TimePicker(context)
    private var listener: ((LocalTime, LocalTime) -> Unit)? = null
    private var settingTimes = false

    init {
        orientation = VERTICAL
        val is24Hour = DateFormat.is24HourFormat(context)
        listOf(bedPicker, wakePicker).forEach { picker ->
            picker.setIs24HourView(is24Hour)
            picker.setOnTimeChangedListener { _, _, _ ->
                if (!settingTimes) {
                    listener?.invoke(bedTime(), wakeTime())
                }
            }
            addView(picker)
        }
    }

    fun setListener(listener: (bedTime: LocalTime, wakeTime: LocalTime) -> Unit) {
        this.listener = listener
    }

    fun setTimes(bedTime: LocalTime, wakeTime: LocalTime) {
        settingTimes = true
        bedPicker.hour = bedTime.hour
        bedPicker.minute = bedTime.minute
        wakePicker.hour = wakeTime.hour
        wakePicker.minute = wakeTime.minute
        settingTimes = false
    }

    private fun bedTime(): LocalTime = LocalTime.of(bedPicker.hour, bedPicker.minute)

    private fun wakeTime(): LocalTime = LocalTime.of(wakePicker.hour, wakePicker.minute)
}
