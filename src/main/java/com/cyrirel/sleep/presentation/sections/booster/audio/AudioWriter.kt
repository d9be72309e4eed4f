/*
 * Contract for a sink that receives recorded PCM chunks between start and stop and reports its
 * finished file, or null, to a listener.
 */
package com.cyrirel.sleep.presentation.sections.booster.audio

import com.cyrirel.sleep.core.feature.voice.AudioRecorder.FileRecord
import java.nio.ByteBuffer

interface AudioWriter {

    fun start()

    fun stop()

    fun write(buffer: ByteBuffer, size: Int, level: Float)

    fun setOnFinished(listener: ((AudioWriter, FileRecord?) -> Unit)?)
}
