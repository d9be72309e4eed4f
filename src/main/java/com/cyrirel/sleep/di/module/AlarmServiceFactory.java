/*
 * Builds an AlarmServicePresenter through AlarmServiceModule.provideAlarmServicePresenter. Its
 * eleven inputs are the alarm state use case, audio player, media source mapper, Long ticker
 * stream, alarm analytics, sleep repository, settings sync action, interstitial ad manager,
 * delayed voice stats sender, sound tracker and sleep record repository.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.app.AudioPlayer;
import com.cyrirel.sleep.media.mapping.MediaSourceMapper;
import com.cyrirel.sleep.ads.interstitial.provider.InterstitialAdManager;
import com.cyrirel.sleep.data.repository.SleepRecordRepository;
import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.core.feature.AlarmStateUseCase;
import com.cyrirel.sleep.core.feature.SettingsSyncAction;
import com.cyrirel.sleep.domain.usecase.SoundTracker;
import com.cyrirel.sleep.factory.screen.report.DelayedSendVoiceStats;
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmAnalytics;
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmServicePresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmServiceFactory implements Provider {
    public static AlarmServicePresenter create(AlarmServiceModule module, AlarmStateUseCase alarmStateUseCase,
                                               AudioPlayer audioPlayer, MediaSourceMapper mediaSourceMapper,
                                               io.reactivex.Flowable<Long> ticker, AlarmAnalytics analytics,
                                               SleepRepository sleepRepository, SettingsSyncAction syncAction,
                                               InterstitialAdManager adManager, DelayedSendVoiceStats delayedSend,
                                               SoundTracker soundTracking, SleepRecordRepository repository) {
        // All eleven arguments are forwarded in the order this method receives them after the
        // module. Adding or reordering a module parameter means changing this call and the create
        // signature together.
        AlarmServicePresenter presenter = module
                .provideAlarmServicePresenter(alarmStateUseCase, audioPlayer, mediaSourceMapper,
                        ticker, analytics, sleepRepository, syncAction, adManager,
                        delayedSend, soundTracking, repository);
        // A null presenter from the module stops here as a NullPointerException.
        Preconditions.checkNotNullFromProvides(presenter);

        return presenter;
    }
}
