package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsActivity

interface CalmingSoundsActivityInjector {

    fun getCalmingSoundsComponent(holder: IntValueHolder): CalmingSoundsInjector

    fun inject(activity: CalmingSoundsActivity)
}
