/*
 * Logs the shown and ad-click events for the unlock dialog, tagging each with a source from the
 * type: "voice" for LISTEN, "voice_share" for SHARE.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.rewarded

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.subscription.PurchViewEvent
import com.cyrirel.sleep.analytics.subscription.ViewAdClickEvent
import javax.inject.Inject

class VoiceRewardedAnalytics @Inject constructor(private val analytics: Analytics, type: VoiceRewardedType) {

    private val source = when (type) {
        VoiceRewardedType.LISTEN -> "voice"
        VoiceRewardedType.SHARE -> "voice_share"
    }

    fun trackShown() {
        analytics.logEvent(PurchViewEvent(source))
    }

    fun trackClick() {
        analytics.logEvent(ViewAdClickEvent(source))
    }
}
