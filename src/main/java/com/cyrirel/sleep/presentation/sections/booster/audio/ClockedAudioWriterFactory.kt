package com.cyrirel.sleep.presentation.sections.booster.audio

import android.content.Context

class ClockedAudioWriterFactory(private val context: Context,
                                private val clock: l.c.a.a) : AudioWriterFactory {

    override fun create(): AudioWriter {
        return AudioFileWriter(context, clock)
    }
}
