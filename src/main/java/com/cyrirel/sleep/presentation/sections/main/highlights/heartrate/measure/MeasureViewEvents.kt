/*
 * The view side that MeasurePresenter listens to: done-button clicks and measured bpm values.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface MeasureViewEvents : MvpView {
    fun doneClicks(): Observable<Unit>
    fun bpmChanges(): Observable<Int>
}
