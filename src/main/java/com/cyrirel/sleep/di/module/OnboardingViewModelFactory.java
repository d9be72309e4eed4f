package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.core.state.StateHolder;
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

public final class OnboardingViewModelFactory implements f.a.a {
    private final OnboardingModule onboardingModule;

    private final f.a.a<OnboardingRouter> interactorProvider;

    private final f.a.a<AcceptAgreementUseCase> flowProvider;

    private final f.a.a<GetUserSingleUseCase> analyticsProvider;

    private final f.a.a<TimeProvider> clockProvider;

    private final f.a.a<SyncSoundsUseCase> stepProvider;

    private final f.a.a<OnboardingDataMapper> routerProvider;

    private final f.a.a<StateHolder<OnboardingState>> pagesProvider;

    private final f.a.a<OnboardingAnalytics> actionsProvider;

    private final f.a.a<SubscriptionProductsAction> reminderProvider;

    private final f.a.a<SoundsAuthorizeAction> preferencesProvider;

    private final f.a.a<FetchAndSendConfig> settingsProvider;

    private final f.a.a<SoundsListAction> scheduleProvider;

    private final f.a.a<SleepRepository> sleepDataProvider;

    private final f.a.a<BillingRepository> soundProvider;

    private final f.a.a<SessionPlanner> statsProvider;

    private final f.a.a<ErrorCallback> notifierProvider;

    private final f.a.a<SleepProfileRepository> loggerProvider;

    private final f.a.a<ProfileMerger> remoteConfigProvider;

    public OnboardingViewModelFactory(OnboardingModule onboardingModule,
                                      f.a.a<OnboardingRouter> interactorProvider, f.a.a<AcceptAgreementUseCase> flowProvider,
                                      f.a.a<GetUserSingleUseCase> analyticsProvider, f.a.a<TimeProvider> clockProvider,
                                      f.a.a<SyncSoundsUseCase> stepProvider, f.a.a<OnboardingDataMapper> routerProvider,
                                      f.a.a<StateHolder<OnboardingState>> pagesProvider, f.a.a<OnboardingAnalytics> actionsProvider,
                                      f.a.a<SubscriptionProductsAction> reminderProvider, f.a.a<SoundsAuthorizeAction> preferencesProvider,
                                      f.a.a<FetchAndSendConfig> settingsProvider, f.a.a<SoundsListAction> scheduleProvider,
                                      f.a.a<SleepRepository> sleepDataProvider, f.a.a<BillingRepository> soundProvider,
                                      f.a.a<SessionPlanner> statsProvider, f.a.a<ErrorCallback> notifierProvider,
                                      f.a.a<SleepProfileRepository> loggerProvider, f.a.a<ProfileMerger> remoteConfigProvider) {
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

    public static OnboardingViewModelFactory create(OnboardingModule onboardingModule,
                                                    f.a.a<OnboardingRouter> interactorProvider, f.a.a<AcceptAgreementUseCase> flowProvider,
                                                    f.a.a<GetUserSingleUseCase> analyticsProvider, f.a.a<TimeProvider> clockProvider,
                                                    f.a.a<SyncSoundsUseCase> stepProvider, f.a.a<OnboardingDataMapper> routerProvider,
                                                    f.a.a<StateHolder<OnboardingState>> pagesProvider,
                                                    f.a.a<OnboardingAnalytics> actionsProvider,
                                                    f.a.a<SubscriptionProductsAction> reminderProvider,
                                                    f.a.a<SoundsAuthorizeAction> preferencesProvider,
                                                    f.a.a<FetchAndSendConfig> settingsProvider,
                                                    f.a.a<SoundsListAction> scheduleProvider, f.a.a<SleepRepository> sleepDataProvider,
                                                    f.a.a<BillingRepository> soundProvider, f.a.a<SessionPlanner> statsProvider,
                                                    f.a.a<ErrorCallback> notifierProvider, f.a.a<SleepProfileRepository> loggerProvider,
                                                    f.a.a<ProfileMerger> remoteConfigProvider) {
        return new OnboardingViewModelFactory(onboardingModule, interactorProvider, flowProvider, analyticsProvider, clockProvider, stepProvider, routerProvider, pagesProvider, actionsProvider, reminderProvider, preferencesProvider, settingsProvider, scheduleProvider, sleepDataProvider, soundProvider, statsProvider, notifierProvider, loggerProvider, remoteConfigProvider);
    }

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
        OnboardingPresenter presenter = instance.provideOnboardingPresenter(interactorProvider, flowProvider,
                analyticsProvider, clockProvider, stepProvider, routerProvider, pagesProvider,
                actionsProvider, reminderProvider, preferencesProvider, settingsProvider,
                scheduleProvider, sleepDataProvider, soundProvider, statsProvider,
                notifierProvider, loggerProvider, remoteConfigProvider);
        c.a.b_2.c(presenter);
        return presenter;
    }

    @Override
    public OnboardingPresenter get() {
        return provideOnboardingViewModel(onboardingModule, interactorProvider.get(),
                flowProvider.get(), analyticsProvider.get(), clockProvider.get(), stepProvider.get(),
                routerProvider.get(), pagesProvider.get(), actionsProvider.get(),
                reminderProvider.get(), preferencesProvider.get(), settingsProvider.get(),
                scheduleProvider.get(), sleepDataProvider.get(), soundProvider.get(),
                statsProvider.get(), notifierProvider.get(), loggerProvider.get(),
                remoteConfigProvider.get());
    }
}
