package com.cyrirel.sleep.core.feature.voice

import java.nio.ByteBuffer
import java.nio.ByteOrder

object AudioMath {

fun meanOfFinite(periodLevels: MutableList<Float>): Float? {
    // An empty list, or one with no finite values, averages to NaN and is returned as null.
    val mean = periodLevels.filter { it.isFinite() }.average()
    return if (mean.isNaN()) null else {
        mean.toFloat()
    }
}

fun computeDecibels(buffer: ByteBuffer, recordingLength: Int): Float =
    // Calculate the total magnitude of the PCM signal. Because the
    // signal is signed, a plain sum would tend towards zero.
    // RMS is used instead of a mean to keep the values positive.
    run {
        var rms = 0.0
        // The length is in bytes, at two bytes per 16-bit sample, so 4410 bytes give 2205 samples.
        val nShorts = recordingLength / 2
        // Byte order is set on the duplicate, so the caller's buffer keeps its own position and
        // order.
        val bufCopy = buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
        val shortBuf = ShortArray(nShorts)
        bufCopy.get(shortBuf)
        for (aShortBuf in shortBuf) {
            rms += aShortBuf.toDouble() * aShortBuf.toDouble()
        }
        // A zero length gives 0.0 / 0.0, which is NaN, and the result is NaN.
        rms /= nShorts.toDouble()
        rms = Math.sqrt(rms)
        // Full scale (32768) gives 0 dBFS, an RMS of 3277 gives about -20 dBFS, and silence gives
        // negative infinity.
        val dbfs = 20.0 * Math.log10(rms / 32768.0)
        dbfs.toFloat()
    }
}
