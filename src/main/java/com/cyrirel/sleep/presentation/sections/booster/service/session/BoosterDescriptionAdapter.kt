/*
 * Supplies the media session's queue item descriptions for the booster player and offers no queue
 * navigation actions. Each description is read back from the tag attached to the media item's
 * playback properties.
 */
package com.cyrirel.sleep.presentation.sections.booster.service.session

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

class BoosterDescriptionAdapter(mediaSession: MediaSessionCompat) :
    com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator(mediaSession) {

    /**
     * A single reused window instance avoids an allocation on every lookup.
     */
    private val window: Timeline.Window = Timeline.Window()

    override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
        return player.getCurrentTimeline().getWindow(windowIndex, window).mediaItem.playbackProperties?.tag as MediaDescriptionCompat
    }

    override fun getSupportedQueueNavigatorActions(player: Player): Long = 0L
}
