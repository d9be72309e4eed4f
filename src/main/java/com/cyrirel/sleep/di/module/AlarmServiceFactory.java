/*
 * Assembles an AlarmServicePresenter from eleven dependencies: the alarm state use case, an audio
 * player, a media source mapper, a Flowable<Long> ticker, alarm analytics, two repositories, a
 * settings sync action, the interstitial ad manager, a delayed voice-stats sender and a sound
 * playback listener. get() asks every provider on each call and hands the values, with the module,
 * to the static create. create calls AlarmServiceModule.provideAlarmServicePresenter and rejects a
 * null result. Callers that already hold the eleven values can call create directly and skip the
 * providers.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.app.AudioPlayer;
import com.cyrirel.sleep.media.mapping.MediaSourceMapper;
import com.cyrirel.sleep.ads.interstitial.provider.InterstitialAdManager;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.core.feature.AlarmStateUseCase;
import com.cyrirel.sleep.core.feature.SettingsSyncAction;
import com.cyrirel.sleep.core.feature.SoundPlaybackListener;
import com.cyrirel.sleep.factory.screen.report.DelayedSendVoiceStats;
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmAnalytics;
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmServicePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmServiceFactory implements Provider {
    /**
     * Module instance whose provideAlarmServicePresenter builds the presenter; it is held
     * directly, not behind a provider.
     */
    private final AlarmServiceModule module;
    private final Provider<AlarmStateUseCase> alarmStateUseCaseProvider;
    private final Provider<AudioPlayer> audioPlayerProvider;
    private final Provider<MediaSourceMapper> mediaSourceMapperProvider;
    /**
     * The ticker stream is only passed through; this class never subscribes to it.
     */
    private final Provider<io.reactivex.Flowable<Long>> tickerProvider;
    private final Provider<AlarmAnalytics> analyticsProvider;
    /**
     * SleepRepository here and SleepRecordRepository below are distinct types, so swapping them in
     * the module call is a compile error rather than a silent mix-up.
     */
    private final Provider<SleepRepository> sleepRepositoryProvider;
    private final Provider<SettingsSyncAction> syncActionProvider;
    private final Provider<InterstitialAdManager> adManagerProvider;
    private final Provider<DelayedSendVoiceStats> delayedSendProvider;
    private final Provider<SoundPlaybackListener> soundTrackingProvider;
    private final Provider<SleepRecordRepository> repositoryProvider;

    /**
     * Only stores the providers; none of them is asked for a value until get() runs.
     */
    public AlarmServiceFactory(AlarmServiceModule module, Provider<AlarmStateUseCase> alarmStateUseCaseProvider,
                               Provider<AudioPlayer> audioPlayerProvider,
                               Provider<MediaSourceMapper> mediaSourceMapperProvider,
                               Provider<io.reactivex.Flowable<Long>> tickerProvider,
                               Provider<AlarmAnalytics> analyticsProvider,
                               Provider<SleepRepository> sleepRepositoryProvider,
                               Provider<SettingsSyncAction> syncActionProvider,
                               Provider<InterstitialAdManager> adManagerProvider,
                               Provider<DelayedSendVoiceStats> delayedSendProvider,
                               Provider<SoundPlaybackListener> soundTrackingProvider,
                               Provider<SleepRecordRepository> repositoryProvider) {
        this.module = module;
        this.alarmStateUseCaseProvider = alarmStateUseCaseProvider;
        this.audioPlayerProvider = audioPlayerProvider;
        this.mediaSourceMapperProvider = mediaSourceMapperProvider;
        this.tickerProvider = tickerProvider;
        this.analyticsProvider = analyticsProvider;
        this.sleepRepositoryProvider = sleepRepositoryProvider;
        this.syncActionProvider = syncActionProvider;
        this.adManagerProvider = adManagerProvider;
        this.delayedSendProvider = delayedSendProvider;
        this.soundTrackingProvider = soundTrackingProvider;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AlarmServicePresenter get() {
        // The eleven get() calls run left to right in declaration order. If the fifth one
        // (analytics) throws, the remaining six are never requested and no presenter is built.
        return create(module, alarmStateUseCaseProvider.get(), audioPlayerProvider.get(),
                mediaSourceMapperProvider.get(), tickerProvider.get(), analyticsProvider.get(),
                sleepRepositoryProvider.get(), syncActionProvider.get(), adManagerProvider.get(),
                delayedSendProvider.get(), soundTrackingProvider.get(), repositoryProvider.get());
    }

    /**
     * Parameter order mirrors provideAlarmServicePresenter. A new dependency needs a field, a
     * constructor parameter, a get() argument and a parameter here, each in the same position.
     */
    public static AlarmServicePresenter create(AlarmServiceModule module, AlarmStateUseCase alarmStateUseCase,
                                               AudioPlayer audioPlayer, MediaSourceMapper mediaSourceMapper,
                                               io.reactivex.Flowable<Long> ticker, AlarmAnalytics analytics,
                                               SleepRepository sleepRepository, SettingsSyncAction syncAction,
                                               InterstitialAdManager adManager, DelayedSendVoiceStats delayedSend,
                                               SoundPlaybackListener soundTracking, SleepRecordRepository repository) {
        AlarmServicePresenter presenter = module
                .provideAlarmServicePresenter(alarmStateUseCase, audioPlayer, mediaSourceMapper,
                        ticker, analytics, sleepRepository, syncAction, adManager,
                        delayedSend, soundTracking, repository);
        // Null from the module throws NullPointerException here, so the caller never receives a
        // missing presenter.
        Preconditions.checkNotNullFromProvides(presenter);

        return presenter;
    }
}
