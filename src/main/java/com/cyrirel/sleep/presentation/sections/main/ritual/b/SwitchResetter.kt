package com.cyrirel.sleep.presentation.sections.main.ritual.b

import com.cyrirel.sleep.extensions.view.isViewVisible
import com.cyrirel.sleep.extensions.view.show
import com.cyrirel.sleep.presentation.utils.view.SilentSwitch

object SwitchResetter{
    // A hidden switch skips its toggle animation before it is shown.
    fun resetSwitch(switch: SilentSwitch)= switch.apply {
        if (!isViewVisible()) {
            switch.jumpDrawablesToCurrentState()
        }
        show()
    }
}
