package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.di.setup.ScheduleFragment

@Subcomponent
interface OnboardingWelcomeSubcomponent {

    fun inject(fragment: ScheduleFragment)
}
