/*
 * Turns measurement actions into analytics events. A start is logged as a measure-again click. A
 * result carries the bpm as text and the local clock time in 24-hour HH:mm form. Both events are
 * tagged with the source's analytics name.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.heart.HeartClickMeasureAgainEvent
import com.cyrirel.sleep.analytics.heart.HeartRateResultEvent
import com.cyrirel.sleep.analytics2.analyticsName
import java.util.Locale
import javax.inject.Inject

class MeasureAnalytics @Inject constructor(private val analytics: Analytics) {

    fun trackMeasureStart(source: HeartRateSource) {
        analytics.logEvent(HeartClickMeasureAgainEvent(source.analyticsName()))
    }

    fun trackBpm(bpm: Int, source: HeartRateSource) {
        val now = org.threeten.bp.LocalTime.now()
        val timeFormat = now.format(timeFormatter)
        analytics.logEvent(HeartRateResultEvent(source.analyticsName(), timeFormat, bpm.toString()))
    }

    /**
     * Property initializers run at construction, so this is set before trackBpm can run even
     * though it sits below it.
     */
    private val timeFormatter = org.threeten.bp.format.DateTimeFormatter.ofPattern("HH:mm", Locale.US)
}
