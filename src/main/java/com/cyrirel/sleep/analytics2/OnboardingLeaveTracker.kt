package com.cyrirel.sleep.analytics2

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.generic.AppLaunchFromEmailEvent
import com.cyrirel.sleep.analytics.generic.GenCompleteUserRegistrationEvent
import com.cyrirel.sleep.analytics.generic.LocalPushOpenEvent
import com.cyrirel.sleep.analytics.generic.LocalPushSentEvent

class OnboardingLeaveTracker(private val analytics: Analytics) {

    private val eventName = "onboarding_leave"

    fun logLeave() {
        analytics.log(LocalPushOpenEvent(eventName))
    }

    fun logLeaveStep() {
        analytics.log(LocalPushSentEvent(eventName))
    }


    fun logLeaveDone() {
        analytics.log(AppLaunchFromEmailEvent)
    }

    fun logCampaignAttribution(map: Map<String, Any>) {
        analytics.log(
            GenCompleteUserRegistrationEvent(
                map["media_source"]?.toString() ?: "",
                map["campaign"]?.toString() ?: "",
                map["adset"]?.toString() ?: ""
            )
        )
    }


}
