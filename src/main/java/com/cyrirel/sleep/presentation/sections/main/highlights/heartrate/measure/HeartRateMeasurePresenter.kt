/*
 * Runs a heart-rate measuring screen as a state machine built on Rx chains. View events and the
 * shared stateSubject feed many subscriptions that update the view and schedule the next
 * MeasureState, and every change goes through emitStateAfterDelay. The usual path is
 * PlaceFingerState, then IdleState once a finger is found, then MeasuringState ticking each
 * second, then ReadyState, then FinishedState, after which the bpm is saved. bpmSubject holds the
 * latest reading and drives the rate display.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure

import com.cyrirel.sleep.rx.requireValue
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.data.repository.HeartRate
import com.cyrirel.sleep.data.repository.HeartRateRepository
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.OffsetDateTime
import java.util.concurrent.TimeUnit

class HeartRateMeasurePresenter(
    val stateSubject: BehaviorSubject<MeasureState>,
    val bpmSubject: BehaviorSubject<Int>,
    private val source: HeartRateSource,
    private val preferences: SettingsStore,
    private val heartRateRepository: HeartRateRepository,
    private val timeProvider: TimeProvider
) : BasePresenter<HeartRateMeasureView>() {

    /**
     * The single outstanding delayed state emission; each emitStateAfterDelay call disposes it and
     * replaces it, so only the newest transition survives.
     */
    private var pendingDisposable: Disposable? = null

    fun bind(view: HeartRateMeasureView) {
        super.attachView(view)

        // Shared so that the many chains below subscribe to view.events() only once.
        val events: Observable<MeasureEvent> = view.events().share()
        // Equal consecutive states are dropped, but MeasuringState copies with a different
        // timePassed still pass, which keeps the tick loop going.
        val states: Observable<MeasureState> = stateSubject.distinctUntilChanged()

        val fingerEvents = events.ofType(MeasureEvent.FingerEvent::class.java)
            .distinctUntilChanged()
            .share()

        //start guide timer only if fingerEvent that finger is not found occured and current state is not ready
        val fingerStates = fingerEvents.filter { !it.exists }
            .concatMap {
                // take(1) on the BehaviorSubject reads the current state at the moment the finger
                // was lost; concatMap keeps these lookups in event order.
                stateSubject.take(1)
            }
            .filter { it !is MeasureState.ReadyState }
            .filter { it !is MeasureState.FinishedState }
            .observeOn(AppSchedulers.mainThread())
            .doOnNext(StartTimerConsumer(view)) //start guide timer
            .share()

        disposables.addAll(

            //init screne
            events.filter { it is MeasureEvent.ScreenVisibilityEvent && !it.started }
                .observeOn(AppSchedulers.mainThread())
                .subscribe {
                    // A visibility event with started false resets the screen to the guide and
                    // empties the progress bar.
                    emitStateAfterDelay(MeasureState.PlaceFingerState(true), 0)
                    view.animateProgress(0f, 0L)
                },

            fingerStates
                .take(1)
                .subscribe {
                    // The first finger loss shows the guide immediately.
                    emitStateAfterDelay(MeasureState.PlaceFingerState(true), 0)
                },

            fingerStates
                .skip(1)
                .doOnNext {
                    // Later losses hide the guide at first; switchMap restarts the 3000 ms timer
                    // on each new loss, so only the latest one counts.
                    emitStateAfterDelay(MeasureState.PlaceFingerState(false), 0)
                }
                .switchMap {
                    Observable.timer(3000, TimeUnit.MILLISECONDS, AppSchedulers.ui())
                }
                .observeOn(AppSchedulers.mainThread())
                .filter {
                    // The guide comes back only if the state is still a guide-less
                    // PlaceFingerState; if the finger returned and the state moved on, the timer
                    // does nothing.
                    val state = stateSubject.value
                    state is MeasureState.PlaceFingerState && !state.showGuide
                }
                .subscribe {
                    emitStateAfterDelay(MeasureState.PlaceFingerState(true), 0)
                },

            //FingerEvent
            fingerEvents.filter { it.exists }
                .subscribe { emitStateAfterDelay(MeasureState.IdleState, 1000) },


            //BpmEvent
            events.observeOn(AppSchedulers.ui())
                .filter { it is MeasureEvent.BpmEvent }
                .toFlowable(BackpressureStrategy.LATEST)
                .filter {
                    // Readings are kept only while idle or measuring; LATEST drops older readings
                    // if the main thread falls behind.
                    val state = stateSubject.value
                    state is MeasureState.MeasuringState || state is MeasureState.IdleState
                }
                .map { (it as MeasureEvent.BpmEvent).bpm }
                .observeOn(AppSchedulers.mainThread())
                .subscribe { bpmSubject.onNext(it) }
            ,

            //bpmSubject
            bpmSubject.distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .subscribe { view.showRate(it) },


            //UI updates
            states
                .map { it is MeasureState.PlaceFingerState }
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .subscribe {
                    // Runs whenever the state moves into or out of PlaceFingerState; the button
                    // stays disabled while a finger is being placed.
                    view.showMeasureResult()
                    view.setButtonEnabled(!it)
                },

            states
                .map {
                    it is MeasureState.PlaceFingerState && it.showGuide
                }
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .subscribe { view.setGuideVisible(it) },

            states
                .filter { it is MeasureState.IdleState }
                .observeOn(AppSchedulers.mainThread())
                .subscribe {
                    // Idle animates progress to 10 over 4000 ms and, after the same 4000 ms,
                    // starts measuring at timePassed 0.
                    val progress = 10f
                    val time = 4000L
                    view.animateProgress(progress, time)
                    emitStateAfterDelay(MeasureState.MeasuringState(0), time)
                },

            states
                .filter { it is MeasureState.MeasuringState }
                .map { it as MeasureState.MeasuringState }
                .map {
                    // Each tick schedules the next one 1000 ms later. For example, 0, 1000, …
                    // 14000 is reached 14 s after measuring starts, and one more second gives the
                    // result, matching the 15000 ms progress animation. The result is ReadyState
                    // if a bpm above 0 was seen; otherwise IdleState restarts the cycle.
                    when {
                        it.timePassed >= 14000L -> {
                            if (bpmSubject.requireValue() > 0) MeasureState.ReadyState else MeasureState.IdleState
                        }
                        else -> it.copy(timePassed = it.timePassed + 1000)
                    }
                }
                .observeOn(AppSchedulers.mainThread())
                .subscribe {
                    emitStateAfterDelay(it, 1000L)
                },

            states
                .map { it is MeasureState.MeasuringState }
                .distinctUntilChanged()
                .filter { it }
                .observeOn(AppSchedulers.mainThread())
                .subscribe { view.animateProgress(100f, 15000L) },

            //filter ready state
            states
                .filter { it is MeasureState.ReadyState }
                .observeOn(AppSchedulers.mainThread())
                .subscribe {
                    // Ready lasts 1500 ms before the result is saved.
                    emitStateAfterDelay(MeasureState.FinishedState, 1500L)
                },

            states
                .filter { it is MeasureState.FinishedState }
                .map { bpmSubject.requireValue() }
                .flatMapSingle {
                    // The timestamp comes from the injected clock; the save runs on io and then
                    // passes the bpm on to BpmConsumer. An error ends this chain and is logged.
                    val time = OffsetDateTime.now(timeProvider.clock)
                    heartRateRepository.saveHeartRate(HeartRate(time, it))
                        .subscribeOn(AppSchedulers.io())
                        .andThen(Single.just(it))
                }
                .observeOn(AppSchedulers.mainThread())
                .subscribe(BpmConsumer(view), ErrorLogConsumer),
            states
                .map { it is MeasureState.IdleState || it is MeasureState.MeasuringState }
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .subscribe { view.setLoading(it) },

            //update ui
            states
                .observeOn(AppSchedulers.mainThread())
                .subscribe {
                    // Every distinct state is rendered, whichever transition produced it.
                    view.renderState(it)
                }
        )

        // One-second delay on the ui scheduler, used for the measuring reset below.
        val uiDelay = Single.timer(1000L, TimeUnit.MILLISECONDS, AppSchedulers.ui())
            .observeOn(AppSchedulers.mainThread())

        // Onboarding always resets the measure. Other sources reset it only while
        // hrInstructionCount is below 3, and the count rises only when the timer fires.
        if (source == HeartRateSource.ONBOARDING) {
            disposables.add(
                uiDelay.subscribe({ view.resetMeasure() }, {})
            )
        } else {
            if (preferences.hrInstructionCount < 3) {
                disposables.add(
                    uiDelay.subscribe({
                        view.resetMeasure()
                        preferences.hrInstructionCount += 1
                    }, {})
                )
            }
        }

    }

    override fun detachView() {
        super.detachView()
        // Cancels a delayed transition so it cannot emit after the view is gone.
        pendingDisposable?.dispose()
    }

    // Cancels any pending state change and emits the given state after the delay
    private fun emitStateAfterDelay(state: MeasureState, delay: Long) {
        // A delay of 0 still hops to the main thread through observeOn, so the new state arrives
        // asynchronously; errors are ignored.
        pendingDisposable?.dispose()
        pendingDisposable = (
            when (delay) {
                0L -> Single.just(state)
                else -> Single.timer(delay, TimeUnit.MILLISECONDS, AppSchedulers.ui())
                    .map(
                        ConstantStateMapper(
                            state
                        )
                    )
            }
            )
            .observeOn(AppSchedulers.mainThread())
            .subscribe(stateSubject::onNext, {})
    }

    /**
     * Restarts the progress bar from 0 over 1000 ms when a finger loss is accepted.
     */
    private class StartTimerConsumer(private val view: HeartRateMeasureView) : Consumer<MeasureState> {
        override fun accept(t: MeasureState?) {
            view.animateProgress(0f, 1000L)
        }
    }

    private object FinishedFilter : Predicate<MeasureState> {
        override fun test(t: MeasureState): Boolean = t is MeasureState.FinishedState
    }

    private object NotFinishedFilter : Predicate<MeasureState> {
        override fun test(t: MeasureState): Boolean = t !is MeasureState.FinishedState
    }

    /**
     * Logs failures from the save chain through Timber.
     */
    private object ErrorLogConsumer : Consumer<Throwable> {
        override fun accept(t: Throwable?) {
            timber.log.Timber.e(t)
        }
    }

    /**
     * Ignores the timer's tick value and returns the fixed state.
     */
    private class ConstantStateMapper(private val state: MeasureState) : Function<Long, MeasureState> {
        override fun apply(t: Long): MeasureState = state
    }

    /**
     * Shows the bpm once it has been saved.
     */
    private class BpmConsumer(private val view: HeartRateMeasureView) : Consumer<Int> {
        override fun accept(t: Int) {
            view.showBpm(t)
        }
    }
}
