/*
 * Logs push-related analytics through the injected Analytics. Three methods wrap a PushData's
 * analyticsContent() and analyticsName() into a delivered, opened or received event, and one logs
 * a fixed local-push event.
 */
package com.cyrirel.sleep.presentation.fcm

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.generic.GenPushDeliveredEvent
import com.cyrirel.sleep.analytics.generic.GenPushOpenedEvent
import com.cyrirel.sleep.analytics.generic.GenPushReceivedEvent
import com.cyrirel.sleep.analytics.generic.LocalPushSentEvent
import com.cyrirel.sleep.analytics2.analyticsContent
import com.cyrirel.sleep.analytics2.analyticsName
import javax.inject.Inject

class NotificationAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackSleepPushAction() {
        // the notification is shown by the app itself: a local push
        analytics.logEvent(LocalPushSentEvent("sleep_push"))
    }

    /**
     * Logs a delivered event for either PushData subtype. The presenter calls it for every push
     * that parses, before its foreground check.
     */
    fun trackTimeToSleepShown(pushData: PushData) {
        analytics.logEvent(
                GenPushDeliveredEvent(
                        pushData.analyticsContent(),
                        pushData.analyticsName()
                )
        )
    }

    fun trackBedTimeShown(pushData: PushData) {
        analytics.logEvent(GenPushOpenedEvent(
                pushData.analyticsContent(),
                pushData.analyticsName()
        ))
    }

    /**
     * The presenter calls this once the app mode passes its filter, so it counts pushes that reach
     * the notification step.
     */
    fun trackPushReceived(pushData: PushData) {
        analytics.logEvent(GenPushReceivedEvent(
                pushData.analyticsContent(),
                pushData.analyticsName()
        ))
    }
}
