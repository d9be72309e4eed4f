/*
 * Defines the contract for the heart-rate measuring screen. The view sends its user and lifecycle
 * input as one MeasureEvent stream, and it receives updates for state, progress, bpm, loading and
 * guide visibility.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface HeartRateMeasureView : MvpView {
    fun showRate(bpm: Int)
    fun showBpm(bpm: Int)
    fun setButtonEnabled(enabled: Boolean)
    fun events(): Observable<MeasureEvent>
    fun setLoading(visible: Boolean)
    fun renderState(state: MeasureState)
    fun animateProgress(progress: Float, timeMs: Long)
    fun setGuideVisible(visible: Boolean)
    fun resetMeasure()
    fun showMeasureResult()
}
