/*
 * Works out the current BoosterState by loading the user, all alarm records and the sleep timer.
 * It then hands the ritual alarm, the user's wake time and the timer to WakeupCalculator.
 * HomeStateLoader and ObserveAppModeUseCase both get their mode from here.
 */
package com.cyrirel.sleep.factory.screen.session

import com.cyrirel.sleep.alarm.findRitualAlarm
import com.cyrirel.sleep.core.feature.WakeupCalculator
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.ritual.BoosterState
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import javax.inject.Inject

class AppModeMerger @Inject constructor(
    private val alarmRepository: SleepRepository,
    private val userRepository: SleepProfileRepository,
    private val appModeMapper: WakeupCalculator,
    private val sleepRepository: SleepRecordRepository
) {

    fun getAppMode(): Single<BoosterState> {
        // zip emits only after all three loads succeed, and the first error fails the result.
        // findRitualAlarm picks from the full record list, so the calculator sees only that one
        // alarm.
        return Singles
            .zip(
                userRepository.getUser(),
                alarmRepository.getAllRecords(),
                sleepRepository.getSleepPreferences()
            ) { user, alarms, sleepTimer ->
                appModeMapper.calculate(
                    alarms.findRitualAlarm(),
                    user.wakeTime,
                    sleepTimer
                )
            }
    }

}
