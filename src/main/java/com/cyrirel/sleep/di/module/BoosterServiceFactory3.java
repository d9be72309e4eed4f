/*
 * Supplies a BoosterServiceController by resolving thirteen dependencies and passing them, with a
 * ServiceModule, to its createBoosterService method. The stored providers are only read inside
 * get(), which resolves each one in declaration order and forwards the values to the static
 * provideBoosterService. That static method holds the only construction logic, so it can also be
 * called with values already in hand. A null controller from the module is turned into an
 * exception instead of being returned.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.common.PermissionChecker;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.core.feature.sounds.SoundRequestAction;
import com.cyrirel.sleep.core.feature.voice.RecordingSource;
import com.cyrirel.sleep.factory.screen.report.DelayedSendVoiceStats;
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider;
import com.cyrirel.sleep.factory.screen.report.RefreshMeditationUseCase;
import com.cyrirel.sleep.factory.screen.report.RefreshSoundUseCase;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.di.app.AudioPlayer;
import com.cyrirel.sleep.media.mapping.MediaSourceMapper;
import com.cyrirel.sleep.presentation.sections.booster.RitualAnalytics;
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceController;

public final class BoosterServiceFactory3 implements javax.inject.Provider {
    /**
     * Typed as ServiceModule despite its name; it is the only object whose method actually creates
     * the controller.
     */
    private final ServiceModule appModule;
    /**
     * First of thirteen providers, each matching one parameter of createBoosterService in the same
     * position.
     */
    private final javax.inject.Provider<HomeDataProvider> sessionProvider;
    private final javax.inject.Provider<MediaSourceMapper> statsProvider;
    private final javax.inject.Provider<RitualAnalytics> boosterPresenterProvider;
    private final javax.inject.Provider<SoundRequestAction> wakeUpProvider;
    /**
     * Supplies AudioPlayer, the same type that AudioPlayerFactory's get() returns.
     */
    private final javax.inject.Provider<AudioPlayer> settingsProvider;
    private final javax.inject.Provider<RecordingSource> alarmProvider;
    private final javax.inject.Provider<SettingsStore> recorderProvider;
    private final javax.inject.Provider<DelayedSendVoiceStats> playerStateProvider;
    private final javax.inject.Provider<TimeProvider> clockProvider;
    private final javax.inject.Provider<RefreshSoundUseCase> notifierProvider;
    private final javax.inject.Provider<RefreshMeditationUseCase> preferencesProvider;
    private final javax.inject.Provider<SleepRecordRepository> analyticsProvider;
    private final javax.inject.Provider<PermissionChecker> serviceConfigProvider;

    /**
     * Only stores references and calls none of the providers, so constructing the factory does no
     * work and cannot fail because a dependency is unavailable; resolution waits until get().
     */
    public BoosterServiceFactory3(ServiceModule appModule, javax.inject.Provider<HomeDataProvider> sessionProvider,
            javax.inject.Provider<MediaSourceMapper> statsProvider,
            javax.inject.Provider<RitualAnalytics> boosterPresenterProvider,
            javax.inject.Provider<SoundRequestAction> wakeUpProvider, javax.inject.Provider<AudioPlayer> settingsProvider,
            javax.inject.Provider<RecordingSource> alarmProvider,
            javax.inject.Provider<SettingsStore> recorderProvider,
            javax.inject.Provider<DelayedSendVoiceStats> playerStateProvider,
            javax.inject.Provider<TimeProvider> clockProvider, javax.inject.Provider<RefreshSoundUseCase> notifierProvider,
            javax.inject.Provider<RefreshMeditationUseCase> preferencesProvider,
            javax.inject.Provider<SleepRecordRepository> analyticsProvider,
            javax.inject.Provider<PermissionChecker> serviceConfigProvider) {
        this.appModule = appModule;
        this.sessionProvider = sessionProvider;
        this.statsProvider = statsProvider;
        this.boosterPresenterProvider = boosterPresenterProvider;
        this.wakeUpProvider = wakeUpProvider;
        this.settingsProvider = settingsProvider;
        this.alarmProvider = alarmProvider;
        this.recorderProvider = recorderProvider;
        this.playerStateProvider = playerStateProvider;
        this.clockProvider = clockProvider;
        this.notifierProvider = notifierProvider;
        this.preferencesProvider = preferencesProvider;
        this.analyticsProvider = analyticsProvider;
        this.serviceConfigProvider = serviceConfigProvider;
    }

    /**
     * Same effect as the constructor; argument order must match it exactly, because every slot has
     * a distinct type and a swap in one call site stops compilation.
     */
    public static BoosterServiceFactory3 create(ServiceModule appModule,
            javax.inject.Provider<HomeDataProvider> sessionProvider,
            javax.inject.Provider<MediaSourceMapper> statsProvider,
            javax.inject.Provider<RitualAnalytics> boosterPresenterProvider,
            javax.inject.Provider<SoundRequestAction> wakeUpProvider,
            javax.inject.Provider<AudioPlayer> settingsProvider,
            javax.inject.Provider<RecordingSource> alarmProvider,
            javax.inject.Provider<SettingsStore> recorderProvider,
            javax.inject.Provider<DelayedSendVoiceStats> playerStateProvider,
            javax.inject.Provider<TimeProvider> clockProvider, javax.inject.Provider<RefreshSoundUseCase> notifierProvider,
            javax.inject.Provider<RefreshMeditationUseCase> preferencesProvider,
            javax.inject.Provider<SleepRecordRepository> analyticsProvider,
            javax.inject.Provider<PermissionChecker> serviceConfigProvider) {
        return new BoosterServiceFactory3(appModule, sessionProvider, statsProvider,
                boosterPresenterProvider, wakeUpProvider, settingsProvider, alarmProvider,
                recorderProvider, playerStateProvider, clockProvider, notifierProvider,
                preferencesProvider, analyticsProvider, serviceConfigProvider);
    }

    /**
     * Static form that takes already-resolved values, so the controller can be built without any
     * providers; the parameters follow the order createBoosterService expects.
     */
    public static BoosterServiceController provideBoosterService(ServiceModule instance,
            HomeDataProvider sessionProvider,
            MediaSourceMapper statsProvider, RitualAnalytics boosterPresenterProvider,
            SoundRequestAction wakeUpProvider, AudioPlayer settingsProvider,
            RecordingSource alarmProvider, SettingsStore recorderProvider,
            DelayedSendVoiceStats playerStateProvider, TimeProvider clockProvider,
            RefreshSoundUseCase notifierProvider, RefreshMeditationUseCase preferencesProvider,
            SleepRecordRepository analyticsProvider, PermissionChecker serviceConfigProvider) {
        // The module builds the controller; this method adds nothing but the null check that
        // follows.
        BoosterServiceController controller = instance
                .createBoosterService(sessionProvider, statsProvider, boosterPresenterProvider,
                        wakeUpProvider, settingsProvider, alarmProvider, recorderProvider,
                        playerStateProvider, clockProvider, notifierProvider, preferencesProvider,
                        analyticsProvider, serviceConfigProvider);
        // Throws NullPointerException when createBoosterService returns null, so get() never
        // returns null.
        dagger.internal.Preconditions.checkNotNullFromProvides(controller);
        return controller;
    }

    @Override
    public BoosterServiceController get() {
        // Calls get() on all thirteen providers, in left-to-right order, on every call; whether
        // two controllers share dependencies depends on how those providers are scoped.
        return provideBoosterService(appModule, sessionProvider.get(), statsProvider.get(),
                boosterPresenterProvider.get(), wakeUpProvider.get(), settingsProvider.get(),
                alarmProvider.get(), recorderProvider.get(), playerStateProvider.get(),
                clockProvider.get(), notifierProvider.get(), preferencesProvider.get(),
                analyticsProvider.get(), serviceConfigProvider.get());
    }
}
