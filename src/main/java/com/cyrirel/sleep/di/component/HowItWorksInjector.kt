package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.howitworks.HowItWorksActivity

interface HowItWorksInjector {

    fun inject(activity: HowItWorksActivity)
}
