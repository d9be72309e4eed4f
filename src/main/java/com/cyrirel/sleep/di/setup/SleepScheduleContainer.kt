/*
 * Host activity contract: supplies the injection subcomponent and receives schedule events.
 */
package com.cyrirel.sleep.di.setup

import com.cyrirel.sleep.di.component.OnboardingWelcomeSubcomponent

interface SleepScheduleContainer {
    fun getComponent(): OnboardingWelcomeSubcomponent

    fun dispatchEvent(event: ScheduleEvent)
}
