/*
 * Connects a MeasureViewEvents view to analytics. Each bpm the view emits logs a result, and each
 * done click logs a measure start, both tagged with the injected source.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import com.cyrirel.sleep.ui.base.BasePresenter
import javax.inject.Inject

class MeasurePresenter @Inject constructor(
    private val analytics: MeasureAnalytics,
    private val source: HeartRateSource
) : BasePresenter<MeasureViewEvents>() {

    override fun attachView(view: MeasureViewEvents) {
        super.attachView(view)
        disposables.addAll(
            view.bpmChanges().subscribe { analytics.trackBpm(it, source) },
            view.doneClicks().subscribe { analytics.trackMeasureStart(source) }
        )
    }
}
