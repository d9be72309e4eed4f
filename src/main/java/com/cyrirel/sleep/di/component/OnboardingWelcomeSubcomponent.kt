package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.setup.ScheduleFragment

interface OnboardingWelcomeSubcomponent {

    fun inject(fragment: ScheduleFragment)
}
