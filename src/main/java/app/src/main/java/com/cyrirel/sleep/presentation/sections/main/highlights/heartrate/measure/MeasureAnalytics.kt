package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.heart.HeartClickMeasureAgainEvent
import com.cyrirel.sleep.analytics.heart.HeartRateResultEvent
import com.cyrirel.sleep.ui.extensions.analytics.mappers.heartRateMeasureSourceName
import java.util.Locale

class MeasureAnalytics(private val analytics: Analytics) {

    fun trackMeasureStart(source: HeartRateSource) {
        analytics.track(HeartClickMeasureAgainEvent(source.heartRateMeasureSourceName()))
    }

    fun trackBpm(bpm: Int, source: HeartRateSource) {
        val now = l.c.a.h_2.V()
        val timeFormat = now.I(timeFormatter)
        analytics.track(HeartRateResultEvent(source.heartRateMeasureSourceName(), timeFormat, bpm.toString()))
    }

    private val timeFormatter = l.c.a.v.b_2.i("HH:mm", Locale.US)
}
