/*
 * Turns calming sounds screen actions into events sent through the injected Analytics. Like and
 * dislike events carry the fixed source name. The close event converts the timer from milliseconds
 * to whole minutes and maps the close action, the change flag and the entry source to their
 * analytics names.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import com.cyrirel.sleep.analytics2.backActionName
import com.cyrirel.sleep.analytics2.booleanUpperName
import com.cyrirel.sleep.analytics2.analyticsName
import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.event.settings.ClickDislikeSoundEvent
import com.cyrirel.sleep.event.settings.ClickLikeSoundEvent
import com.cyrirel.sleep.event.settings.PreviewSoundEvent
import com.cyrirel.sleep.event.settings.SetslpSelectCalmingSoundEvent
import com.cyrirel.sleep.event.settings.ViewSoundEvent
import com.cyrirel.sleep.event.settings.ViewSoundsMyFavEvent
import com.cyrirel.sleep.meditation.models.SleepSound
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM
import com.cyrirel.sleep.ui.base.CloseViewAction
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class CalmingSoundsAnalytics @Inject constructor(
        private val analytics: Analytics
) {

    /**
     * Fixed source label used only by the like and dislike events.
     */
    private val sourceName = "library"

    fun trackSoundSelected(item: CalmingSoundVM.Item) {
        analytics.logEvent(ClickLikeSoundEvent(
                item.id.toString(), sourceName
        ))
    }

    fun trackTitle(title: String) {
        analytics.logEvent(PreviewSoundEvent(title))
    }

    fun trackClose(closeAction: CloseViewAction, soundChanged: Boolean, calmingSound: SleepSound,
                   timerMillis: Long, source: CalmingSoundSource) {
        // Minutes are truncated, so a timer of 90,000 ms is reported as 1.
        analytics.logEvent(SetslpSelectCalmingSoundEvent(closeAction.backActionName(),
                soundChanged.booleanUpperName(),
                calmingSound.id.toString(),
                TimeUnit.MILLISECONDS.toMinutes(timerMillis).toString(),
                source.analyticsName()))
    }

    fun trackSoundDeselected(item: CalmingSoundVM.Item) {
        analytics.logEvent(ClickDislikeSoundEvent(
                item.id.toString(), sourceName
        ))
    }

    fun trackSoundsList(items: List<CalmingSoundVM.Item>) {
        // soundId is the id list's toString; for example, items with ids 3 and 7 give quantity 2
        // and soundId [3, 7].
        analytics.logEvent(ViewSoundsMyFavEvent(quantity = items.size.toString(),
                soundId = items.map { it.id }.toString()))
    }

    fun trackSoundRemoved(item: CalmingSoundVM.Item) {
        // Logs a ViewSoundEvent carrying only the item id.
        analytics.logEvent(ViewSoundEvent(item.id.toString()))
    }
}
