/*
 * Dagger module that builds the morning sleep-quality QualityPresenter around the QualitySource
 * given at construction. The presenter's starting state is ScreenState.SourceState wrapping that
 * source, held in a new StateHolder. Every other collaborator, including analytics, sleep saving,
 * subscription products, the router, rate-sounds data and review preloading, comes from the graph.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.factory.screen.session.DeleteAlarmUseCase
import com.cyrirel.sleep.core.feature.review.ReviewLoadAction
import com.cyrirel.sleep.factory.screen.report.RateSoundsDataProvider
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction
import com.cyrirel.sleep.highlights.model.SaveSleepAndSync
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.presentation.sections.morning.MorningAnalytics
import com.cyrirel.sleep.presentation.sections.morning.quality.QualityPresenter
import com.cyrirel.sleep.presentation.sections.morning.quality.QualityRouter
import com.cyrirel.sleep.presentation.sections.morning.quality.QualitySource
import com.cyrirel.sleep.presentation.sections.morning.quality.ScreenState
import com.cyrirel.sleep.ui.base.StateHolder
import dagger.Module
import dagger.Provides

@Module
class SleepQualityFactory constructor(private val source: QualitySource) {

    /**
     * The binding has no scope, so each request for a QualityPresenter creates a separate
     * presenter with its own StateHolder that restarts from SourceState. The arguments are matched
     * to QualityPresenter's constructor by position.
     */
    @Provides
    fun createQualityPresenter(
            sleepQualityUseCase: DeleteAlarmUseCase,
            morningAnalytics: MorningAnalytics,
            trackSleepEndUseCase: SaveSleepAndSync,
            getSubscriptionStateUseCase: SubscriptionProductsAction,
            alarmRepository: SleepRepository,
            router: QualityRouter,
            getRateSoundsData: RateSoundsDataProvider,
            preCacheInappReview: ReviewLoadAction
    ) = QualityPresenter(StateHolder(ScreenState.SourceState(source)),
            sleepQualityUseCase,
            morningAnalytics,
            trackSleepEndUseCase,
            getSubscriptionStateUseCase,
            alarmRepository,
            router,
            getRateSoundsData,
            preCacheInappReview
    )

}
