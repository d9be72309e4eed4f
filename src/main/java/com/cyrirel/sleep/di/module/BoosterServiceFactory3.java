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

public final class BoosterServiceFactory3 implements f.a.a {
    private final ServiceModule appModule;
    private final f.a.a<HomeDataProvider> sessionProvider;
    private final f.a.a<MediaSourceMapper> statsProvider;
    private final f.a.a<RitualAnalytics> boosterPresenterProvider;
    private final f.a.a<SoundRequestAction> wakeUpProvider;
    private final f.a.a<AudioPlayer> settingsProvider;
    private final f.a.a<RecordingSource> alarmProvider;
    private final f.a.a<SettingsStore> recorderProvider;
    private final f.a.a<DelayedSendVoiceStats> playerStateProvider;
    private final f.a.a<TimeProvider> clockProvider;
    private final f.a.a<RefreshSoundUseCase> notifierProvider;
    private final f.a.a<RefreshMeditationUseCase> preferencesProvider;
    private final f.a.a<SleepRecordRepository> analyticsProvider;
    private final f.a.a<PermissionChecker> serviceConfigProvider;

    public BoosterServiceFactory3(ServiceModule appModule, f.a.a<HomeDataProvider> sessionProvider,
            f.a.a<MediaSourceMapper> statsProvider,
            f.a.a<RitualAnalytics> boosterPresenterProvider,
            f.a.a<SoundRequestAction> wakeUpProvider, f.a.a<AudioPlayer> settingsProvider,
            f.a.a<RecordingSource> alarmProvider,
            f.a.a<SettingsStore> recorderProvider,
            f.a.a<DelayedSendVoiceStats> playerStateProvider,
            f.a.a<TimeProvider> clockProvider, f.a.a<RefreshSoundUseCase> notifierProvider,
            f.a.a<RefreshMeditationUseCase> preferencesProvider,
            f.a.a<SleepRecordRepository> analyticsProvider,
            f.a.a<PermissionChecker> serviceConfigProvider) {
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

    public static BoosterServiceFactory3 create(ServiceModule appModule,
            f.a.a<HomeDataProvider> sessionProvider,
            f.a.a<MediaSourceMapper> statsProvider,
            f.a.a<RitualAnalytics> boosterPresenterProvider,
            f.a.a<SoundRequestAction> wakeUpProvider,
            f.a.a<AudioPlayer> settingsProvider,
            f.a.a<RecordingSource> alarmProvider,
            f.a.a<SettingsStore> recorderProvider,
            f.a.a<DelayedSendVoiceStats> playerStateProvider,
            f.a.a<TimeProvider> clockProvider, f.a.a<RefreshSoundUseCase> notifierProvider,
            f.a.a<RefreshMeditationUseCase> preferencesProvider,
            f.a.a<SleepRecordRepository> analyticsProvider,
            f.a.a<PermissionChecker> serviceConfigProvider) {
        return new BoosterServiceFactory3(appModule, sessionProvider, statsProvider,
                boosterPresenterProvider, wakeUpProvider, settingsProvider, alarmProvider,
                recorderProvider, playerStateProvider, clockProvider, notifierProvider,
                preferencesProvider, analyticsProvider, serviceConfigProvider);
    }

    public static BoosterServiceController provideBoosterService(ServiceModule instance,
            HomeDataProvider sessionProvider,
            MediaSourceMapper statsProvider, RitualAnalytics boosterPresenterProvider,
            SoundRequestAction wakeUpProvider, AudioPlayer settingsProvider,
            RecordingSource alarmProvider, SettingsStore recorderProvider,
            DelayedSendVoiceStats playerStateProvider, TimeProvider clockProvider,
            RefreshSoundUseCase notifierProvider, RefreshMeditationUseCase preferencesProvider,
            SleepRecordRepository analyticsProvider, PermissionChecker serviceConfigProvider) {
        BoosterServiceController controller = instance
                .createBoosterService(sessionProvider, statsProvider, boosterPresenterProvider,
                        wakeUpProvider, settingsProvider, alarmProvider, recorderProvider,
                        playerStateProvider, clockProvider, notifierProvider, preferencesProvider,
                        analyticsProvider, serviceConfigProvider);
        c.a.b_2.c(controller);
        return controller;
    }

    @Override
    public BoosterServiceController get() {
        return provideBoosterService(appModule, sessionProvider.get(), statsProvider.get(),
                boosterPresenterProvider.get(), wakeUpProvider.get(), settingsProvider.get(),
                alarmProvider.get(), recorderProvider.get(), playerStateProvider.get(),
                clockProvider.get(), notifierProvider.get(), preferencesProvider.get(),
                analyticsProvider.get(), serviceConfigProvider.get());
    }
}
