/*
 * Builds the discount subscription presenter from subscription sync, repositories, settings, time,
 * remote config and profile sync dependencies. Its analytics object is assembled here from the
 * general Analytics, the BoosterProduct given to the module and the purchase logger, so analytics
 * events are tied to that one product.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.core.feature.SubscriptionSyncAction
import com.cyrirel.sleep.core.feature.subscription.SyncSubscriptionAction
import com.cyrirel.sleep.analytics.Analytics
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.di.core.screens.subscription.PurchaseLogger
import com.cyrirel.sleep.presentation.sections.subscription.discount.DiscountAnalytics
import com.cyrirel.sleep.presentation.sections.subscription.discount.DiscountPresenter
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.util.common.settings.SettingsStore
import dagger.Module
import dagger.Provides

@Module
class SubscriptionDiscountModule(private val skuItem: BoosterProduct) {

    @Provides
    fun provideSubscriptionDiscountPresenter(
        syncSubscriptionUseCase: SyncSubscriptionAction,
        subscriptionsRepository: SleepSettingsStore,
        preferences: SettingsStore,
        timeProvider: TimeProvider,
        analytics: Analytics,
        remoteConfigRepository: SleepDataStore,
        purchaseLogger: PurchaseLogger,
        updateProfileSubscriptionState: SubscriptionSyncAction
    ): DiscountPresenter {
        // Arguments are positional: DiscountAnalytics is inserted between timeProvider and
        // remoteConfigRepository. Because the Analytics parameter is used only inside that
        // wrapper, the presenter never receives it directly.
        return DiscountPresenter(
            syncSubscriptionUseCase,
            subscriptionsRepository,
            preferences,
            timeProvider,
            DiscountAnalytics(
                analytics,
                skuItem,
                purchaseLogger
            ),
            remoteConfigRepository,
            updateProfileSubscriptionState
        )
    }

}
