/*
 * Turns each playback change into one analytics event carrying the elapsed whole minutes and the
 * source's analytics name.
 */
package com.cyrirel.sleep.analytics2

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.event.sleep.RitualCompletedEvent
import com.cyrirel.sleep.core.feature.SoundPlaybackListener
import com.cyrirel.sleep.core.feature.SyncState
import java.util.concurrent.TimeUnit

class SleepDurationTracker(private val analytics: Analytics) : SoundPlaybackListener {

    override fun onPlaybackChanged(source: SyncState, from: Long, to: Long) {
        // toMinutes truncates, so from = 0 and to = 119999 gives 1; if to is below from the value
        // is negative.
        val duration = TimeUnit.MILLISECONDS.toMinutes(to - from)
        analytics.logEvent(RitualCompletedEvent(duration.toString(), source.analyticsName()))
    }
}
