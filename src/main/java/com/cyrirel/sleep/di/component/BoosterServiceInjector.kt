package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterService

interface BoosterServiceInjector {

    fun inject(service: BoosterService)
}
