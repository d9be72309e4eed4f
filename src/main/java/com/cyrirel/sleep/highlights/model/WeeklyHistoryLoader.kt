/*
 * Loads voice-record data for the tracking day at start, plus two neighbouring tracking-day starts
 * derived from the timestamps that observeDate and observeDateRange return. Four io-scheduled
 * sources are zipped. The two timestamp lookups fall back to a sentinel on error, so they cannot
 * fail the whole load. The zip function rounds each found timestamp down to the start of its
 * tracking day and reads display preferences at emission time.
 */
package com.cyrirel.sleep.highlights.model

import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.stats.VoiceRecordsData
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import io.reactivex.Single
import io.reactivex.functions.Function4
import org.threeten.bp.LocalDateTime
import javax.inject.Inject

class WeeklyHistoryLoader @Inject constructor(
    private val subscriptionsRepository: SleepSettingsStore,
    private val voiceTrackingRepository: CalendarRepository,
    private val preferences: SettingsStore
) : (LocalDateTime) -> Single<VoiceRecordsData> {

    override fun invoke(start: LocalDateTime): Single<VoiceRecordsData> {
        // stands in for a missing record when a lookup fails
        val placeholder = LocalDateTime.MIN
        val sub = subscriptionsRepository.getSettings().subscribeOn(AppSchedulers.io())
        val records = voiceTrackingRepository.getDateEntry(start).subscribeOn(AppSchedulers.io())
        // Any error raised before onErrorReturnItem in this chain becomes the sentinel, which the
        // zip function turns into a null prevDayStart.
        val lastRecord = voiceTrackingRepository.observeDate(start).toSingle().onErrorReturnItem(placeholder).subscribeOn(AppSchedulers.io())
        val nextDayEarliest = voiceTrackingRepository.observeDateRange(start.plusDays(1))
            .toSingle().onErrorReturnItem(placeholder)
            .subscribeOn(AppSchedulers.io())
        return Single.zip(
            sub,
            records,
            lastRecord,
            nextDayEarliest,
            Function4<SubscriptionState, VoiceRecordsDay, LocalDateTime, LocalDateTime, VoiceRecordsData> { subscription, all, lastRecord, earliestNext ->
                // start of the tracking day that contains the record
                val firstRecord = if (lastRecord == placeholder) {
                    null
                } else {
                    // Rounds down to the start of a tracking day. If the day start were 18:00, a
                    // record at 03:00 maps to 18:00 of the previous calendar day, one at 20:00
                    // maps to 18:00 of its own day, and one exactly at 18:00 is unchanged.
                    val tomorrow = lastRecord.toLocalDate().atTime(VoiceRecordsDay.defaultStartTime)

                    if (tomorrow > lastRecord) {
                        tomorrow.minusDays(1)
                    } else {
                        tomorrow
                    }
                }
                // Applies the same rounding to the next-day lookup, and the sentinel here gives a
                // null nextDayStart.
                val lastD = if (earliestNext == placeholder) {
                    null
                } else {

                    val lastDay = earliestNext.toLocalDate().atTime(VoiceRecordsDay.defaultStartTime)
                    if (lastDay > earliestNext) {
                        lastDay.minusDays(1)
                    } else {
                        lastDay
                    }
                }

                VoiceRecordsData(
                    subscriptionState = subscription,
                    voiceTrackingEnabled = preferences.voiceTrackingVisibility,
                    voiceStorageDays = preferences.voiceRecordsLifeDays,
                    day = all,
                    prevDayStart = firstRecord,
                    nextDayStart = lastD,
                    voiceStoragePane = VoiceStoragePane(
                        sessionsShown = preferences.voiceStorageShownSessions,
                        lastShownSession = preferences.voiceStorageLastSession,
                        interacted = preferences.voiceStorageInteracted
                    )
                )
            }
        )
    }

}
