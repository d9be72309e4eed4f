package com.cyrirel.sleep.presentation.sections.booster.service.session

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver

import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceController

class BoosterSessionCallback(
    private val boosterServiceManager: BoosterServiceController
) : com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector.i_2 {
    override fun h(): Long {
        return 33792L
    }

    override fun j(uri: Uri, playBeforePreparing: Boolean, extras: Bundle?) {
    }

    override fun c(query: String, playBeforePreparing: Boolean, extras: Bundle?) {
    }

    override fun g(playBeforePreparing: Boolean) {
    }

    override fun t(mediaId: String, playBeforePreparing: Boolean, extras: Bundle?) {
        boosterServiceManager.resumeService()
    }

    override fun o(
        player: Player,
        controlDispatcher: ControlDispatcher,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ): Boolean {
        timber.log.Timber.d("onCommand $command")
        return false
    }
}
