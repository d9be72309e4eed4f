/*
 * Recorder contract: callers register level and finished-file listeners, supply a LevelMeter and
 * call stop.
 */
package com.cyrirel.sleep.core.feature.voice

import org.threeten.bp.LocalDateTime

interface AudioRecorder {

    fun setLevelListener(listener: ((event: Float, levelMeter: LevelMeter) -> Unit)?)
    fun setLevelCalculator(levelMeter: LevelMeter)
    fun setFileFinishedListener(fileFinishedListener: ((event: RecorderEvent) -> Unit)?)
    fun stop()

    companion object RecorderHolder

    /**
     * start and duration may be null; each record gets its own empty histogramLevels list with
     * room for 2,000 entries.
     */
    data class FileRecord(
        val path: String,
        val start: LocalDateTime? = null,
        val duration: Long? = null,
        val histogramInterval: Long = 500,
        val histogramLevels: MutableList<Float> = ArrayList(2_000)
    )

}
