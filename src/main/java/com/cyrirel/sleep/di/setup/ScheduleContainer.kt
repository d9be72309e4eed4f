package com.cyrirel.sleep.di.setup

import com.cyrirel.sleep.di.component.OnboardingWelcomeSubcomponent

interface ScheduleContainer {
    fun getComponent(): OnboardingWelcomeSubcomponent

    fun dispatchEvent(event: ScheduleEvent)
}
