package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.common.waketimepicker.TimePickerView

interface TimePickerInjector {
    fun injectTimePicker(target: TimePickerView)
}
