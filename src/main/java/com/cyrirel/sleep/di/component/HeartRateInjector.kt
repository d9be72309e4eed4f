package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateActivity

interface HeartRateInjector {
    fun injectHeartRate(target: HeartRateActivity)
}
