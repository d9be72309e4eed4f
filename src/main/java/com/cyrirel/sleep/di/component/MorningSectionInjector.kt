package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.morning.inspiration.InspirationFragment

interface MorningSectionInjector {
    fun injectMorningSection(target: InspirationFragment)
}
