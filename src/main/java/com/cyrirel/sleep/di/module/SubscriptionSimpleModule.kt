/*
 * Builds the simple subscription presenter. Its state holder starts as
 * SubscriptionScreenState.Initial with the SubscriptionSource given to the module's constructor,
 * and the remaining subscription, analytics, settings and repository dependencies come from the
 * graph.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.core.feature.subscription.SubscriptionDetailsAction
import com.cyrirel.sleep.core.feature.subscription.SyncSubscriptionAction
import com.cyrirel.sleep.core.feature.SubscriptionSyncAction
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.di.core.screens.subscription.SubscriptionAnalytics
import com.cyrirel.sleep.analytics2.OnboardingLeaveTracker
import com.cyrirel.sleep.presentation.sections.subscription.simple.SimpleSubscriptionPresenter
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionScreenState
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.util.common.settings.SettingsStore
import dagger.Module
import dagger.Provides

@Module
class SubscriptionSimpleModule(private val source: SubscriptionSource) {

    @Provides
    fun provideSubscriptionSimplePresenter(
        syncSubscriptionUseCase: SyncSubscriptionAction,
        getSubscriptionScreenDataUseCase: SubscriptionDetailsAction,
        subscriptionsRepository: SleepSettingsStore,
        analytics: SubscriptionAnalytics,
        genAnalytics: OnboardingLeaveTracker,
        preferences: SettingsStore,
        repository: SleepDataStore,
        updateProfileSubscriptionState: SubscriptionSyncAction
    ): SimpleSubscriptionPresenter {
        // Order matters because the arguments are positional: subscriptionsRepository comes before
        // getSubscriptionScreenDataUseCase here, the reverse of this method's parameter list.
        return SimpleSubscriptionPresenter(
            StateHolder(
                SubscriptionScreenState.Initial(
                    source
                )
            ), syncSubscriptionUseCase, subscriptionsRepository, getSubscriptionScreenDataUseCase, analytics, genAnalytics, preferences, repository, updateProfileSubscriptionState
        )
    }

}
