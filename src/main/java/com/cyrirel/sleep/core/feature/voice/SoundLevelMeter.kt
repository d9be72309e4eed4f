/*
 * Turns per-frame sample values into a smoothed level. Frames are summed until their lengths total
 * at least 22,050, and that window's mean goes into a 75-slot ring buffer. The mean of the
 * buffer's nonzero slots then becomes the current level.
 */
package com.cyrirel.sleep.core.feature.voice

import kotlin.math.max

class SoundLevelMeter : LevelMeter {

    private var sampleCount: Int = 0
    private var frameCount: Int = 0
    private var sum: Float = 0f

    private var bufferIndex: Int = 0 //head
    private val levelBuffer: FloatArray = FloatArray(75)

    private var currentLevel: Float = -40f

    private val headroom = 9f

    override fun getLevel(): Float {
        return currentLevel
    }

    override fun getCeiling(): Float {
        // With the initial -40 the ceiling is -31; any level below -59 gives -50.
        val max = max(currentLevel + headroom, -50f)
        return max
    }

    override fun addSample(sample: Float, sampleLength: Int) {
        // Non-finite samples are dropped before any counter changes.
        if (sample.isInfinite() || sample.isNaN()) {
            return
        }
        sum += sample
        val localSum = sum
        sampleCount += sampleLength
        val localCount = sampleCount
        frameCount++
        val localFrames = frameCount
        if (localCount >= 22_050) {
            levelBuffer[bufferIndex] = localSum / localFrames

            // Unfilled slots hold 0 and are skipped; for example, windows of -30 and -20 give -25.
            // If every slot is zero, the average is NaN.
            val average = levelBuffer.filterNot { it == 0f }.average()

            currentLevel = average.toFloat()

            //Reset the accumulators and move the "head" index to the next slot
            sampleCount = 0
            frameCount = 0
            sum = 0f

            bufferIndex = (bufferIndex + 1) % levelBuffer.size
        }
    }

}
