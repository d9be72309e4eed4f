/*
 * Builds BoosterPresenter from its use cases, analytics, preferences, repositories and the
 * BoosterPlayer connection, each resolved by Dagger from other bindings.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.core.feature.SoundPlaybackListener
import com.cyrirel.sleep.factory.screen.report.DelayedSendVoiceStats
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider
import com.cyrirel.sleep.factory.screen.session.ClearBoostUseCase
import com.cyrirel.sleep.factory.screen.session.ObserveAppModeUseCase
import com.cyrirel.sleep.highlights.model.SaveSleepAndSync
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.presentation.sections.booster.BoosterPresenter
import com.cyrirel.sleep.presentation.sections.booster.RitualAnalytics
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.main.InAppReviewManager
import dagger.Module
import dagger.Provides

@Module
class BoosterModule {

    /**
     * Unscoped, so each injection yields a new presenter. What it shares comes from scopes
     * upstream: the screen-scoped BoosterPlayer from BoostServiceModule and the singleton
     * SettingsStore. SoundPlaybackListener arrives as a fresh SleepDurationTracker.
     * InAppReviewManager is injected directly rather than through its ReviewLoader binding.
     */
    @Provides
    fun provideBoosterPresenter(
        awakeUseCase: ClearBoostUseCase,
        getAppModeUseCase: ObserveAppModeUseCase,
        connection: BoosterPlayer,
        boosterAnalytics: RitualAnalytics,
        getBoosterDataUseCase: HomeDataProvider,
        trackSleepEndUseCase: SaveSleepAndSync,
        sendVoiceStatsUseCase: DelayedSendVoiceStats,
        preferences: SettingsStore,
        ritualCompleteAnalytics: SoundPlaybackListener,
        subscriptionsRepository: SleepSettingsStore,
        sleepRepository: SleepRecordRepository,
        reviewInfoLoaderImpl: InAppReviewManager
    ): BoosterPresenter {
        // Arguments are passed by position and follow the parameter order above one for one. A new
        // dependency must be added at the matching position in both lists.
        return BoosterPresenter(
            awakeUseCase,
            getAppModeUseCase,
            connection,
            boosterAnalytics,
            getBoosterDataUseCase,
            trackSleepEndUseCase,
            sendVoiceStatsUseCase,
            preferences,
            ritualCompleteAnalytics,
            subscriptionsRepository,
            sleepRepository,
            reviewInfoLoaderImpl
        )
    }

}
