/*
 * Builds explicit intents aimed at BoosterService; the start and stop variants carry action
 * strings that BoosterService.onStartCommand matches to load data or stop playback.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import android.content.Context
import android.content.Intent

object BoosterIntents {

    fun createIntent(context: Context): Intent = Intent(context, BoosterService::class.java)

    fun createStartIntent(context: Context): Intent = Intent(context, BoosterService::class.java).apply {
        action = "com.cyrirel.sleep.START"
    }

    fun createStopIntent(context: Context): Intent = Intent(context, BoosterService::class.java).apply {
        action = "com.cyrirel.sleep.STOP"
    }

}
