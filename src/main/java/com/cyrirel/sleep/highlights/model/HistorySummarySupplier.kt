/*
 * Gathers every date that has voice-tracked nights or sleep records, together with heart-rate
 * data, into one HighlightsData. The three repository calls run on the io scheduler and are
 * zipped, so a result appears only once all three succeed. HistorySummaryCombiner does the
 * merging.
 */
package com.cyrirel.sleep.highlights.model

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.data.repository.HeartRateData
import com.cyrirel.sleep.data.repository.HeartRateRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import io.reactivex.Single
import io.reactivex.functions.Function3
import org.threeten.bp.LocalDate

class HistorySummarySupplier @javax.inject.Inject constructor(
    private val voiceTrackingRepository: CalendarRepository,
    private val sleepRepository: SleepRecordRepository,
    private val heartRateRepository: HeartRateRepository

) : () -> Single<HighlightsData> {
    class HistorySummaryCombiner  : Function3<List<LocalDate>, List<LocalDate>,  HeartRateData,  HighlightsData>{
        override fun apply(
            t1: List<LocalDate>,
            t2: List<LocalDate>,
            t3: HeartRateData
        ): HighlightsData {
            // merged, de-duplicated and sorted dates, each paired with the following day
            val dates = (t1 + t2).distinct().sorted()
            // For voice dates [D2, D1] and sleep dates [D1], the list becomes [D1, D2] and then
            // [(D1, D1+1), (D2, D2+1)]. Two empty inputs give no ranges, while hrData is still
            // passed through.
            val ranges = dates.map { date ->  date to date.plusDays(1)}
            return HighlightsData(
                dates = ranges,
                hrData = t3

            )
        }
    }

    override fun invoke() : Single<HighlightsData> {
        return Single.zip(
            voiceTrackingRepository.getTrackedNights().subscribeOn(AppSchedulers.io()),
            sleepRepository.getSleepDates().subscribeOn(AppSchedulers.io()),
            heartRateRepository.getHeartRateData().subscribeOn(AppSchedulers.io()),
            HistorySummaryCombiner()
            )
    }
}
