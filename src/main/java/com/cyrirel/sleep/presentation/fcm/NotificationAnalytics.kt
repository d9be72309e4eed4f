package com.cyrirel.sleep.presentation.fcm

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.generic.GenPushDeliveredEvent
import com.cyrirel.sleep.analytics.generic.GenPushOpenedEvent
import com.cyrirel.sleep.analytics.generic.GenPushReceivedEvent
import com.cyrirel.sleep.ui.common.analytics.push.pushContentName
import com.cyrirel.sleep.ui.common.analytics.push.pushKindName

class NotificationAnalytics(private val analytics: Analytics) {

    fun trackSleepPushAction() {
        analytics.trackSleepPushAction()
    }

    fun trackTimeToSleepShown(pushData: PushData) {
        analytics.logEvent(
                GenPushDeliveredEvent(
                        pushData.pushContentName(),
                        pushData.pushKindName()
                )
        )
    }

    fun trackBedTimeShown(pushData: PushData) {
        analytics.logEvent(GenPushOpenedEvent(
                pushData.pushContentName(),
                pushData.pushKindName()
        ))
    }

    fun trackPushReceived(pushData: PushData) {
        analytics.logEvent(GenPushReceivedEvent(
                pushData.pushContentName(),
                pushData.pushKindName()
        ))
    }
}
