/*
 * Logs subscription analytics events, each tagged with a source name derived from the injected
 * UnlockSource.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.subscription

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.subscription.PurchClickEvent
import com.cyrirel.sleep.analytics.subscription.PurchSuccessEvent
import com.cyrirel.sleep.analytics.subscription.PurchViewEvent
import javax.inject.Inject

class SoundsAnalyticsTracker @Inject constructor(
    private val analytics: Analytics,
    private val source: UnlockSource
) {

    /**
     * Maps each UnlockSource to the string sent as the event source; the when covers both values,
     * so it needs no else branch.
     */
    fun UnlockSource.analyticsName(): String =
        when (this) {
            UnlockSource.CalmingSound -> "sounds"
            UnlockSource.Meditation -> "meditations"
        }

    /**
     * Logs PurchSuccessEvent; trackPause logs PurchViewEvent and trackStop logs PurchClickEvent,
     * all with the same source name.
     */
    fun trackPlay() = analytics.logEvent(
        PurchSuccessEvent(
            source = source.analyticsName()
        )
    )

    fun trackPause() = analytics.logEvent(
        PurchViewEvent(
            source = source.analyticsName()
        )
    )

    fun trackStop() = analytics.logEvent(
        PurchClickEvent(
            source = source.analyticsName()
        )
    )
}
