package com.cyrirel.sleep.presentation.sections.booster.service.session

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat

import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline

class BoosterDescriptionAdapter(mediaSession: MediaSessionCompat) :
    com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator(mediaSession) {

    private val window: Timeline.c_2 = Timeline.c_2()

    override fun u(player: Player, windowIndex: Int): MediaDescriptionCompat {
        return player.w().n(windowIndex, window).c.b_5?.h as MediaDescriptionCompat
    }

    override fun r(player: Player): Long = 0L
}
