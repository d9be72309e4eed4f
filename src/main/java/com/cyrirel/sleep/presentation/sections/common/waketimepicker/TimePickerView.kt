package com.cyrirel.sleep.presentation.sections.common.waketimepicker

import android.content.Context
import android.text.format.DateFormat
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TimePicker
import com.cyrirel.sleep.common.OptimizationChecker
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

// Wake time picker: reports the picked time of day as a Date.
class TimePickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    @Inject
    lateinit var presenter: OptimizationChecker

    private val picker = TimePicker(context)
    private var listener: ((Date) -> Unit)? = null
    private var settingTime = false

    init {
        picker.setIs24HourView(DateFormat.is24HourFormat(context))
        picker.setOnTimeChangedListener { _, hour, minute ->
            if (!settingTime) {
                listener?.invoke(toDate(hour, minute))
            }
        }
        addView(picker)
    }

    fun setListener(listener: (Date) -> Unit) {
        this.listener = listener
    }

    fun setTime(date: Date) {
        val calendar = Calendar.getInstance().apply { time = date }
        settingTime = true
        picker.hour = calendar.get(Calendar.HOUR_OF_DAY)
        picker.minute = calendar.get(Calendar.MINUTE)
        settingTime = false
    }

    private fun toDate(hour: Int, minute: Int): Date {
        return Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.time
    }
}
