/*
 * Turns list, favourites and close events on the meditation screen into analytics events sent
 * through Analytics. Every event built here except the close event carries only item titles. The
 * close event is built from MeditationsState: it finds the selected sound and reports whether the
 * selection changed.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.event.settings.ClickDislikeMeditationEvent
import com.cyrirel.sleep.event.settings.ClickLikeMeditationEvent
import com.cyrirel.sleep.event.settings.SetslpSelectMeditationEvent
import com.cyrirel.sleep.event.settings.ViewMeditationEvent
import com.cyrirel.sleep.event.settings.ViewMeditationsMyFavEvent
import com.cyrirel.sleep.analytics2.backActionName
import com.cyrirel.sleep.analytics2.booleanUpperName
import com.cyrirel.sleep.analytics2.analyticsName as meditationScreenName
import com.cyrirel.sleep.analytics2.narratorAnalyticsSex as narratorSexForNarrator
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem
import com.cyrirel.sleep.ui.base.CloseViewAction
import javax.inject.Inject

class MeditationAnalytics @Inject constructor(
        private val analytics: Analytics
) {

    /**
     * Sent with every like event as its origin value.
     */
    private val source = "library"

    /**
     * Logs a like-click event for the item's title, not a plain selection event.
     */
    fun trackItemSelected(item: MeditationListItem.SoundItem) {
        analytics.logEvent(ClickLikeMeditationEvent(item.title, source))
    }

    /**
     * Logs the same event as trackItemDetail, so viewing and opening detail cannot be told apart
     * in analytics.
     */
    fun trackItemViewed(item: MeditationListItem.SoundItem) {
        analytics.logEvent(ViewMeditationEvent(item.title))
    }

    /**
     * Both values are sent as strings. For items titled A and B, titles becomes "[A, B]" through
     * List.toString and itemsCount becomes "2".
     */
    fun trackItemList(items: List<MeditationListItem.SoundItem>) {
        val itemsCount = items.size.toString()
        val titles = items.map { it.title }.toString()
        analytics.logEvent(ViewMeditationsMyFavEvent(titles, itemsCount))
    }

    fun trackItemDetail(item: MeditationListItem.SoundItem) {
        analytics.logEvent(ViewMeditationEvent(item.title))
    }

    /**
     * Logs one selection event when the screen closes, or nothing if the current key matches no
     * sound item in any tab.
     */
    fun trackClose(closeViewAction: CloseViewAction, state: MeditationsState) {
        // True when the user left with a different sound than the one selected when the screen
        // opened.
        val nameChanged = state.initialSoundKey != state.soundKey
        // Searches the items of all tabs lazily and stops at the first sound item whose key equals
        // the current key. distinctBy keeps only the first item for each key, so a sound listed in
        // two tabs is seen once.
        val soundItem: MeditationListItem.SoundItem? = state.tabs
                .asSequence()
                .map { it.items }
                .flatten()
                .filterIsInstance<MeditationListItem.SoundItem>()
                .distinctBy { it.sound.key }
                .firstOrNull { it.sound.key == state.soundKey }
        soundItem?.let {
            // The kind of sound decides which field gets the title. A meditation fills meditation
            // and leaves sleepStory empty; a story does the reverse. Narrator voice and name come
            // from the narrator stored on the matching list item.
            when (val sound = soundItem.sound) {
                is Meditation.MeditationSound -> SetslpSelectMeditationEvent(
                        button = closeViewAction.backActionName(),
                        soundChanged = nameChanged.booleanUpperName(),
                        meditation = sound.title,
                        narratorVoice = sound.narratorSexForNarrator(it.narrator),
                        settingsSource = state.source.meditationScreenName(),
                        sleepStory = "",
                        narratorName = sound.voiceFor(it.narrator).narrator
                )
                is Meditation.Story -> SetslpSelectMeditationEvent(
                        button = closeViewAction.backActionName(),
                        soundChanged = nameChanged.booleanUpperName(),
                        meditation = "",
                        narratorVoice = sound.narratorSexForNarrator(it.narrator),
                        settingsSource = state.source.meditationScreenName(),
                        sleepStory = sound.title,
                        narratorName = sound.voiceFor(it.narrator).narrator
                )
            }.let { analytics.logEvent(it) }
        }
    }

}
