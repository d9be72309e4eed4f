package com.cyrirel.sleep.presentation.sections.booster.service.session

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver

import b.e.b.c.j0
import b.e.b.c.k1

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceController

class BoosterSessionCallback(
    private val boosterServiceManager: BoosterServiceController
) : b.e.b.c.d2.a.a.i_2 {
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
        player: k1,
        controlDispatcher: j0,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ): Boolean {
        n.a.a.a("onCommand $command")
        return false
    }
}
