/*
 * Consumes a voice record by opening the paywall with the DAILY_TAB subscription source. The
 * record's contents are ignored, so every emission opens the same paywall.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import io.reactivex.functions.Consumer

internal class DailyTabTracker(
    private val view: HighlightVoiceView
) : Consumer<VoiceItemVm.RecordVm> {
    override fun accept(it: VoiceItemVm.RecordVm) {
        view.openPaywall(SubscriptionSource.DAILY_TAB)
    }
}
