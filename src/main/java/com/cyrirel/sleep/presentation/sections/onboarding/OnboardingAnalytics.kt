/*
 * Wraps Analytics so that each trackOnboardingStarted call logs GenFirstAppLaunchEvent again.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.generic.GenFirstAppLaunchEvent
import javax.inject.Inject

class OnboardingAnalytics @Inject constructor(private val analytics: Analytics) {
    fun trackOnboardingStarted() {
        analytics.logEvent(GenFirstAppLaunchEvent)
    }


}
