package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartResultActivity

interface HeartResultInjector {

    fun inject(activity: HeartResultActivity)
}
