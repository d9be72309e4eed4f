/*
 * Loads the trends view for a single date by zipping six io-scheduled queries: subscription
 * settings; sleep times, sessions and stages for that date; the list of sleep days; and the user
 * profile. SleepDetailCombiner maps them position by position into TrendsData and adds the date it
 * was constructed with. If any one of the six fails, the whole Single fails.
 */
package com.cyrirel.sleep.highlights.model

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.stats.SleepInterval
import com.cyrirel.sleep.stats.TrendsData
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import io.reactivex.Single
import io.reactivex.functions.Function6
import org.threeten.bp.Duration
import org.threeten.bp.LocalDate
import javax.inject.Inject

class SleepDetailLoader @Inject constructor(
    private val sleepRepository: SleepRecordRepository,
    private val subscriptionsRepository: SleepSettingsStore,
    private val userRepository: SleepProfileRepository
) : Function1<LocalDate, Single<TrendsData>> {

    /**
     * Times and sessions share the type List<Duration?>, so swapping them in the zip call would
     * still compile but would exchange sleepDurations and sleepDebts.
     */
    class SleepDetailCombiner(private val from: LocalDate) : Function6<SubscriptionState, List<Duration?>, List<Duration?>, List<List<SleepInterval>>, List<LocalDate>, UserProfile, TrendsData> {
        override fun apply(
            t1: SubscriptionState,
            t2: List<Duration?>,
            t3: List<Duration?>,
            t4: List<List<SleepInterval>>,
            t5: List<LocalDate>,
            t6: UserProfile
        ): TrendsData {
            return TrendsData(
                subscriptionState = t1,
                from = from,
                sleepDurations = t2,
                sleepDebts = t3,
                intervals = t4,
                numberOfNightsTracked = t5.size,
                bedTime = t6.bedTime,
                wakeTime = t6.wakeTime
            )
        }
    }

    override fun invoke(from: LocalDate): Single<TrendsData> {
        val sub = subscriptionsRepository.getSettings().subscribeOn(AppSchedulers.io())
        val times = sleepRepository.getSleepTimesForDate(from).subscribeOn(AppSchedulers.io())
        val sessions = sleepRepository.getSleepSessionsForDate(from).subscribeOn(AppSchedulers.io())
        val stages = sleepRepository.getSleepStagesForDate(from).subscribeOn(AppSchedulers.io())
        // Only the size of this list is used, as numberOfNightsTracked, so any repeated entries
        // are counted too.
        val alarms = sleepRepository.getSleepDays().subscribeOn(AppSchedulers.io())
        val user = userRepository.getUser().subscribeOn(AppSchedulers.io())




        return Single.zip(sub, times, sessions, stages, alarms, user, SleepDetailCombiner(from))
    }
}
