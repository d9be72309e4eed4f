package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.main.ritual.RitualFragment

interface MainSubcomponent {
    fun inject(fragment: RitualFragment)
}
