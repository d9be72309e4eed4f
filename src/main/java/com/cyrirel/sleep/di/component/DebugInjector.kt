package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.debug.DebugActivity

interface DebugInjector {
    fun injectDebug(target: DebugActivity)
}
