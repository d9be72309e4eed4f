package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.generic.GenFirstAppLaunchEvent

class OnboardingAnalytics(private val analytics: Analytics) {
    fun trackOnboardingStarted() {
        analytics.logEvent(GenFirstAppLaunchEvent)
    }


}
