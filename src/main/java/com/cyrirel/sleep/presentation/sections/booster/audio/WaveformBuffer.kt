/*
 * Holds the amplitudes and running frame count for one histogram window.
 */
package com.cyrirel.sleep.presentation.sections.booster.audio

class WaveformBuffer {
    val samples: MutableList<Float> = ArrayList(100)
    var sampleCount = 0L
}
