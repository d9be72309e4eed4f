/*
 * Handles media session prepare requests for the booster. A prepare by media id resumes the
 * booster service. The other prepare paths do nothing, and custom commands are only logged.
 */
package com.cyrirel.sleep.presentation.sections.booster.service.session

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver

import com.google.android.exoplayer2.ControlDispatcher
import com.google.android.exoplayer2.Player

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceController

class BoosterSessionCallback(
    private val boosterServiceManager: BoosterServiceController
) : com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector.PlaybackPreparer {
    override fun getSupportedPrepareActions(): Long {
        return 33792L
    }

    /**
     * Left empty, so URI, search and plain prepare requests have no effect.
     */
    override fun onPrepareFromUri(uri: Uri, playBeforePreparing: Boolean, extras: Bundle?) {
    }

    override fun onPrepareFromSearch(query: String, playBeforePreparing: Boolean, extras: Bundle?) {
    }

    override fun onPrepare(playBeforePreparing: Boolean) {
    }

    override fun onPrepareFromMediaId(mediaId: String, playBeforePreparing: Boolean, extras: Bundle?) {
        boosterServiceManager.resumeService()
    }

    override fun onCommand(
        player: Player,
        controlDispatcher: ControlDispatcher,
        command: String,
        extras: Bundle?,
        cb: ResultReceiver?
    ): Boolean {
        timber.log.Timber.d("onCommand $command")
        // Returning false tells the connector that the command was not handled.
        return false
    }
}
