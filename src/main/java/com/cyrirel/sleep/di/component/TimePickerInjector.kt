/*
 * Dagger subcomponent with no modules that injects the members of TimePickerView from its parent's
 * bindings.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.TimePickerView

@Subcomponent
interface TimePickerInjector {
    fun injectTimePicker(target: TimePickerView)
}
