package com.cyrirel.sleep.presentation.sections.main.ritual.b

import com.cyrirel.sleep.ui.util.isVisible
import com.cyrirel.sleep.ui.util.visible
import com.cyrirel.sleep.presentation.utils.view.SilentSwitch

/**
 * Shared by all four step switches. After the call, the switch is always visible.
 */
object SwitchResetter{
    // A hidden switch skips its toggle animation before it is shown.
    fun resetSwitch(switch: SilentSwitch)= switch.apply {
        if (!isVisible) {
            switch.jumpDrawablesToCurrentState()
        }
        visible()
    }
}
