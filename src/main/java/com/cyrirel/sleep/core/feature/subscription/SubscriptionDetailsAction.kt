/*
 * Builds subscription screen data from three sources: the SubscriptionState from the settings
 * store and two config objects from the data store. Single.zip subscribes to all three and emits
 * one SubscriptionScreenData once each source has produced its value.
 */
package com.cyrirel.sleep.core.feature.subscription

import com.cyrirel.sleep.billing.SubscriptionScreenData
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.remoteconfig.SixMonthSubscriptionConfig
import com.cyrirel.sleep.remoteconfig.SubscriptionCloseAlphaConfig
import com.cyrirel.sleep.util.common.usecase.SingleUseCase
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject

class SubscriptionDetailsAction @Inject constructor(
    private val subscriptionsRepository: SleepSettingsStore,
    private val remoteConfigRepository: SleepDataStore
) : SingleUseCase<SubscriptionScreenData>() {
    override fun buildUseCaseSingle(): Single<SubscriptionScreenData> {
        // If any source fails, zip fails with that error and no screen data is built; the argument
        // order decides which value becomes t1, t2 and t3.
        return Single.zip(
            subscriptionsRepository.getSettings(),
            remoteConfigRepository.getSleepSessions(),
            remoteConfigRepository.getSleepGoals(),
            SubscriptionDetailsZipper
        )
    }

    /**
     * Stateless zipper that maps positions to named fields: t1 to subscriptionState, t2 to
     * closeConfig and t3 to subscriptionConfig.
     */
    private object SubscriptionDetailsZipper :
        Function3<SubscriptionState, SubscriptionCloseAlphaConfig, SixMonthSubscriptionConfig, SubscriptionScreenData> {
        override fun apply(
            t1: SubscriptionState,
            t2: SubscriptionCloseAlphaConfig,
            t3: SixMonthSubscriptionConfig
        ): SubscriptionScreenData {
            return SubscriptionScreenData(
                subscriptionState = t1,
                closeConfig = t2,
                subscriptionConfig = t3
            )
        }

    }
}
