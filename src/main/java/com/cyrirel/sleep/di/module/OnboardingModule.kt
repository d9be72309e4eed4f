/*
 * Wires the onboarding flow. A screen-scoped StateHolder<OnboardingState> and navigator are shared
 * across the screen, while the presenter, router, mappers and the problems and schedule state
 * holders are rebuilt on each injection. The problems and schedule holders are seeded from the
 * onboarding state as it stands at injection, then live separately. StateHolder here is the
 * generic ui.base class, not the state.StateHolder type bound in AppModule.
 */
package com.cyrirel.sleep.di.module

import com.cyrirel.sleep.di.flow.ProblemsSource
import com.cyrirel.sleep.di.flow.ProblemsState
import com.cyrirel.sleep.di.setup.ScheduleSource
import com.cyrirel.sleep.di.setup.ScheduleState
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.util.common.error.ErrorCallback
import com.cyrirel.sleep.settings.AppSettings
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.core.feature.config.FetchAndSendConfig
import com.cyrirel.sleep.timer.engine.SessionPlanner
import com.cyrirel.sleep.profile.ProfileMerger
import com.cyrirel.sleep.core.feature.sounds.SoundsAuthorizeAction
import com.cyrirel.sleep.core.feature.sounds.SoundsListAction
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.data.repository.BillingRepository
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.data.repository.isHrSupported
import com.cyrirel.sleep.presentation.sections.onboarding.ActionMapper
import com.cyrirel.sleep.presentation.sections.onboarding.ActionMapperImpl
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingAnalytics
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingDataMapper
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingDataMapperImpl
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingNavigator
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingNavigatorImpl
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingPresenter
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingReducer
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingRouter
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingRouter2
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingState
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomePresenter
import com.cyrirel.sleep.injection.factories.AcceptAgreementUseCase
import com.cyrirel.sleep.injection.factories.GetUserSingleUseCase
import com.cyrirel.sleep.injection.factories.SyncSoundsUseCase
import com.cyrirel.sleep.di.component.ScreenScope
import dagger.Module
import dagger.Provides

@Module
class OnboardingModule {

    @Provides
    fun provideOnboardingMapper(): ActionMapper {
        return ActionMapperImpl()
    }

    /**
     * The router is new per injection but always wraps the screen-scoped navigator, so every
     * router in a screen drives the same OnboardingNavigatorImpl.
     */
    @Provides
    fun provideOnboardingCoordinator(onboardingNavigator: OnboardingNavigator): OnboardingRouter {
        return OnboardingRouter2(
            onboardingNavigator
        )
    }

    @Provides
    fun provideOnboardingMapperImpl(): OnboardingDataMapper {
        return OnboardingDataMapperImpl()
    }

    @Provides
    @ScreenScope
    fun provideOnboardingNavigator(): OnboardingNavigator {
        return OnboardingNavigatorImpl()
    }

    /**
     * Unscoped presenter. Its stateContainer is the screen-scoped onboarding holder, so the state
     * it writes is what the problems and schedule providers later read.
     */
    @Provides
    fun provideOnboardingPresenter(
        coordinator: OnboardingRouter,
        acceptAgreementUseCase: AcceptAgreementUseCase,
        getAgreementUseCase: GetUserSingleUseCase,
        timeProvider: TimeProvider,
        finishOnboardingUseCase: SyncSoundsUseCase,
        mapper: OnboardingDataMapper,
        stateContainer: StateHolder<OnboardingState>,
        onboardingAnalytics: OnboardingAnalytics,
        getSubscriptionStateUseCase: SubscriptionProductsAction,
        fetchSoundsUseCase: SoundsAuthorizeAction,
        fetchRemoteConfigUseCase: FetchAndSendConfig,
        getAlarmSoundsUseCase : SoundsListAction,
        alarmRepository: SleepRepository,
        breathingRepository: BillingRepository,
        breathingConfigFactory: SessionPlanner,
        remoteLogger: ErrorCallback,
        userRepository: SleepProfileRepository,
        syncProfile: ProfileMerger
    ): OnboardingPresenter {
        // Arguments are passed by position. OnboardingReducer is created here rather than injected
        // and goes eighth, between the state holder and the analytics, so each presenter gets its
        // own reducer.
        return OnboardingPresenter(
            coordinator,
            acceptAgreementUseCase,
            getAgreementUseCase,
            timeProvider,
            finishOnboardingUseCase,
            mapper,
            stateContainer,
            OnboardingReducer(),
            onboardingAnalytics,
            getSubscriptionStateUseCase,
            fetchSoundsUseCase,
            fetchRemoteConfigUseCase,
            getAlarmSoundsUseCase,
            alarmRepository,
            breathingRepository,
            breathingConfigFactory,
            remoteLogger,
            userRepository,
            syncProfile
        )
    }

    @Provides
    @ScreenScope
    fun provideOnboardingStateContainer(deviceManager: AppSettings): StateHolder<OnboardingState> =
        StateHolder(
            OnboardingState(
                heartRateSupported = deviceManager.isHrSupported(),
                loginState = SignInResult.SignedOut
            )
        )

    @Provides
    fun provideProblemsStateContainer(onboardingStateContainer: StateHolder<OnboardingState>): StateHolder<ProblemsState> {
        // Reads the current onboarding state once rather than subscribing to it. If problems were
        // selected before this injection, ProblemsState.Initial starts with that list. Later
        // onboarding changes do not reach the new holder.
        val state = onboardingStateContainer.getState()

        // Logs the whole onboarding state through Timber at debug level on every injection.
        timber.log.Timber.d("provideProblemsStateContainer $state")

        return StateHolder(
            ProblemsState.Initial(
                ProblemsSource.ONBOARDING,
                state.selectedProblems
            )
        )
    }

    @Provides
    fun provideScheduleStateContainer(onboardingStateContainer: StateHolder<OnboardingState>): StateHolder<ScheduleState> {
        // The same snapshot rule applies. With bedTime and wakeTime already set in onboarding
        // state, the schedule holder starts from those two values, tagged
        // ScheduleSource.ONBOARDING.
        val state = onboardingStateContainer.getState()

        timber.log.Timber.d("provideScheduleStateContainer $state")

        return StateHolder(
            ScheduleState.Initial(
                state.bedTime,
                state.wakeTime,
                ScheduleSource.ONBOARDING
            )
        )
    }

    /**
     * Builds a new WelcomePresenter per injection; it takes no dependencies.
     */
    @Provides
    fun provideOnboardingStepFactory(): WelcomePresenter {
        return WelcomePresenter()
    }

}
