/*
 * Translates onboarding-leave calls into events on the injected Analytics; logLeave and
 * logLeaveStep send different event types tagged with the same fixed name, and nothing is stored
 * between calls.
 */
package com.cyrirel.sleep.analytics2

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.generic.AppLaunchFromEmailEvent
import com.cyrirel.sleep.analytics.generic.GenCompleteUserRegistrationEvent
import com.cyrirel.sleep.analytics.generic.LocalPushOpenEvent
import com.cyrirel.sleep.analytics.generic.LocalPushSentEvent
import javax.inject.Inject

class OnboardingLeaveTracker @Inject constructor(private val analytics: Analytics) {

    private val eventName = "onboarding_leave"

    fun logLeave() {
        analytics.logEvent(LocalPushOpenEvent(eventName))
    }

    fun logLeaveStep() {
        analytics.logEvent(LocalPushSentEvent(eventName))
    }


    fun logLeaveDone() {
        analytics.logEvent(AppLaunchFromEmailEvent)
    }

    /**
     * Missing keys and null values become empty strings; other values pass through toString, so an
     * Int 7 is sent as "7".
     */
    fun logCampaignAttribution(map: Map<String, Any>) {
        analytics.logEvent(
            GenCompleteUserRegistrationEvent(
                map["media_source"]?.toString() ?: "",
                map["campaign"]?.toString() ?: "",
                map["adset"]?.toString() ?: ""
            )
        )
    }


}
