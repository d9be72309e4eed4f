/*
 * Builds one day's highlights by running two independent loads on the io scheduler and zipping
 * them. One load gets voice-record data for the requested date at its day-start time, and the
 * other gets sleep data for the following calendar day. getVoiceRecordsData pairs the day's voice
 * entry with settings and adds preference values. getSleepData zips three per-date sleep queries
 * through DailyHistoryCombiner, and DailyHistoryZipper then tags both halves with the requested
 * date. If any source fails, the whole Single fails, because Single.zip needs every source to
 * succeed.
 */
package com.cyrirel.sleep.highlights.model

import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.stats.SleepInterval
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

class DailyHistoryLoader @javax.inject.Inject constructor(
    private val voiceTrackingRepository: CalendarRepository,
    private val sleepRepository: SleepRecordRepository,
    private val subscriptionsRepository: SleepSettingsStore,
    private val preferences: SettingsStore
) : Function1<LocalDate, Single<HighlightsDayData>> {

    /**
     * Reduces the three per-date sleep query results to one SleepHighlightsData by reading only
     * the first element of each list. Later elements are ignored, and an empty list yields null
     * for that field.
     */
    class DailyHistoryCombiner : Function3<List<List<SleepInterval>>, List<Duration?>, List<Duration?>, SleepHighlightsData>{
        override fun apply(
            t1: List<List<SleepInterval>>,
            t2: List<Duration?>,
            t3: List<Duration?>
        ): SleepHighlightsData {
            // Start comes from the first non-null sleepStartTime and end from the last non-null
            // sleepEndTime of the first interval list, both cut to whole minutes. For intervals
            // 23:10:45 to 01:00 and 01:05 to 06:42:30, this gives 23:10 and 06:42.
            val startTime = t1.firstOrNull()?.mapNotNull { it.sleepStartTime }?.firstOrNull()?.truncatedTo(ChronoUnit.MINUTES)
            val endTime = t1.firstOrNull()?.mapNotNull { it.sleepEndTime }?.lastOrNull()?.truncatedTo(ChronoUnit.MINUTES)

            val duration = t2.firstOrNull()
            // The first entry of the sessions list (t3, from getSleepSessionsForDate) is stored as
            // sleepDebt.
            val heartRate = t3.firstOrNull()
            return SleepHighlightsData(fallAsleep = startTime, wokeUp = endTime, sleepDuration = duration, sleepDebt = heartRate)
        }
    }

    class DailyHistoryZipper(private val startDate: LocalDate) : BiFunction<VoiceHighlightsData, SleepHighlightsData, HighlightsDayData> {
        override fun apply(t1: VoiceHighlightsData, t2: SleepHighlightsData): HighlightsDayData {
            return HighlightsDayData(startDate, t1, t2)
        }
    }

    private fun getVoiceRecordsData(startTime: LocalDateTime): Single<VoiceHighlightsData> {
        val voice = voiceTrackingRepository.getDateEntry(startTime).subscribeOn(AppSchedulers.io())
        val settings = subscriptionsRepository.getSettings().subscribeOn(AppSchedulers.io())

        // Preference values are read inside the zip function, so they reflect the stored settings
        // at the moment both sources have emitted, not when this Single was built.
        return Single.zip(
                voice, settings, BiFunction<VoiceRecordsDay, SubscriptionState, VoiceHighlightsData> { voiceRecord, subscription ->
            val storagePane = VoiceStoragePane(
                    sessionsShown = preferences.voiceStorageShownSessions,
                    lastShownSession = preferences.voiceStorageLastSession,
                    interacted = preferences.voiceStorageInteracted
            )
            val showPercent = preferences.voiceTrackingVisibility
            val prevSleepDuration = preferences.voiceRecordsLifeDays
            VoiceHighlightsData(
                    subscriptionState = subscription,
                    voiceTrackingEnabled = showPercent,
                    voiceStorageDays = prevSleepDuration,
                    day = voiceRecord,
                    voiceStoragePane = storagePane
            )
        })
    }

    private fun getSleepData(date: LocalDate): Single<SleepHighlightsData> {
        val stages = sleepRepository.getSleepStagesForDate(date).subscribeOn(AppSchedulers.io())
        val times = sleepRepository.getSleepTimesForDate(date).subscribeOn(AppSchedulers.io())
        val hr = sleepRepository.getSleepSessionsForDate(date).subscribeOn(AppSchedulers.io())
        return Single.zip(stages, times, hr, DailyHistoryCombiner())
    }

    override operator fun invoke(date: LocalDate): Single<HighlightsDayData> {
        // the day summary starts with the same day voice record entry and ends with the next day sleep
        val startTime = date.atTime(VoiceRecordsDay.defaultStartTime)
        val vc = getVoiceRecordsData(startTime).subscribeOn(AppSchedulers.io())
        // DailyHistoryZipper is given the original date, so the result carries that date even
        // though the sleep half queried the next one.
        val ds = getSleepData(startTime.toLocalDate().plusDays(1)).subscribeOn(AppSchedulers.io())
        return Single.zip(vc, ds, DailyHistoryZipper(date))
    }
}
