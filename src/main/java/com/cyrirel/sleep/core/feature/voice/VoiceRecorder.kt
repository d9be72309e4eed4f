/*
 * Implements RecordingSource on top of an AudioRecorder. start installs a fresh SoundLevelMeter
 * and publishes RecordingState; stop stops the recorder and publishes StoppedState; level
 * listeners are passed straight through. Each file the recorder finishes is handled on the io
 * scheduler: records with a duration under 6,000 are deleted, and the others are saved through
 * saveDateNote. State is held in a BehaviorSubject, so a new observer gets the latest state at
 * once.
 */
package com.cyrirel.sleep.core.feature.voice

import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.voicerecord.SaveVoiceRecordRequest
import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import java.io.File

class VoiceRecorder(
    private val voiceTrackingRepository: CalendarRepository,
    private val audioRecorder: AudioRecorder
) : RecordingSource {

    private val stateSubject = BehaviorSubject.createDefault<TrackerState>(TrackerState.StoppedState)

    init {
        // Registered once at construction. Each event becomes its own fire-and-forget chain,
        // subscribed with a no-op completion and stack-trace printing on error.
        audioRecorder.setFileFinishedListener { event: RecorderEvent ->
            Single.just(event)
                    .subscribeOn(AppSchedulers.io())
                    .filter(FileFinishedFilter)
                    .map(FileFinishedCaster)
                    .flatMapCompletable {
                        val record = it.record
                        // A null duration counts as 0, so that record is deleted; for example,
                        // 5,999 is deleted and 6,000 is saved.
                        if ((record.duration ?: 0L) < 6000L) {
                            File(record.path).delete()
                            Completable.complete()
                        } else {
                            // start must be non-null here; a null start throws inside
                            // flatMapCompletable, and the error ends in ErrorPrinter.
                            voiceTrackingRepository.saveDateNote(
                                    SaveVoiceRecordRequest(
                                            record.start!!,
                                            File(record.path),
                                            record.duration!!,
                                            record.histogramInterval,
                                            record.histogramLevels
                                    )
                            )
                        }
                    }
                    .subscribe(EmptyAction, ErrorPrinter)
        }
    }

    override fun setLevelListener(listener: ((event: Float, levelMeter: LevelMeter) -> Unit)?) {
        audioRecorder.setLevelListener(listener)
    }

    override fun getState(): Flowable<TrackerState> {
        // LATEST keeps only the newest state for a slow consumer.
        return stateSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun start() {
        // A new meter for each start discards the averages from the previous session.
        audioRecorder.setLevelCalculator(SoundLevelMeter())
        stateSubject.onNext(TrackerState.RecordingState)
    }

    override fun stop() {
        audioRecorder.stop()
        stateSubject.onNext(TrackerState.StoppedState)
    }

    /**
     * This cast runs only after FileFinishedFilter has passed the event, so it cannot fail.
     */
    private object FileFinishedCaster : Function<RecorderEvent, RecorderEvent.FileFinishedEvent> {
        override fun apply(it: RecorderEvent): RecorderEvent.FileFinishedEvent {
            return it as RecorderEvent.FileFinishedEvent
        }
    }

    private object FileFinishedFilter : Predicate<RecorderEvent> {
        override fun test(it: RecorderEvent): Boolean {
            return it is RecorderEvent.FileFinishedEvent
        }
    }

    private object EmptyAction : Action {
        override fun run() {
            //empty
        }
    }

    private object ErrorPrinter : Consumer<Throwable> {
        override fun accept(e: Throwable) {
            e.printStackTrace()
        }
    }

}
