/*
 * Drives the set-alarm screen with RxJava, keeping the current AlarmState in one BehaviorSubject.
 * Each view event reads the latest state, derives a new one and pushes it back. On attach, the
 * init signal loads the profile, sounds and alarms in parallel, caches them in dataSubject, builds
 * the first state from params and the clock, and sets the view's time. Edits to time, days, melody
 * and smart alarm, plus a 10-second timer, all flow through stateSubject, and its distinct values
 * are rendered on the main thread. Save turns the state into a SaveAlarmRequest for
 * SaveAlarmUseCase. Delete removes the stored record and reschedules the next alarm.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm

import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.factory.screen.session.SaveAlarmUseCase
import com.cyrirel.sleep.ritual.SaveAlarmRequest
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.util.localTime
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Function3
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.temporal.ChronoUnit
import java.util.concurrent.TimeUnit

class SetAlarmPresenter(
    params: Params,
    private val userRepository: SleepProfileRepository,
    private val soundsRepository: SleepStatsRepository,
    private val alarmRepository: SleepRepository,
    private val setAlarmAnalytics: SetAlarmAnalytics,
    private val timeProvider: TimeProvider,
    private val saveAlarmUseCase: SaveAlarmUseCase,
    private val preferences: SettingsStore
) : BasePresenter<SetAlarmView>() {

    /**
     * Only this class can reassign it; the first state is built from it once the loaded data
     * arrives.
     */
    var params: Params = params
        private set

    /**
     * Replays the latest state, so every handler can read it with take(1). Handlers that use
     * firstOrError wait here until the first state is emitted.
     */
    val stateSubject = BehaviorSubject.create<AlarmState>()
    /**
     * Holds the last successful load from loadData; melody id changes are resolved against this
     * value.
     */
    val dataSubject = BehaviorSubject.create<SetAlarmData>()

    /**
     * Passes only ritual states whose showSmartAlarmHint is true. Simple states and false values
     * are dropped, so this stream emits true or nothing.
     */
    val loaded: Observable<Boolean> = stateSubject
        .filter { it is AlarmState.RitualAlarmState }
        .map { it as AlarmState.RitualAlarmState }
        .map { it.showSmartAlarmHint }
        .filter { it }

    /**
     * Time changes are dropped until a state exists, then cut to whole minutes and deduplicated,
     * so 07:30:15 followed by 07:30:45 gives one update. Day, melody and smart-alarm events
     * instead wait for the first state. Only the first delete click counts. If that state has no
     * alarmId, nothing is deleted, but the stream still completes and close runs.
     */
    override fun attachView(view: SetAlarmView) {
        super.attachView(view)
        // Loading runs on io, and the new state reaches stateSubject before the switch to the main
        // thread. Each init signal reloads the data and replaces the whole state, including
        // unsaved edits.
        disposables.addAll(
            view.getInitSignal()
                .observeOn(AppSchedulers.io())
                .flatMapSingle { loadData() }
                .map { AlarmState.create(params, it, timeProvider.clock) }
                .doOnNext(stateSubject::onNext)
                .observeOn(AppSchedulers.mainThread())
                .subscribe { view.setTime(it.alarmWakeTime) },

            view.melodyClicks()
                .flatMapSingle { stateSubject.take(1).firstOrError() }
                .doOnNext {
                    setAlarmAnalytics.trackDismiss()
                }
                .observeOn(AppSchedulers.mainThread())
                .subscribe { view.openMelodyPicker(it.alarmSound.id) },

            view.smartAlarmInfoClicks()
                .doOnNext {
                    // The flag is stored before the state lookup, so a later loadData reports true
                    // even when the current state is simple. A simple state stops at the filter
                    // and stays unchanged.
                    preferences.smartAlarmInfoClicked = true
                    setAlarmAnalytics.trackRitual()
                }
                .flatMapMaybe { stateSubject.firstElement() }
                .filter { it is AlarmState.RitualAlarmState }
                .map { it as AlarmState.RitualAlarmState }
                .map { it.resetSmartAlarm() }
                .subscribe(stateSubject::onNext),

            view.saveClicks()
                .flatMapSingle { stateSubject.take(1).firstOrError() }
                .doOnNext { setAlarmAnalytics.trackState(it) }
                .observeOn(AppSchedulers.io())
                .flatMapMaybe { model ->
                    val active = model.alarmEnabled || model.hasChanges()

                    // The request type follows the state subtype. A simple alarm sends the
                    // dayOfWeek of each enabled day, and a ritual alarm sends its smart flag
                    // instead. The alarm is saved as enabled if it already was or if the state has
                    // changes, so a disabled alarm whose time was edited is saved as enabled.
                    when (model) {
                        is AlarmState.SimpleAlarmState -> SaveAlarmRequest.SaveSimpleAlarm(
                            id = model.alarmId,
                            time = model.alarmWakeTime,
                            melody = model.alarmSound.id,
                            days = model.days.filter { it.enabled }.map { it.dayOfWeek },
                            enabled = active
                        )
                        is AlarmState.RitualAlarmState -> SaveAlarmRequest.SaveRitualAlarm(
                            id = model.alarmId,
                            time = model.alarmWakeTime,
                            melody = model.alarmSound.id,
                            smartEnabled = model.smartAlarmEnabled,
                            enabled = active
                        )
                    }.also { saveAlarmUseCase.request = it }
                    // The request is set on the shared use case before execute, so the two steps
                    // must stay in this order. A failure is logged and becomes an empty Maybe:
                    // finishWithResult is skipped, the screen stays open and later save clicks
                    // still work.
                    saveAlarmUseCase
                        .execute()
                        .andThen(Maybe.just(Unit))
                        .doOnError { timber.log.Timber.e(it) }
                        .onErrorComplete()
                }
                .observeOn(AppSchedulers.mainThread())
                .subscribe(
                    { view.finishWithResult() },
                    { timber.log.Timber.e(it) }
                ),

            view.timeChanges()
                .filter { stateSubject.hasValue() }
                .map { it.localTime() }
                .map { it.truncatedTo(ChronoUnit.MINUTES) }
                .distinctUntilChanged()
                .flatMapSingle { time ->
                    stateSubject
                        .take(1)
                        .firstOrError()
                        .map { it.withTime(time, timeProvider.clock) }
                }
                .subscribe(stateSubject::onNext),

            view.dayToggles()
                .flatMapSingle { day ->
                    stateSubject
                        .take(1)
                        .firstOrError()
                        .map { it.toggleDay(day, timeProvider.clock) }
                }
                .subscribe(stateSubject::onNext),

            view.melodyIdChanges()
                .observeOn(AppSchedulers.io())
                .flatMapSingle { id ->
                    dataSubject
                        .take(1)
                        .firstOrError()
                        .map(SoundLookup(id))
                }
                .flatMapSingle { sound ->
                    stateSubject
                        .take(1)
                        .firstOrError()
                        .map(SoundSelectMapper(sound))
                }
                .subscribe(ModelForwarder(stateSubject)),

            view.smartAlarmChecks()
                .flatMapSingle { checked ->
                    stateSubject
                        .take(1)
                        .firstOrError()
                        .map(CheckedMapper(checked))
                }
                .subscribe(ModelEmitter(stateSubject)),

            // recomputes the current state every 10 seconds
            Flowable.interval(10, TimeUnit.SECONDS, AppSchedulers.ui())
                .onBackpressureLatest()
                .flatMap { stateSubject.take(1).toFlowable(BackpressureStrategy.LATEST) }
                .map { it.reschedule(timeProvider.clock) }
                .doOnNext { stateSubject.onNext(it) }
                .observeOn(AppSchedulers.mainThread())
                .subscribe(ModelConsumer(view)),

            // deletes the stored alarm, then closes the screen
            view.deleteClicks()
                .take(1)
                .observeOn(AppSchedulers.io())
                .flatMapSingle { stateSubject.take(1).firstOrError() }
                .filter { it.alarmId != null }
                .flatMapCompletable { alarmModel ->
                    alarmRepository.deleteRecord(alarmModel.alarmId!!)
                        .andThen(alarmRepository.rescheduleNextAlarm())
                }
                .observeOn(AppSchedulers.mainThread())
                .subscribe(view::close),

            stateSubject
                .distinctUntilChanged()
                .observeOn(AppSchedulers.mainThread())
                .subscribe(view::render)
        )
    }

    /**
     * The three repository reads run in parallel on io, and zip combines them only after all
     * succeed. An error from any read fails the returned Single and ends the init stream.
     */
    private fun loadData(): Single<SetAlarmData> {
        val alarms = alarmRepository.getAllRecords().subscribeOn(AppSchedulers.io())
        val sounds = soundsRepository.getSleepRecords().subscribeOn(AppSchedulers.io())
        val profile = userRepository.getUser().subscribeOn(AppSchedulers.io())

        // The smart-alarm-info flag is read when zip combines the results. Only a successful load
        // is cached in dataSubject, before AlarmState.create receives it.
        return Single.zip(alarms, sounds, profile, Function3 { alms, snds, prof ->
            SetAlarmData(prof, snds, alms, preferences.smartAlarmInfoClicked)
        }).doOnSuccess(dataSubject::onNext)
    }
}
