/*
 * Builds each AudioWriter as a new AudioWriter2, passing it the Android context and a threeten
 * Clock.
 */
package com.cyrirel.sleep.presentation.sections.booster.audio

import android.content.Context

class ClockedAudioWriterFactory(private val context: Context,
                                private val clock: org.threeten.bp.Clock) : AudioWriterFactory {

    override fun create(): AudioWriter {
        return AudioWriter2(context, clock)
    }
}
