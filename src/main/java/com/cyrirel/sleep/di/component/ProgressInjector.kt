package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.screens.MelodySelectFragment

interface ProgressInjector {

    fun inject(fragment: MelodySelectFragment)
}
