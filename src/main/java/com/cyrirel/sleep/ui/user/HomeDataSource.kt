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
        val alarms = soundsRepository.getSleepStatsHistory()
        return Single.zip(
            userRepository.getProfiles(),
            userRepository.getUser(),
            appModeMerger.observeAppMode(),
            subscriptionsRepository.getSettings(),
            alarms,
            remoteConfigRepository.getSleepAlarms(),
            alarmRepository.getAllRecords(),
            HomeDataCombiner()
        )
    }

    class HomeDataCombiner :
        Function7<AuthResult, UserProfile, BoosterState, SubscriptionState, List<Any>, List<Any>, List<Any>, DebugInfo> {
        override fun apply(
            t1: AuthResult,
            t2: UserProfile,
            t3: BoosterState,
            t4: SubscriptionState,
            t5: List<Any>,
            t6: List<Any>,
            t7: List<Any>
        ): DebugInfo {
            return DebugInfo(
                authManager = t1,
                userProfile = t2,
                boostersResult = t3,
                subscriptionResult = t4,
                sleepAlarms = t5,
                remoteAlarmCount = t6,
                alarmRecords = t7
            )
        }
    }

}
