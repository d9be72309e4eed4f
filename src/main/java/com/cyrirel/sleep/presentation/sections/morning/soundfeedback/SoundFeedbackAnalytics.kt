/*
 * Sends sound feedback actions to analytics: each method builds one event and hands it to the
 * injected Analytics. The shown and liked calls send the sound name with the fixed "morning"
 * section, skip sends the content type, and the rating sends its level as text.
 */
package com.cyrirel.sleep.presentation.sections.morning.soundfeedback

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.event.settings.ClickDislikeSoundEvent
import com.cyrirel.sleep.event.settings.ClickLikeSoundEvent
import com.cyrirel.sleep.analytics.wake.WakeClickSkipEvent
import com.cyrirel.sleep.analytics.wake.WakeRateContentEvent
import javax.inject.Inject

class SoundFeedbackAnalytics @Inject constructor(private val analytics: Analytics) {
    private val section: String = "morning"
    private val contentType = "content"


    fun trackSoundShown(soundName: String) {
        analytics.logEvent(ClickLikeSoundEvent(soundName, section))
    }

    /**
     * Example: level 3 is logged as "3", together with the fixed "calming_sound" tag and an empty
     * last value.
     */
    fun trackSoundRated(soundName: String, level: Int) {
        analytics.logEvent(WakeRateContentEvent(
            soundName,
            level.toString(),
            "calming_sound",
            ""
        )
        )

    }

    fun trackSkipped() {
        analytics.logEvent(WakeClickSkipEvent(contentType))
    }

    fun trackSoundLiked(soundName: String) {
        analytics.logEvent(ClickDislikeSoundEvent(soundName, section))
    }


}
