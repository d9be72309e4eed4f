/*
 * Wires the audio service: an ExoPlayer-backed audio player, a media session and connector, a
 * notification factory, a voice recorder, and the controller that combines them. The ExoPlayer and
 * the media session are screen-scoped, so players and connectors built within one component wrap
 * the same instances. The other providers are unscoped and are rebuilt on each injection.
 */
package com.cyrirel.sleep.di.module

import android.content.Context
import android.media.AudioManager
import android.support.v4.media.session.MediaSessionCompat
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.factory.screen.report.DelayedSendVoiceStats
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider
import com.cyrirel.sleep.factory.screen.report.RefreshMeditationUseCase
import com.cyrirel.sleep.factory.screen.report.RefreshSoundUseCase
import com.cyrirel.sleep.core.feature.sounds.SoundRequestAction
import com.cyrirel.sleep.timer.engine.PhaseCalculator
import com.cyrirel.sleep.timer.engine.TimerStateMachine
import com.cyrirel.sleep.core.feature.voice.RecordingSource
import com.cyrirel.sleep.core.feature.voice.VoiceRecorder
import com.cyrirel.sleep.di.app.AudioPlayer
import com.cyrirel.sleep.di.app.RxAnimator
import com.cyrirel.sleep.player.audio.AudioFocusManager
import com.cyrirel.sleep.player.audio.ExoAudioPlayer
import com.cyrirel.sleep.player.audio.MediaSourceFactory
import com.cyrirel.sleep.player.audio.StateMapper
import com.cyrirel.sleep.media.mapping.MediaSourceMapper
import com.cyrirel.sleep.presentation.sections.booster.RitualAnalytics
import com.cyrirel.sleep.presentation.sections.booster.audio.AudioRecorder
import com.cyrirel.sleep.presentation.sections.booster.audio.ClockedAudioWriterFactory
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterNotificationFactory
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceController
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterServiceState
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterStateReducer
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.common.PermissionChecker
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.cyrirel.sleep.di.component.ScreenScope
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Suppress("UNUSED")
@Module
class ServiceModule(private val appContext: Context) {

    /**
     * Each call makes a new ExoAudioPlayer and a new focus manager around the single
     * service-qualified ExoPlayer.
     */
    @Provides
    fun createAudioPlayer(
        @Named("service") exoPlayer: SimpleExoPlayer, stateMapper: StateMapper,
        rxAnimator: RxAnimator, mediaSourceFactory: MediaSourceFactory
    ): AudioPlayer {
        // getSystemService returns a plain object, so the cast is needed to reach AudioManager.
        val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Audio focus is requested for the music stream.
        val audioFocusManager = AudioFocusManager(audioManager, AudioManager.STREAM_MUSIC)
        return ExoAudioPlayer(exoPlayer, audioFocusManager, mediaSourceFactory, stateMapper, rxAnimator, false).apply {
            // Repeat is switched on before the player is handed out.
            setRepeatMode(true)
            // Logs the wrapped ExoPlayer at debug level.
            timber.log.Timber.d("exoplayer = $exoPlayer")
        }
    }

    /**
     * This provider is screen-scoped and qualified, so one ExoPlayer exists per component, and it
     * is the one passed to createAudioPlayer.
     */
    @Provides
    @ScreenScope
    @Named("service")
    fun createExoPlayer(
        trackSelector: com.google.android.exoplayer2.trackselection.TrackSelector,
        bandwidthMeter: com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
    ): SimpleExoPlayer {
        // The injected track selector and bandwidth meter are set on the builder before build()
        // creates the player.
        return SimpleExoPlayer.Builder(appContext).apply {
            setTrackSelector(trackSelector)
            setBandwidthMeter(bandwidthMeter)
        }.build()

    }

    /**
     * This provider is screen-scoped, so one session exists per component. The string is the
     * session's tag.
     */
    @Provides
    @ScreenScope
    fun createMediaSession(): MediaSessionCompat {
        return MediaSessionCompat(appContext, "AudioService")
    }

    /**
     * This provider is unscoped, so each injection gets a new connector on the same scoped
     * session.
     */
    @Provides
    fun createMediaSessionConnector(mediaSessionCompat: MediaSessionCompat): MediaSessionConnector {
        return MediaSessionConnector(mediaSessionCompat)
    }

    @Provides
    fun createBoosterNotifier(factory: NotificationChannelsHelper): BoosterNotificationFactory =
        BoosterNotificationFactory(appContext, factory)

    /**
     * Uses the injected Context rather than appContext. The writer factory is built with the
     * injected clock, and the recorder is paired with the calendar repository.
     */
    @Provides
    fun createVoiceTracker(
        context: Context,
        clock: org.threeten.bp.Clock,
        voiceTrackingRepository: CalendarRepository
    ): RecordingSource = VoiceRecorder(
        voiceTrackingRepository,
        AudioRecorder(context, ClockedAudioWriterFactory(context, clock))
    )

    /**
     * Each injection gets a fresh state holder, reducer, timer and focus manager, combined with
     * the injected collaborators.
     */
    @Provides
    fun createBoosterService(
        getBoosterDataUseCase: HomeDataProvider,
        mapper: MediaSourceMapper,
        boosterAnalytics: RitualAnalytics,
        preCacheMediaUseCase: SoundRequestAction,
        audioPlayer: AudioPlayer,
        voiceTracker: RecordingSource,
        preferences: SettingsStore,
        sendVoiceStatsUseCase: DelayedSendVoiceStats,
        timeProvider: TimeProvider,
        refreshCalmingSoundUseCase: RefreshSoundUseCase,
        refreshMeditationUseCase: RefreshMeditationUseCase,
        sleepRepository: SleepRecordRepository,
        permissionChecker: PermissionChecker
    ): BoosterServiceController {
        // This focus manager is separate from the audio player's, although both target the music
        // stream.
        val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioFocusManager = AudioFocusManager(audioManager, AudioManager.STREAM_MUSIC)
        // Each controller starts from Idle in its own holder.
        val stateHolder = StateHolder<BoosterServiceState>(BoosterServiceState.Idle)
        val reducer = BoosterStateReducer()
        // The timer receives the UI and computation schedulers and a new PhaseCalculator.
        val machine = TimerStateMachine(Schedulers.ui(), Schedulers.computation(), PhaseCalculator())
        return BoosterServiceController(
            stateHolder, getBoosterDataUseCase, mapper, reducer, boosterAnalytics,
            machine, preCacheMediaUseCase, audioPlayer, audioFocusManager, voiceTracker,
            preferences, sendVoiceStatsUseCase, timeProvider,
            refreshCalmingSoundUseCase, refreshMeditationUseCase, sleepRepository, permissionChecker
        )
    }

}
