/*
 * Interface that is fed samples with their lengths and queried for a level and a ceiling.
 */
package com.cyrirel.sleep.core.feature.voice

interface LevelMeter {

    fun addSample(sample: Float, sampleLength: Int)
    fun getCeiling(): Float
    fun getLevel(): Float

}
