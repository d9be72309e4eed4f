package com.cyrirel.sleep.presentation.sections.booster.service.session

import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.session.MediaSessionCompat

import b.e.b.c.k1
import b.e.b.c.u1

class BoosterDescriptionAdapter(mediaSession: MediaSessionCompat) :
    b.e.b.c.d2.a.b_2(mediaSession) {

    private val window: u1.c_2 = u1.c_2()

    override fun u(player: k1, windowIndex: Int): MediaDescriptionCompat {
        return player.w().n(windowIndex, window).c.b_5?.h as MediaDescriptionCompat
    }

    override fun r(player: k1): Long = 0L
}
