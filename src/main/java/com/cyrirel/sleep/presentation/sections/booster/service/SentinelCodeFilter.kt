/*
 * Passes an audio focus change code only when it is AUDIOFOCUS_LOSS or AUDIOFOCUS_LOSS_TRANSIENT;
 * ducking and gain codes are rejected.
 */
package com.cyrirel.sleep.presentation.sections.booster.service

import android.media.AudioManager
import io.reactivex.functions.Predicate

object SentinelCodeFilter :Predicate<Int>{
    override fun test(it: Int): Boolean {
         return it in listOf(
            AudioManager.AUDIOFOCUS_LOSS,
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
        )
    }

}
