/*
 * Loads sleep records, all alarm records, settings and sleep preferences in parallel on the io
 * scheduler. It then picks the alarm and sound that the request points to and bundles them with
 * the subscription state and sleep timer into AlarmServiceData. Nothing is loaded until the
 * returned Single is subscribed.
 */
package com.cyrirel.sleep.core.feature

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.alarm.AlarmType
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.meditation.models.AlarmSound
import com.cyrirel.sleep.ritual.SleepTimer
import com.cyrirel.sleep.splash.data.AlarmServiceData
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import io.reactivex.Single
import javax.inject.Inject

class AlarmStateUseCase @Inject constructor(
    private val soundsRepository: SleepStatsRepository,
    private val alarmRepository: SleepRepository,
    private val subscriptionsRepository: SleepSettingsStore,
    private val sleepRepository: SleepRecordRepository
) : (AlarmStateUseCase.Request) -> Single<AlarmServiceData> {

    override fun invoke(request: Request): Single<AlarmServiceData> {
        val sounds = soundsRepository.getSleepRecords().subscribeOn(AppSchedulers.io())
        val alarms = alarmRepository.getAllRecords().subscribeOn(AppSchedulers.io())
        val subscription = subscriptionsRepository.getSettings().subscribeOn(AppSchedulers.io())
        val booster = sleepRepository.getSleepPreferences().subscribeOn(AppSchedulers.io())

        // Single.zip emits only after all four sources succeed, and fails with the first error
        // from any of them; the results are cast to their expected types here.
        return Single.zip(sounds, alarms, subscription, booster) { t1, t2, t3, t4 ->
            val sounds = t1 as List<AlarmSound>
            val alarms = t2 as List<Alarm>
            val subState = t3 as SubscriptionState
            val sleepTimer = t4 as SleepTimer

            // Falls back to the last alarm and sound when nothing matches
            val alarm = alarms.firstOrNull { it.type == request.type && it.id == request.id } ?: alarms.last()
            // The sound is matched on the chosen alarm's melody, so the alarm has to be resolved
            // first.
            val sound = sounds.firstOrNull { it.id == alarm.melody } ?: sounds.last()
            AlarmServiceData(sound, alarm, subState, sleepTimer)
        }
    }

    data class Request(val type: AlarmType, val id: Long)
}
