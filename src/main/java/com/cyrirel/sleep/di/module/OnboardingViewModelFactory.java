/*
 * Supplies an OnboardingPresenter by resolving eighteen dependencies and passing them to
 * OnboardingModule.provideOnboardingPresenter. The providers are stored unread until get(), which
 * calls each one in declaration order and forwards the values to the static
 * provideOnboardingViewModel. That static method is the only place construction happens, and
 * callers that already hold every dependency can use it directly. Several inputs have types that
 * other factories in this package return: OnboardingRouter, OnboardingDataMapper and
 * SessionPlanner. A null presenter from the module raises an exception instead of being returned.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.ui.base.StateHolder;
import com.cyrirel.sleep.util.common.error.ErrorCallback;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.core.feature.sounds.SoundsAuthorizeAction;
import com.cyrirel.sleep.core.feature.sounds.SoundsListAction;
import com.cyrirel.sleep.core.feature.config.FetchAndSendConfig;
import com.cyrirel.sleep.profile.ProfileMerger;
import com.cyrirel.sleep.timer.engine.SessionPlanner;
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction;
import com.cyrirel.sleep.data.repository.BillingRepository;
import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.injection.factories.AcceptAgreementUseCase;
import com.cyrirel.sleep.injection.factories.GetUserSingleUseCase;
import com.cyrirel.sleep.injection.factories.SyncSoundsUseCase;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingAnalytics;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingDataMapper;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingPresenter;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingRouter;
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingState;

public final class OnboardingViewModelFactory implements javax.inject.Provider {
    /**
     * The only object here that constructs anything; every provider value ends up as an argument
     * to its provideOnboardingPresenter.
     */
    private final OnboardingModule onboardingModule;

    /**
     * Supplies OnboardingRouter, the type OnboardingInteractorFactory's get() returns; it is the
     * first argument to provideOnboardingPresenter.
     */
    private final javax.inject.Provider<OnboardingRouter> interactorProvider;

    private final javax.inject.Provider<AcceptAgreementUseCase> flowProvider;

    private final javax.inject.Provider<GetUserSingleUseCase> analyticsProvider;

    /**
     * Supplies the TimeProvider; the presenter receives whatever instance this provider gives out,
     * so its time source is chosen by the binding, not here.
     */
    private final javax.inject.Provider<TimeProvider> clockProvider;

    private final javax.inject.Provider<SyncSoundsUseCase> stepProvider;

    /**
     * Supplies OnboardingDataMapper, the type OnboardingRouterFactory2's get() returns.
     */
    private final javax.inject.Provider<OnboardingDataMapper> routerProvider;

    /**
     * Supplies the StateHolder for OnboardingState; whether the presenter shares it with other
     * objects depends on how this provider is scoped.
     */
    private final javax.inject.Provider<StateHolder<OnboardingState>> pagesProvider;

    private final javax.inject.Provider<OnboardingAnalytics> actionsProvider;

    private final javax.inject.Provider<SubscriptionProductsAction> reminderProvider;

    private final javax.inject.Provider<SoundsAuthorizeAction> preferencesProvider;

    private final javax.inject.Provider<FetchAndSendConfig> settingsProvider;

    private final javax.inject.Provider<SoundsListAction> scheduleProvider;

    private final javax.inject.Provider<SleepRepository> sleepDataProvider;

    private final javax.inject.Provider<BillingRepository> soundProvider;

    /**
     * Supplies SessionPlanner, the type SettingsStoreFactory's get() returns.
     */
    private final javax.inject.Provider<SessionPlanner> statsProvider;

    private final javax.inject.Provider<ErrorCallback> notifierProvider;

    private final javax.inject.Provider<SleepProfileRepository> loggerProvider;

    /**
     * Last of eighteen providers; the parameter lists of the constructor, create,
     * provideOnboardingViewModel and provideOnboardingPresenter all follow this same declaration
     * order.
     */
    private final javax.inject.Provider<ProfileMerger> remoteConfigProvider;

    /**
     * Stores the module and the eighteen providers without calling any of them, so construction
     * does no work and cannot fail because a dependency is missing.
     */
    public OnboardingViewModelFactory(OnboardingModule onboardingModule,
                                      javax.inject.Provider<OnboardingRouter> interactorProvider, javax.inject.Provider<AcceptAgreementUseCase> flowProvider,
                                      javax.inject.Provider<GetUserSingleUseCase> analyticsProvider, javax.inject.Provider<TimeProvider> clockProvider,
                                      javax.inject.Provider<SyncSoundsUseCase> stepProvider, javax.inject.Provider<OnboardingDataMapper> routerProvider,
                                      javax.inject.Provider<StateHolder<OnboardingState>> pagesProvider, javax.inject.Provider<OnboardingAnalytics> actionsProvider,
                                      javax.inject.Provider<SubscriptionProductsAction> reminderProvider, javax.inject.Provider<SoundsAuthorizeAction> preferencesProvider,
                                      javax.inject.Provider<FetchAndSendConfig> settingsProvider, javax.inject.Provider<SoundsListAction> scheduleProvider,
                                      javax.inject.Provider<SleepRepository> sleepDataProvider, javax.inject.Provider<BillingRepository> soundProvider,
                                      javax.inject.Provider<SessionPlanner> statsProvider, javax.inject.Provider<ErrorCallback> notifierProvider,
                                      javax.inject.Provider<SleepProfileRepository> loggerProvider, javax.inject.Provider<ProfileMerger> remoteConfigProvider) {
        this.onboardingModule = onboardingModule;
        this.interactorProvider = interactorProvider;
        this.flowProvider = flowProvider;
        this.analyticsProvider = analyticsProvider;
        this.clockProvider = clockProvider;
        this.stepProvider = stepProvider;
        this.routerProvider = routerProvider;
        this.pagesProvider = pagesProvider;
        this.actionsProvider = actionsProvider;
        this.reminderProvider = reminderProvider;
        this.preferencesProvider = preferencesProvider;
        this.settingsProvider = settingsProvider;
        this.scheduleProvider = scheduleProvider;
        this.sleepDataProvider = sleepDataProvider;
        this.soundProvider = soundProvider;
        this.statsProvider = statsProvider;
        this.notifierProvider = notifierProvider;
        this.loggerProvider = loggerProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Static equivalent of the constructor; its arguments must keep the constructor's order, and
     * because every slot has a distinct type the compiler rejects a swap.
     */
    public static OnboardingViewModelFactory create(OnboardingModule onboardingModule,
                                                    javax.inject.Provider<OnboardingRouter> interactorProvider, javax.inject.Provider<AcceptAgreementUseCase> flowProvider,
                                                    javax.inject.Provider<GetUserSingleUseCase> analyticsProvider, javax.inject.Provider<TimeProvider> clockProvider,
                                                    javax.inject.Provider<SyncSoundsUseCase> stepProvider, javax.inject.Provider<OnboardingDataMapper> routerProvider,
                                                    javax.inject.Provider<StateHolder<OnboardingState>> pagesProvider,
                                                    javax.inject.Provider<OnboardingAnalytics> actionsProvider,
                                                    javax.inject.Provider<SubscriptionProductsAction> reminderProvider,
                                                    javax.inject.Provider<SoundsAuthorizeAction> preferencesProvider,
                                                    javax.inject.Provider<FetchAndSendConfig> settingsProvider,
                                                    javax.inject.Provider<SoundsListAction> scheduleProvider, javax.inject.Provider<SleepRepository> sleepDataProvider,
                                                    javax.inject.Provider<BillingRepository> soundProvider, javax.inject.Provider<SessionPlanner> statsProvider,
                                                    javax.inject.Provider<ErrorCallback> notifierProvider, javax.inject.Provider<SleepProfileRepository> loggerProvider,
                                                    javax.inject.Provider<ProfileMerger> remoteConfigProvider) {
        return new OnboardingViewModelFactory(onboardingModule, interactorProvider, flowProvider, analyticsProvider, clockProvider, stepProvider, routerProvider, pagesProvider, actionsProvider, reminderProvider, preferencesProvider, settingsProvider, scheduleProvider, sleepDataProvider, soundProvider, statsProvider, notifierProvider, loggerProvider, remoteConfigProvider);
    }

    /**
     * Takes already-resolved values, so tests or other callers can build a presenter without
     * providers; the module call follows the same argument order minus the module.
     */
    public static OnboardingPresenter provideOnboardingViewModel(
            OnboardingModule instance, OnboardingRouter interactorProvider,
            AcceptAgreementUseCase flowProvider, GetUserSingleUseCase analyticsProvider,
            TimeProvider clockProvider, SyncSoundsUseCase stepProvider,
            OnboardingDataMapper routerProvider, StateHolder<OnboardingState> pagesProvider,
            OnboardingAnalytics actionsProvider, SubscriptionProductsAction reminderProvider,
            SoundsAuthorizeAction preferencesProvider, FetchAndSendConfig settingsProvider,
            SoundsListAction scheduleProvider, SleepRepository sleepDataProvider,
            BillingRepository soundProvider, SessionPlanner statsProvider,
            ErrorCallback notifierProvider, SleepProfileRepository loggerProvider,
            ProfileMerger remoteConfigProvider) {
        // All construction and wiring of the presenter happens inside the module; this method adds
        // only the null check.
        OnboardingPresenter presenter = instance.provideOnboardingPresenter(interactorProvider, flowProvider,
                analyticsProvider, clockProvider, stepProvider, routerProvider, pagesProvider,
                actionsProvider, reminderProvider, preferencesProvider, settingsProvider,
                scheduleProvider, sleepDataProvider, soundProvider, statsProvider,
                notifierProvider, loggerProvider, remoteConfigProvider);
        // Throws NullPointerException when provideOnboardingPresenter returns null, so get()
        // either returns a presenter or fails here.
        dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
        return presenter;
    }

    @Override
    public OnboardingPresenter get() {
        // Calls get() on all eighteen providers on every call, left to right in declaration order,
        // so any provider that fails stops the remaining ones from being resolved.
        return provideOnboardingViewModel(onboardingModule, interactorProvider.get(),
                flowProvider.get(), analyticsProvider.get(), clockProvider.get(), stepProvider.get(),
                routerProvider.get(), pagesProvider.get(), actionsProvider.get(),
                reminderProvider.get(), preferencesProvider.get(), settingsProvider.get(),
                scheduleProvider.get(), sleepDataProvider.get(), soundProvider.get(),
                statsProvider.get(), notifierProvider.get(), loggerProvider.get(),
                remoteConfigProvider.get());
    }
}
