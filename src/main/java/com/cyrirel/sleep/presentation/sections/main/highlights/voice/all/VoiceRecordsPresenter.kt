/*
 * Drives a screen of voice records grouped into periods. It turns the view's event streams into
 * VoiceState values on stateSubject and into calls on the sound player, the calendar repository
 * and the analytics object. attachView must run first, because it wires every view stream into
 * subscriptions held in disposables. Most pipelines read the current state with firstElement or
 * value, build a new state from loaded data and emit it back into stateSubject, so that subject is
 * the one shared place for screen state. Sharing goes through concatMedia, which reports progress
 * on sharingInProgress, and detachView stops and releases the player.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.voicerecord.VoiceRecordsDay
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.highlights.model.WeeklyHistoryLoader
import com.cyrirel.sleep.presentation.sections.booster.audio.ConcatenatedVoiceLoader
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceAnalytics
import com.cyrirel.sleep.rx.requireValue

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import javax.inject.Inject

/**
 * initialStartDate is the day loaded on every loading or close event, and clock is passed into
 * every VoiceState built here.
 */
class VoiceRecordsPresenter @Inject constructor(
    private val getVoiceRecordsDataUseCase: WeeklyHistoryLoader,
    private val playerController: SleepSoundPlayer,
    private val voiceRecordsRepository: CalendarRepository,
    private val analytics: VoiceAnalytics,
    val initialStartDate: LocalDate,
    private val createSharableAudio: ConcatenatedVoiceLoader
) : BasePresenter<HighlightVoiceView>() {

    /**
     * Built once per presenter from the system default zone, so every time-dependent state built
     * through VoiceState.create, withData and withProgress uses that zone.
     */
    val clock: Clock = Clock.systemDefaultZone()

    /**
     * Starts with no value, so each firstElement read on it waits until the initial load has
     * emitted a state.
     */
    val stateSubject = BehaviorSubject.create<VoiceState>()
    /**
     * Both id sets start empty and are read only as one-shot snapshots through
     * take(1).firstOrError(), which succeeds at once because a default value always exists.
     */
    val selectedRecordIds = BehaviorSubject.createDefault<Set<Long>>(emptySet())
    val pendingRecordIds = BehaviorSubject.createDefault<Set<Long>>(emptySet())
    /**
     * startDates subscribes through this shared stream rather than directly to the subject.
     */
    val stateEvents: Observable<VoiceState> = stateSubject.share()
    /**
     * Mapping runs on the io scheduler, and distinctUntilChanged drops consecutive equal dates, so
     * a subscriber sees a date only when it changes between states.
     */
    val startDates: Observable<LocalDate> = stateEvents.observeOn(AppSchedulers.io())
        .map(ItemTimestampMapper)
        .distinctUntilChanged()

    /**
     * Has no initial value, so subscribers get nothing until the first share starts.
     */
    private val sharingInProgressSubject = BehaviorSubject.create<Boolean>()
    val sharingInProgress: Observable<Boolean> = sharingInProgressSubject

    init {
        // Runs at construction, before any view is attached, so playback starts unmuted.
        playerController.setMuted(false)
    }

    /**
     * A state that is not Content yields an empty Maybe, so callers skip that event without
     * emitting anything.
     */
    private fun Maybe<VoiceState>.filterContent(): Maybe<VoiceState.Content> =
        filter { it is VoiceState.Content }
            .map { it as VoiceState.Content }

    /**
     * The loader runs on io, and the flag becomes true on subscribe and false in doFinally, which
     * covers success, error and disposal alike; the file reaches the view on the ui thread, and
     * the view may already be null by then.
     */
    private fun concatMedia(periodWithRecords: VoiceRecordsPeriod) {
        disposables.add(
            createSharableAudio(periodWithRecords)
                .subscribeOn(AppSchedulers.io())
                .doOnSubscribe { sharingInProgressSubject.onNext(true) }
                .doFinally { sharingInProgressSubject.onNext(false) }
                .observeOn(AppSchedulers.ui())
                .subscribe({ file ->
                    view?.shareFile(file)
                    timber.log.Timber.d("concatMedia success")
                }, ConcatErrorLogger)
        )
    }

    /**
     * Each view stream is shared before it is split, so the filters below reuse one upstream
     * subscription instead of subscribing to the view once per branch.
     */
    override fun attachView(view: HighlightVoiceView) {
        super.attachView(view)

        val recordSelection = view.recordLeftStream().share()
        // Clicks passing HasSpecialStateFilter only pause the player; every other click goes to
        // notPlayPause and is split three more ways.
        val playPauseClicks = recordSelection.filter(HasSpecialStateFilter)

        val notPlayPause = recordSelection.filter(InvertingFilter(HasSpecialStateFilter))
        val pendingClicks = notPlayPause.filter(PaidVoiceItemFilter).share()
        val selectFreeRecordClicks = notPlayPause.filter(FreeItemFilter).share()
        val selectAdRecordClicks = notPlayPause.filter(AdItemFilter).share()

        val paywallClicksRight = view.recordTapStream().share().doOnNext { analytics.logMoreClicked() }
        val playFreeRecordClicks = paywallClicksRight.filter(PaidVoiceFilter).share()
        val playFreeVoiceClicks = paywallClicksRight.filter(FreeVoiceFilter).share()
        val playAdVoiceClicks = paywallClicksRight.filter(AdVoiceFilter).share()
        val resumeClicks = view.retryStream().share()
        val pauseClicks = view.resumeStream().share()

        disposables.addAll(
            view.playStream().subscribe { analytics.logDeleteClicked() },
            view.previousStream().subscribe { analytics.logChangeStorageClicked() },
//            duration selection
            view.daysSelectedStream()
                .flatMapMaybe { days ->
                    voiceRecordsRepository.isDateAvailable(days)
                        .subscribeOn(AppSchedulers.io())
                        .observeOn(AppSchedulers.ui())
                        .doOnSuccess { hasRecordsToDelete ->
                            if (hasRecordsToDelete) {
                                // For example, with days = 7 and isDateAvailable true, the view
                                // shows position 7 and nothing continues here; with false, the
                                // value derived from 7 continues straight to deletion.
                                view.showPosition(days)
                            }
                        }
                        // with records to delete the value comes from the confirmation stream instead
                        .filter { !it }
                        .map(ConstantIntegerMapper(days))
                }
                .mergeWith(view.errorStream())
                .observeOn(AppSchedulers.ui())
                .doOnNext {
                    // Values from both branches are logged and shown, then deleted by deleteDate.
                    // The current state is read next, and clearDates must finish before the reload
                    // from its selectedDateStart, whose result replaces the state through
                    // withData.
                    analytics.logShareDay(it)
                    view.showDuration(it)
                }
                //delete day records
                .flatMapSingle { position ->
                    voiceRecordsRepository.deleteDate(position)
                        .subscribeOn(AppSchedulers.io())
                        .andThen(Single.just(position))
                }
                .flatMapMaybe { stateSubject.firstElement() }
                //load new
                .flatMapSingle { previous ->
                    voiceRecordsRepository.clearDates()
                        .subscribeOn(AppSchedulers.io())
                        .andThen(
                            getVoiceRecordsDataUseCase(
                                previous.selectedDateStart
                                    .atTime(VoiceRecordsDay.defaultStartTime)
                            )
                        )
                        .map { previous.withData(it, clock) }
                }
                .subscribe(ValueNextForwarder(stateSubject))
            ,
//            initial data load
            view.loadingStream()
                .mergeWith(view.closeStream())
                .observeOn(AppSchedulers.io())
                .flatMapSingle {
                    // Both loading and close events reload from initialStartDate and emit a fresh
                    // VoiceState.create result, which drops any previously navigated day.
                    getVoiceRecordsDataUseCase(
                        initialStartDate.atTime(VoiceRecordsDay.defaultStartTime)
                    )
                }
                .map { VoiceState.create(it, clock) }
                .subscribe(ObservableNextForwarder(stateSubject)),

            resumeClicks.doOnNext { playerController.stop() }
                .observeOn(AppSchedulers.io())
                .flatMapMaybe { stateSubject.firstElement() }
                .flatMapMaybe { current ->
                    getVoiceRecordsDataUseCase(current.prevDayStart!!)
                        .toMaybe()
                        .map { VoiceState.create(it, clock) }
                }
                .subscribe(EventNextForwarder(stateSubject)),

            pauseClicks.doOnNext { playerController.stop() }
                .observeOn(AppSchedulers.io())
                .flatMapSingle { stateSubject.firstOrError() }
                .flatMapMaybe { current ->
                    getVoiceRecordsDataUseCase(current.nextDayStart!!)
                        .toMaybe()
                        .map { VoiceState.create(it, clock) }
                }
                .subscribe(ItemNextForwarder(stateSubject)),

            playPauseClicks.subscribe { playerController.pause() },
            pendingClicks.doOnNext(DailyTabTracker(view)).subscribe(),

            selectFreeRecordClicks.doOnNext { playerController.playRecord(it) }.subscribe(),

            selectAdRecordClicks
                .flatMapSingle { record ->
                    selectedRecordIds
                        .take(1)
                        .firstOrError()
                        .doOnSuccess {
                            // For example, with selected ids {5}, a tap on period 5 plays the
                            // record, while a tap on period 6 only asks the view to select 6; so
                            // the first tap selects and a later one plays.
                            if (it.contains(record.periodId)) {
                                playerController.playRecord(record)
                            } else {
                                view.selectRecord(record.periodId)
                            }
                        }
                }.subscribe(),

            notPlayPause
                .flatMapMaybe { record ->
                    view.nextStream()
                        .flatMapMaybe {
                            /**
                             * After a left-side click, this waits for a next event while that
                             * record's period is selected, or for any share event, whichever comes
                             * first; only that first event plays the record, and a newer left-side
                             * click cancels the wait.
                             */
                            selectedRecordIds
                                .take(1)
                                .firstOrError()
                                .filter { it.contains(record.periodId) }
                                .map { Unit }
                        }
                        .mergeWith(view.shareStream())
                        .takeUntil(notPlayPause)
                        .take(1)
                        .firstElement()
                        .map(ConstantItemMapper(record))
                }
                .subscribe { playerController.playRecord(it) }
            ,

            playFreeVoiceClicks
                .flatMapMaybe { record ->
                    stateSubject.firstElement()
                        .filterContent()
                        .map(ZipItemMapper(record))
                }
                .subscribe { period ->
                    concatMedia(period)
                }
            ,

            playAdVoiceClicks
                .flatMapMaybe { record ->
                    stateSubject.firstElement()
                        .filterContent()
                        .map(MergeItemMapper(record))
                }
                .flatMapSingle { period ->
                    pendingRecordIds
                        .take(1)
                        .firstOrError()
                        .doOnSuccess {
                            // If pending ids already hold the period, it is shared at once.
                            // Otherwise the view deletes the record, and the audio is built in the
                            // background with its result ignored; that build is neither added to
                            // disposables nor reported on sharingInProgress.
                            if (it.contains(period.id)) {
                                concatMedia(period)
                            } else {
                                view.deleteRecord(period.id)
                                createSharableAudio(period)
                                    .subscribeOn(AppSchedulers.io())
                                    .subscribe(IgnoringSingleObserver())
                            }
                        }
                }
                .subscribe(),

            playFreeRecordClicks.doOnNext(VoiceShareTracker(view)).subscribe(),

            paywallClicksRight
                .flatMapMaybe { record ->
                    view.nextStream()
                        .flatMapMaybe {
                            /**
                             * Mirrors the left-side wait above but checks pendingRecordIds. Either
                             * another tap or a left-side click cancels it, and the chosen record
                             * is then combined with the current Content state and shared.
                             */
                            pendingRecordIds
                                .take(1)
                                .firstOrError()
                                .filter { it.contains(record.periodId) }
                                .map { Unit }
                        }
                        .mergeWith(view.shareStream())
                        .takeUntil(paywallClicksRight)
                        .takeUntil(notPlayPause)
                        .take(1)
                        .firstElement()
                        .map(ConstantItemMapper2(record))
                }
                .flatMapMaybe { record ->
                    stateSubject.firstElement()
                        .filterContent()
                        .map(ZipItemMapper2(record))
                }
                .subscribe {
                    concatMedia(it)
                }
            ,

            view.isPlayingStream()
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap {
                    // distinctUntilChanged stops repeated true values from restarting the
                    // observation, switchMap to an empty Flowable ends it when playing turns
                    // false, and LATEST keeps only the newest state when the ui thread falls
                    // behind.
                    if (it) playerController.observeState() else Flowable.empty()
                }
                .observeOn(AppSchedulers.ui())
                .map { playerState -> stateSubject.requireValue().withPlayerState(playerState) }
                .subscribe({
                    stateSubject.onNext(it)
                }, ErrorLogger),

            view.isPlayingStream()
                .distinctUntilChanged()
                .toFlowable(BackpressureStrategy.LATEST)
                .switchMap {
                    // Unlike the player-state pipeline, a missing state value here skips the
                    // event, and the progress is merged with the player's state read at that
                    // moment.
                    if (it) playerController.observePlaybackEvents() else Flowable.empty()
                }
                .observeOn(AppSchedulers.ui())
                .flatMapMaybe { progress ->
                    stateSubject.value?.let { Maybe.just(it.withProgress(progress, playerController.getState())) } ?: Maybe.empty()
                }
                .subscribe({
                    stateSubject.onNext(it)
                }, PlaybackErrorLogger),

            view.recordRightStream().doOnNext {
                // A record whose player state is SourcedState is stopped before its removal
                // starts.
                if (it.playerState is PlayerState.SourcedState) {
                    playerController.stop()
                }
            }
                .observeOn(AppSchedulers.io())
                .flatMapMaybe { record ->
                    (stateSubject.value as? VoiceState.Content)?.let { state ->
                        state.periods[record.periodId]?.let { period ->
                            analytics.logDayDeleteCount(period.records.size)
                            // The record count is logged before saving. With no Content state, or
                            // no period under that id, the result is empty and nothing is saved or
                            // emitted; otherwise, after saving, the day reloads from
                            // state.day.startDay and the record is removed from the reloaded data.
                            voiceRecordsRepository.saveDateEntry(period)
                                .andThen(
                                    getVoiceRecordsDataUseCase(
                                        state.day.startDay
                                            .atTime(VoiceRecordsDay.defaultStartTime)
                                    )
                                )
                                .map { data ->
                                    state.removeRecord(record.periodId, data)
                                }
                                .toMaybe()
                        } ?: Maybe.empty()
                    } ?: Maybe.empty()
                }
                .observeOn(AppSchedulers.ui())
                .subscribe {
                    // Runs on the ui thread, so the view navigates back before the new state is
                    // emitted.
                    view.onBackClicked()
                    stateSubject.onNext(it)
                },

            view.progressStream()
                .doOnNext {
                    // Pairs from the view are passed apart, with the first element as the first
                    // argument and the second as the second.
                    playerController.seekTo(it.first, it.second)
                }
                .subscribe(),

            resumeClicks.mergeWith(pauseClicks)
                .doOnNext {
                    // Any previous-day or next-day click empties both id sets, so the membership
                    // checks in the tap pipelines start empty for the newly loaded day.
                    selectedRecordIds.onNext(emptySet())
                    pendingRecordIds.onNext(emptySet())
                }.subscribe(),

            view.isPlayingStream().distinctUntilChanged()
                .filter(IsFalseFilter).subscribe { playerController.pause() }

        )
    }

    override fun detachView() {
        // The player is stopped before it is released, and both happen before the base cleanup
        // runs.
        playerController.stop()
        playerController.release()
        super.detachView()
    }

}
