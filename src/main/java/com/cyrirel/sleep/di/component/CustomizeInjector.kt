package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.booster.customize.CustomizeActivity

interface CustomizeInjector {
    fun injectCustomize(target: CustomizeActivity)
}
