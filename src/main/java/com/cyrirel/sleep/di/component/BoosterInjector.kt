package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.booster.BoosterActivity

interface BoosterInjector {

    fun inject(activity: BoosterActivity)
}
