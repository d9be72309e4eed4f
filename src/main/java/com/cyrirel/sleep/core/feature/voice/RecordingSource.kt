/*
 * Start/stop recording contract that exposes a level listener and a Flowable of TrackerState
 * changes.
 */
package com.cyrirel.sleep.core.feature.voice

import io.reactivex.Flowable

interface RecordingSource {

    companion object RecordingSourceHolder

    fun setLevelListener(listener: ((event: Float, levelMeter: LevelMeter) -> Unit)?)
    fun getState(): Flowable<TrackerState>

    fun start()

    fun stop()

}
