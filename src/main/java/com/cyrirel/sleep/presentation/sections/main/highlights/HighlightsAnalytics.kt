/*
 * Turns voice-recording and daily-tab interactions into analytics events sent through the injected
 * Analytics. Each public method logs exactly one event: some log a fixed singleton, and others
 * build the event from their arguments converted to strings. send gathers the periods of all the
 * given days before logging one files-send event. Durations come in milliseconds and are reported
 * as whole seconds. trackDayDetail labels the chosen storage period with voiceStoragePeriodText,
 * using the localized resources.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.analytics.events.DailyTabClickCalendarEvent
import com.cyrirel.sleep.analytics.events.DailyTabClickChangeDateRangeEvent
import com.cyrirel.sleep.analytics.events.DailyTabClickRecordingsEvent
import com.cyrirel.sleep.analytics.heart.TapHeartRateCardEvent
import com.cyrirel.sleep.event.shop.ClickDeviceCardEvent
import com.cyrirel.sleep.event.shop.ViewDeviceCardEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingChangePeriodEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingClickShareButtonEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingClickShareEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingFilesDeletedEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingFilesSendEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingFilesViewEvent
import com.cyrirel.sleep.analytics.tracking.VoiceTrackingSelectPeriodEvent
import com.cyrirel.sleep.factory.screen.report.SendDelegate
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure.HeartRateSource
import com.cyrirel.sleep.analytics2.OnboardingTab
import com.cyrirel.sleep.analytics2.analyticsName
import com.cyrirel.sleep.device.LocalizedResources
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class HighlightsAnalytics @Inject constructor(
    private val analytics: Analytics,
    private val resourcesResolver: LocalizedResources
) : SendDelegate {

    /**
     * Flattens every day's periods into one list, then reports record count, period count, total
     * length in seconds and shifted count. For example, periods holding 3, 2 and 1 records give
     * count "6" and parts "3". Periods lasting 1500 and 2700 ms sum to 4200 ms and report length
     * "4".
     */
    override fun send(days: List<VoiceRecordsDay>) {
        val periods: MutableList<VoiceRecordsPeriod> = mutableListOf()
        for (day in days) {
            periods.addAll(day.periods)
        }
        // An empty day list yields "0" here and for every other figure.
        val count = periods.fold(0) { total, next -> total + next.records.size }.toString()
        val parts = periods.size.toString()
        // Each period's duration is truncated to Int before summing
        val length =
            TimeUnit.MILLISECONDS.toSeconds(periods.fold(0) { total, next ->
                total + next.totalDuration.toInt()
            }.toLong()).toString()
        val shift = periods.fold(0) { total, next -> total + next.shiftedCount }.toString()

        analytics.logEvent(
            VoiceTrackingFilesSendEvent(
                filesQuantity = count,
                chunksQuantity = parts,
                recordingsLength = length,
                filesShifted = shift
            )
        )
    }

    fun trackPrimaryEvent() {
        analytics.logEvent(VoiceTrackingChangePeriodEvent)
    }

    fun trackSecondaryEvent() {
        analytics.logEvent(DailyTabClickCalendarEvent)
    }

    fun trackTertiaryEvent() {
        analytics.logEvent(DailyTabClickChangeDateRangeEvent)
    }

    fun trackQuaternaryEvent() {
        analytics.logEvent(DailyTabClickRecordingsEvent)
    }

    /**
     * Reports the same four figures as send, but the caller supplies them. The duration in
     * milliseconds is truncated to whole seconds, so 59999 becomes "59".
     */
    fun trackSessionStats(count: Int, total: Int, duration: Long, shift: Int) {
        analytics.logEvent(
            VoiceTrackingFilesViewEvent(
                count.toString(),
                total.toString(),
                TimeUnit.MILLISECONDS.toSeconds(duration).toString(),
                shift.toString()
            )
        )
    }

    /**
     * Both device-card events carry the same fixed tab key.
     */
    fun trackDailyOpen() {
        analytics.logEvent(ClickDeviceCardEvent(tabKey))
    }

    fun trackDailyClose() {
        analytics.logEvent(ViewDeviceCardEvent(tabKey))
    }

    fun trackHeartRateMeasure() {
        analytics.logEvent(TapHeartRateCardEvent(HeartRateSource.DAILY_TAB.analyticsName()))
    }

    fun trackTimelineOpen() {
        analytics.logEvent(VoiceTrackingClickShareButtonEvent)
    }

    fun trackCount(count: Int) {
        analytics.logEvent(VoiceTrackingFilesDeletedEvent(count.toString()))
    }

    /**
     * A days value of Int.MAX_VALUE gets the forever label, and any other count gets the localized
     * plural, paired with the daily tab's analytics name.
     */
    fun trackDayDetail(days: Int) {
        analytics.logEvent(
            VoiceTrackingSelectPeriodEvent(
                voiceStoragePeriodText(resourcesResolver.resources, days),
                OnboardingTab.DAILY_TAB.analyticsName()
            )
        )
    }

    fun trackReset() {
        analytics.logEvent(VoiceTrackingClickShareEvent)
    }

    /**
     * Property initializers run during construction, so this is set before any tracking method can
     * use it, even though it is declared last.
     */
    private val tabKey = "daily_tab"
}
