/*
 * Gathers a debug snapshot in one Single by zipping seven repository results: auth profiles, user
 * profile, app mode, subscription settings, sleep stats history, remote config entries and all
 * records from the alarm repository. HomeDataCombiner copies each value into the matching
 * DebugInfo field by position. If any source fails, the Single fails.
 */
package com.cyrirel.sleep.ui.user

import com.cyrirel.sleep.util.common.usecase.SingleUseCase
import com.cyrirel.sleep.factory.screen.session.AppModeMerger
import com.cyrirel.sleep.api.AuthResult
import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.appstate.DebugInfo
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.ritual.BoosterState
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import io.reactivex.Single
import com.cyrirel.sleep.alarm.Alarm
import com.cyrirel.sleep.meditation.models.Meditation
import com.cyrirel.sleep.remoteconfig.ConfigEntry
import io.reactivex.functions.Function7
import javax.inject.Inject

class HomeDataSource @Inject constructor(
    private val userRepository: SleepProfileRepository,
    private val appModeMerger: AppModeMerger,
    private val soundsRepository: SleepStatsRepository,
    private val subscriptionsRepository: SleepSettingsStore,
    private val remoteConfigRepository: SleepDataStore,
    private val alarmRepository: SleepRepository
) : SingleUseCase<DebugInfo>() {

    override fun buildUseCaseSingle(): Single<DebugInfo> {
        // This stats history is the fifth zip source, typed as List<Meditation>, and ends up in
        // meditationSoundList.
        val alarms = soundsRepository.getSleepStatsHistory()
        return Single.zip(
            userRepository.profiles,
            userRepository.getUser(),
            appModeMerger.getAppMode(),
            subscriptionsRepository.getSettings(),
            alarms,
            remoteConfigRepository.getAll(),
            alarmRepository.getAllRecords(),
            HomeDataCombiner()
        )
    }

    /**
     * Argument order must match the zip call in buildUseCaseSingle, because the mapping to
     * DebugInfo fields is purely positional. t5, t6 and t7 are all lists, so a swap among them is
     * caught only by their element types.
     */
    class HomeDataCombiner :
        Function7<AuthResult, UserProfile, BoosterState, SubscriptionState, List<Meditation>, List<ConfigEntry>, List<Alarm>, DebugInfo> {
        override fun apply(
            t1: AuthResult,
            t2: UserProfile,
            t3: BoosterState,
            t4: SubscriptionState,
            t5: List<Meditation>,
            t6: List<ConfigEntry>,
            t7: List<Alarm>
        ): DebugInfo {
            return DebugInfo(
                authState = t1,
                user = t2,
                appMode = t3,
                subscriptionState = t4,
                meditationSoundList = t5,
                abConfigs = t6,
                alarms = t7
            )
        }
    }

}
