package com.cyrirel.sleep.presentation.sections.booster.service

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import com.cyrirel.sleep.core.feature.voice.RecordingSource
import com.cyrirel.sleep.meditation.models.SleepSound
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Link from a screen to the running [BoosterService]: binds while the screen is started
 * and forwards the player commands to the service's [BoosterServiceController].
 */
class BoostServiceConnectionImpl(private val activity: AppCompatActivity) : BoosterPlayer, ServiceConnection {

    private val controllerSubject = BehaviorSubject.create<BoosterServiceController>()
    private var controller: BoosterServiceController? = null
    private var bound = false

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        bound = activity.bindService(BoosterIntents.createIntent(activity), this, Context.BIND_AUTO_CREATE)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        if (bound) {
            activity.unbindService(this)
            bound = false
        }
        controller = null
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        val service = (binder as? BoosterService.ServiceBinder)?.getService() ?: return
        controller = service.boosterServiceManager
        controllerSubject.onNext(service.boosterServiceManager)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        controller = null
    }

    override fun prepare() {
        ContextCompat.startForegroundService(activity, BoosterIntents.createStartIntent(activity))
    }

    override fun play() {
        controller?.playService()
    }

    override fun pause() {
        controller?.pauseService()
    }

    // the stored booster settings changed: apply them to the running session
    override fun reset() {
        controller?.run {
            finishCustomize()
            observeBreathingChanges()
            observeMeditationChanges()
            observeDurationChanges()
        }
    }

    override fun stop() {
        controller?.stopPlayback()
    }

    override fun release() {
        controller?.stopService()
    }

    // selects the step at the given position
    override fun setVolume(volume: Int) {
        controller?.selectStep(volume)
    }

    // sets the calming-sound timer, in milliseconds
    override fun seekTo(position: Long) {
        controller?.updateCalmingDuration(position)
    }

    override fun mute() {
        controller?.updateBreathingDuration()
    }

    override fun unmute() {
        controller?.observeBreathingChanges()
    }

    override fun selectSound(sound: SleepSound) {
        controller?.updateCalmingSound(sound)
    }

    override fun getPlayerData(): Single<RecordingSource> =
        controllerSubject.firstOrError().map { it.voiceTracker }

    // another meditation
    override fun skipNext() {
        controller?.observeMeditationStart()
    }

    // another calming sound
    override fun skipPrevious() {
        controller?.observeCalmingSoundStart()
    }

    override fun fastForward() {
        controller?.resumeService()
    }

    override fun rewind() {
        controller?.loadStateOnStart()
    }

    override fun getState(): Flowable<BoosterServiceState> =
        controllerSubject.toFlowable(BackpressureStrategy.LATEST)
            .switchMap { it.stateStream }
}
