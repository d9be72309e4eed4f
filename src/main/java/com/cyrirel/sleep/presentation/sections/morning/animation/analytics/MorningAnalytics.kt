/*
 * Logs morning-screen analytics through the injected Analytics instance; each method builds
 * exactly one event and sends it. The fixed strings "morning" and "content" are passed as the
 * screen name or category. The event sent by each method is set by its body, not its name:
 * trackTitle logs a like event, trackTitleTap a dislike event, and trackScreenView a skip event.
 */
package com.cyrirel.sleep.presentation.sections.morning.animation.analytics

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.wake.WakeClickSkipEvent
import com.cyrirel.sleep.analytics.wake.WakeRateContentEvent
import com.cyrirel.sleep.analytics2.narratorAnalyticsSex
import com.cyrirel.sleep.analytics2.rateContentType
import com.cyrirel.sleep.event.settings.ClickDislikeMeditationEvent
import com.cyrirel.sleep.event.settings.ClickLikeMeditationEvent
import com.cyrirel.sleep.meditation.models.CurrentMeditation
import javax.inject.Inject

class MorningAnalytics @Inject constructor(private val analytics: Analytics) {

    private val screenName = "morning"
    private val category = "content"


    fun trackTitle(meditationTitle: String) {
        analytics.logEvent(ClickLikeMeditationEvent(meditationTitle, screenName))
    }

    /**
     * The rating is sent as its decimal string. The title comes from the meditation's sound, and
     * the content type and narrator sex are derived from the meditation.
     */
    fun trackRateContent(currentMeditation: CurrentMeditation, rating: Int) {
        analytics.logEvent(
            WakeRateContentEvent(
                currentMeditation.sound.title, rating.toString(),
                currentMeditation.rateContentType(),
                currentMeditation.narratorAnalyticsSex()
            )
        )
    }

    fun trackScreenView() {
        analytics.logEvent(WakeClickSkipEvent(category))
    }

    fun trackTitleTap(meditationTitle: String) {
        analytics.logEvent(ClickDislikeMeditationEvent(meditationTitle, screenName))
    }

}
