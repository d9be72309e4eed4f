/*
 * Supplies the alarm service's presenter and notification builder to Dagger. The presenter
 * receives its injected collaborators, plus a state holder and timeout provider that are created
 * on the spot. Two qualifiers pick specific bindings: the audio player named "alarm" and the
 * interstitial manager named "AlarmStopInterstitial". Neither method is scoped, so each injection
 * builds new objects.
 */
package com.cyrirel.sleep.di.module

import android.content.Context
import com.cyrirel.sleep.core.feature.AlarmStateUseCase
import com.cyrirel.sleep.core.feature.SettingsSyncAction
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.di.app.AudioPlayer
import com.cyrirel.sleep.factory.screen.report.DelayedSendVoiceStats
import com.cyrirel.sleep.media.mapping.MediaSourceMapper
import com.cyrirel.sleep.ads.interstitial.provider.InterstitialAdManager
import com.cyrirel.sleep.core.feature.SoundPlaybackListener
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmAnalytics
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmNotificationBuilder
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmServicePresenter
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmServiceState
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.AlarmTimeoutProvider
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper
import com.cyrirel.sleep.ui.base.StateHolder
import dagger.Module
import dagger.Provides
import io.reactivex.Flowable
import javax.inject.Named

@Module
class AlarmServiceModule {

    /**
     * Keeps generic parameter types such as Flowable<Long> exactly as written in the generated JVM
     * signature, so Dagger looks up the same key that the binding was declared with.
     */
    @JvmSuppressWildcards
    @Provides
    fun provideAlarmServicePresenter(
        getAlarmServiceDataUseCase: AlarmStateUseCase,
        @Named("alarm")
        audioPlayer: AudioPlayer,
        audioSourceMapper: MediaSourceMapper,
        timeTicker: Flowable<Long>,
        alarmServiceAnalytics: AlarmAnalytics,
        alarmRepository: SleepRepository,
        handleSoundsChanges: SettingsSyncAction,
        @Named("AlarmStopInterstitial")
        adLoader: InterstitialAdManager,
        sendVoiceStatsUseCase: DelayedSendVoiceStats,
        ritualCompleteAnalytics: SoundPlaybackListener,
        sleepRepository: SleepRecordRepository
    ): AlarmServicePresenter {
        // The StateHolder starting at InactiveState and AlarmTimeoutProvider(false) are created
        // here rather than injected. Every presenter therefore begins with its own inactive state
        // and never shares that state with another instance.
        return AlarmServicePresenter(
            getAlarmServiceDataUseCase,
            audioPlayer,
            audioSourceMapper,
            StateHolder(AlarmServiceState.InactiveState),
            timeTicker,
            AlarmTimeoutProvider(false),
            alarmServiceAnalytics,
            alarmRepository,
            handleSoundsChanges,
            adLoader,
            sendVoiceStatsUseCase,
            ritualCompleteAnalytics,
            sleepRepository
        )
    }

    /**
     * Passes the NotificationChannelsHelper, under the parameter name factory, together with the
     * context. A new builder is made for each request.
     */
    @Provides
    fun provideAlarmServiceFactory(
        context: Context,
        factory: NotificationChannelsHelper
    ): AlarmNotificationBuilder {
        return AlarmNotificationBuilder(
            context,
            factory
        )
    }

}
