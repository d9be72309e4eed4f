/*
 * Drives the highlights screen by keeping one HighlightsState in stateSubject as the single source
 * of truth. In attachView, every view stream, router signal, repository change and player event is
 * wired into an Rx chain: it reads the current state, derives a new one and pushes it back into
 * the subject. The view reads the calendar, voice, sleep and heart-rate slices through public
 * observables, each deduplicated so it emits only when that slice changes. Most chains first
 * narrow the state to ContentState and drop the event otherwise, so little happens until an
 * initial load has produced content. detachView stops and releases the player before the base
 * class detaches.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import com.cyrirel.sleep.audio.model.AudioProgress
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.voicerecord.VoiceRecordsPeriod
import com.cyrirel.sleep.core.feature.PromoRules
import com.cyrirel.sleep.highlights.model.DailyHistoryLoader
import com.cyrirel.sleep.highlights.model.HistorySummarySupplier
import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.data.repository.HeartRateRepository
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.presentation.sections.booster.audio.ConcatenatedVoiceLoader
import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter
import com.cyrirel.sleep.presentation.sections.main.highlights.voice.VoiceItemVm.RecordVm
import com.cyrirel.sleep.presentation.sections.main.MainView.Tab
import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager
import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer
import com.cyrirel.sleep.ui.base.BasePresenter

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.BehaviorSubject
import java.util.Locale
import java.util.concurrent.TimeUnit
import org.threeten.bp.Clock
import timber.log.Timber
import javax.inject.Named

/**
 * Built by constructor injection. The ad manager is the instance bound under the name
 * HeartRateCard, and the only use shown is requesting an ad when the heart-rate check is locked.
 */
class HighlightsPresenter @javax.inject.Inject constructor(
        private val mainScreenRouter: MainScreenRouter,
        private val preferences: SettingsStore,
        private val playerController: SleepSoundPlayer,
        private val voiceRecordsRepository: CalendarRepository,
        private val analytics: HighlightsAnalytics,
        internal val highlightsDataUseCase: HistorySummarySupplier,
        internal val getHighlightsDayUseCase: DailyHistoryLoader,
        internal val showGadgetCards: PromoRules,
        internal val remoteConfigRepository: SleepDataStore,
        private val userRepository: SleepProfileRepository,
        private val sleepRepository: SleepRecordRepository,
        private val heartRateRepository: HeartRateRepository,
        @Named("HeartRateCard")
        private val mediatedAdLoader: CachedAdManager,
        private val subscriptionsRepository: SleepSettingsStore,
        private val createSharableAudio: ConcatenatedVoiceLoader
) : BasePresenter<HighlightsView>() {

    /**
     * Locale and clock are passed into every state builder and every day or summary merge below.
     * Only this class can replace them, and the code shown never does, so every state uses the
     * values captured at construction.
     */
    var locale: Locale = Locale.getDefault()
        private set

    init {
        // Runs once per presenter instance, at construction and before any view attaches, so
        // playback started from this screen begins unmuted.
        playerController.setMuted(false)
    }

    var clock: Clock = Clock.systemDefaultZone()
        private set

    /**
     * The BehaviorSubject replays the latest state to each new subscriber, and the many take(1)
     * and firstElement reads rely on that. When a state exists, they get it at once; when none
     * exists yet, they wait for the first onNext.
     */
    val stateSubject: BehaviorSubject<HighlightsState> = BehaviorSubject.create<HighlightsState>()
    /**
     * share() keeps one upstream subscription for all derived slices. While it is connected, a
     * later subscriber to states does not get the current value, only later emissions. Chains that
     * need the current state therefore read stateSubject directly.
     */
    private val states: Observable<HighlightsState> = stateSubject.share()

    /**
     * Each slice maps the state to one field and passes it on only when it is not equal to the
     * previous one. For example, a playback-progress update that leaves calendarState equal does
     * not re-render the calendar.
     */
    val sleepStateUpdates: Observable<CalendarState> = states
            .observeOn(AppSchedulers.computation())
            .map { it.calendarState }
            .distinctUntilChanged()

    val contentUpdates: Observable<VoiceHighlightsState> = states
            .observeOn(AppSchedulers.computation())
            .map { it.voiceHighlightsState }
            .distinctUntilChanged()

    val sleepStates: Observable<SleepSummary> = states
            .observeOn(AppSchedulers.computation())
            .map { it.sleepHighlightsState }
            .distinctUntilChanged()

    val hrDataStates: Observable<HrHighlightsState> = states
            .observeOn(AppSchedulers.computation())
            .map { it.hrHighlightsState }
            .distinctUntilChanged()

    // Emits when the kind of state changes while the screen is visible
    val combinedEvents: Observable<Unit> = Observable.combineLatest(
            states
                    .observeOn(AppSchedulers.computation())
                    .map { it.javaClass }
                    .distinctUntilChanged { previous, current -> previous == current }
                    .skip(1),
            mainScreenRouter.observeStarted(),
            BiFunction<Class<HighlightsState>, Boolean, Boolean> { _, visible ->
                visible
            }
    ).filter { it }
            .map { }

    /**
     * The key selector compares only the state's class. This emits when the state switches kind,
     * for example when the first ContentState follows a non-content state, and stays silent on
     * further updates of the same kind.
     */
    val highlightsStates: Observable<HighlightsState> = states
            .observeOn(AppSchedulers.computation())
            .distinctUntilChanged { state -> state.javaClass }

    /**
     * Set to true when a share export is subscribed and to false when it succeeds, fails or is
     * disposed. It holds no value until the first share, so loadingStates emits nothing before
     * then.
     */
    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()
    val loadingStates: Observable<Boolean> = loadingSubject

    /**
     * Builds every chain against this view in one addAll call. The item and share click streams
     * are split first by predicates into shared branches, so each consumer below rides one
     * subscription to the view instead of resubscribing.
     */
    override fun attachView(view: HighlightsView) {
        super.attachView(view)

        // share() lets the several filters below reuse one subscription to the view's click
        // stream.
        val recordClicks = view.itemClickStream().share()
        val isPlaying: (RecordVm) -> Boolean = IsSleepSourceItemPredicate
        val playingRecordClicks = recordClicks.filter(isPlaying)
        // Idle clicks are those that fail the first predicate. They split again into paid, free
        // and ad-gated kinds, and they also feed the unlock-wait chains further down, where any
        // new idle click cancels a pending wait.
        val idleRecordClicks = recordClicks.filter(NegatedItemPredicate(isPlaying))
        val lockedRecordClicks = idleRecordClicks.filter(IsPaidItemPredicate).share()
        val freeRecordClicks = idleRecordClicks.filter(IsFreeItemPredicate).share()
        val rewardedRecordClicks = idleRecordClicks.filter(IsAdItemPredicate).share()
        // share() sits after doOnNext, so trackTimelineOpen runs once per click. Without it, each
        // subscriber to voiceClicks would track again: the three kind filters, the share unlock
        // wait, and the two takeUntil cancellations.
        val voiceClicks = view.shareClickStream()
                .doOnNext { analytics.trackTimelineOpen() }
                .share()
        val lockedVoiceClicks = voiceClicks.filter(IsPaidItemPredicate).share()
        val freeVoiceClicks = voiceClicks.filter(IsFreeItemPredicate).share()
        val rewardedVoiceClicks = voiceClicks.filter(IsAdItemPredicate).share()

        disposables.addAll(
                view.moreClickStream()
                        .subscribe { analytics.trackReset() },
                view.changeStorageStream().subscribe {
                    analytics.trackPrimaryEvent()
                },
                view.storageDaysStream()
                        .flatMapMaybe { days ->
                            voiceRecordsRepository.isDateAvailable(days)
                                    .subscribeOn(AppSchedulers.io())
                                    .observeOn(AppSchedulers.ui())
                                    .doOnSuccess { hasRecordsToDelete ->
                                        if (hasRecordsToDelete)
                                            // When the repository reports records for that many
                                            // days, the view is asked to confirm and this emission
                                            // stops at the filter. Only the false case continues,
                                            // mapped back to the day count. For example, 30 days
                                            // with existing records opens the dialog, while 30
                                            // days with none deletes at once. A confirmed choice
                                            // comes back through storagePeriodStream.
                                            view.openStorageConfirm(days)
                                    }
                                    .filter { !it }
                                    .map(ConstantIntegerMapper(days))
                        }
                        .mergeWith(view.storagePeriodStream())
                        .observeOn(AppSchedulers.ui())
                        .doOnNext {
                            // Both paths arrive here as a day count, so a confirmed choice and a
                            // choice with nothing to delete are tracked and toasted the same way.
                            analytics.trackDayDetail(it)
                            view.showStoragePeriodToast(it)
                        }
                        .flatMapSingle {
                            // andThen emits the day count only after the deletion completes, so
                            // the reload below never reads records that are about to go. An error
                            // from deleteDate ends this whole chain.
                            voiceRecordsRepository.deleteDate(it)
                                    .subscribeOn(AppSchedulers.io())
                                    .andThen(Single.just(it))
                        }
                        .flatMapMaybe {
                            // Takes the current state once. If it is not content, the Maybe is
                            // empty and this deletion triggers no refresh.
                            stateSubject.firstElement()
                                    .contentStates()
                        }
                        .flatMapSingle { state ->
                            val cleanUp = voiceRecordsRepository
                                    .clearDates()
                                    .subscribeOn(AppSchedulers.io())
                            // All three sources are only built here. clearDates must complete
                            // first; the summary and the day data then load side by side through
                            // zip, and the result waits for both.
                            val highlightsData = highlightsDataUseCase()
                                    .subscribeOn(AppSchedulers.io())
                            // Reloads the date that was selected before the deletion, the first of
                            // selectedDate, rather than jumping to the first available date.
                            val dayData = getHighlightsDayUseCase(state.calendarState.selectedDate.first)
                                    .subscribeOn(AppSchedulers.io())
                            cleanUp.andThen(Singles.zip(highlightsData, dayData) { highlights, data ->
                                val refreshed = state.withVoiceData(data.recordsData, clock)
                                refreshed.withData(
                                        highlights,
                                        data,
                                        locale,
                                        clock)
                            })
                        }
                        .subscribe(StateSubjectForwarder3(stateSubject)),
                Observable.combineLatest(
                        contentUpdates
                                .filter { it is VoiceHighlightsState.ContentState }
                                .map { (it as VoiceHighlightsState.ContentState).selectedDayRecords }
                                .filter { it.isNotEmpty() },
                        mainScreenRouter.observeStarted(),
                        mainScreenRouter.observePages(),
                        Function3<List<RecordVm>, Boolean, Tab, Boolean> { _, visible, page ->
                            visible && page == Tab.HIGHLIGHTS
                        })
                        .distinctUntilChanged()
                        .filter { it } // trigger only when on page
                        .filter { preferences.voiceStorageLastSession != preferences.appStartCount }
                        .take(1)
                        .subscribe {
                            // Fires only after the content has a non-empty selected-day list while
                            // the screen is started on the highlights tab. take(1) limits it to
                            // once per attach, and the session filter to once per app start. For
                            // example, with appStartCount 5 and last session 4, the shown count
                            // goes up by one and last becomes 5, so a later attach in the same
                            // start skips it.
                            preferences.voiceStorageShownSessions = preferences.voiceStorageShownSessions + 1
                            preferences.voiceStorageLastSession = preferences.appStartCount
                        },
                view.createdStream()
                        .mergeWith(mainScreenRouter.observeSubscriptionChanges().skip(1))
                        .mergeWith(userRepository.observeProfiles().toObservable())
                        .mergeWith(sleepRepository.observeSleepChanges().toObservable())
                        .mergeWith(voiceRecordsRepository.observeDateChanges()
                                .mergeWith(voiceRecordsRepository.observeDates())
                                .flatMapMaybe {
                                    // A voice date change reloads only while the screen is
                                    // started. firstElement takes the current started flag, and
                                    // false drops the event.
                                    mainScreenRouter.observeStarted().firstElement()
                                }
                                .filter { it }
                                .map { }

                        )
                        .subscribeOn(AppSchedulers.io())
                        .flatMapSingle {
                            // Every trigger rebuilds the state from scratch: view creation, a
                            // subscription change (skip(1) ignores the value present at
                            // subscribe), a profile change, a sleep change, or a voice date
                            // change. The first date's day is loaded again, not the date that was
                            // selected.
                            highlightsDataUseCase()
                                    .flatMap { data ->
                                        // load first day only
                                        if (data.dates.isEmpty())
                                            // With no dates, the state is the demo built from
                                            // heart-rate data alone. Otherwise, the first date's
                                            // day and the sleep-trends config load together, and
                                            // both promo flags also require config.enabled, so a
                                            // disabled config hides both cards whatever PromoRules
                                            // says.
                                            Single.just(HighlightsState.demo(locale, clock, data.hrData))
                                        else
                                            Singles.zip(
                                                    getHighlightsDayUseCase(data.dates.first().first),
                                                    remoteConfigRepository.getSleepTrends().subscribeOn(AppSchedulers.io())
                                            ) { day, config ->
                                                HighlightsState.content(
                                                        data.dates,
                                                        data.hrData,
                                                        day,
                                                        locale,
                                                        clock,
                                                        config.enabled && showGadgetCards.isPromoDue(),
                                                        config.enabled && showGadgetCards.isRatePromptDue()
                                                )
                                            }
                                    }
                        }
                        .observeOn(AppSchedulers.ui())
                        .subscribe { stateSubject.onNext(it) },
                view.calendarClickStream()
                        .flatMapMaybe { stateSubject.take(1).firstElement() }
                        .contentOnly()
                        .doOnNext {
                            // Tracked only when the current state is content, because contentOnly
                            // drops other kinds. ViewStateBinder then receives that content state
                            // on the UI thread.
                            analytics.trackSecondaryEvent()
                        }
                        .observeOn(AppSchedulers.ui())
                        .subscribe(ViewStateBinder(view)),
                Observable
                        .merge(
                                view.dateSelectedStream().map {
                                    // Selected dates pass through unchanged. Day clicks become a
                                    // date by index against the current content state, and a click
                                    // made before content exists is dropped.
                                    it
                                }.flatMapMaybe { Maybe.just(it) },
                                view.dayClickStream()
                                        .flatMapMaybe { dayIndex ->
                                            stateSubject.take(1)
                                                    .firstElement()
                                                    .contentStates()
                                                    .map(DayAtIndexMapper(dayIndex))
                                        }
                        )
                        .flatMapMaybe { date ->
                            stateSubject.take(1)
                                    .firstElement()
                                    .contentStates()
                                    .filter(DateChangedPredicate(date))
                                    .map(ConstantDateMapper(date))
                        }
                        .observeOn(AppSchedulers.ui())
                        .doOnNext {
                            // Only dates that pass DateChangedPredicate against the current
                            // content reach this point, so playback stops only then. The state is
                            // read again after the switch to io, so the loaded day is merged into
                            // the latest state, not the one used for the check.
                            playerController.stop()
                            analytics.trackTertiaryEvent()
                        }
                        .observeOn(AppSchedulers.io())
                        .flatMapMaybe { date ->
                            stateSubject.take(1)
                                    .firstElement()
                                    .contentStates()
                                    .flatMap { state ->
                                        getHighlightsDayUseCase(date)
                                                .map { state.withDayData(it, locale, clock) }
                                                .toMaybe()
                                    }
                        }
                        .subscribe(HighlightSubjectForwarder(stateSubject)),
                view
                        .heartRateCheckClickStream()
                        .observeOn(AppSchedulers.io())
                        .flatMapSingle {
                            // Each tap reads the settings on io and then decides on the UI thread.
                            // With a purchasable purchase, the main section opens. Otherwise the
                            // unlock view is shown.
                            subscriptionsRepository.getSettings()
                        }
                        .observeOn(AppSchedulers.ui())
                        .subscribe { data ->
                            analytics.trackHeartRateMeasure()
                            if (data.hasPurchasablePurchase()) mainScreenRouter.openMainSection() else {
                                view.showHeartRateUnlock()
                                // An ad is requested only when none is ready, so repeated taps do
                                // not start a second load. IgnoringSingleObserver drops the
                                // result.
                                if (mediatedAdLoader.getReadyAd() == null) {
                                    mediatedAdLoader.loadOrGetAd().subscribe(IgnoringSingleObserver<Any>())
                                }
                            }
                        },
                Observable.combineLatest(
                        mainScreenRouter.observeStarted(),
                        mainScreenRouter.observePages().distinctUntilChanged(),
                        stateSubject.map { it.hrHighlightsState },
                        CombineScreenVisibility()
                )
                        .distinctUntilChanged()
                        .observeOn(AppSchedulers.ui())
                        .subscribe(ApplyFlagConsumer(view)),
                view.returnFromPaywallStream()
                        .observeOn(AppSchedulers.io())
                        .flatMapMaybe {
                            // After the user returns from the paywall, the current state is
                            // rebuilt by LoadHighlightsStateMapper, which receives this presenter.
                            // A non-content state drops the event, so nothing reloads.
                            stateSubject.take(1)
                                    .firstElement()
                        }
                        .contentOnly()
                        .flatMapSingle(LoadHighlightsStateMapper(this))
                        .subscribe(StateSubjectForwarder(stateSubject)),
                view.voiceHeaderClickStream()
                        .doOnNext {
                            // Without recording permission, only the request is made. This branch
                            // does not enable tracking, so enabling depends on a later tap once
                            // permission is held.
                            if (!view.hasRecordPermission()) {
                                view.requestRecordingPermission()
                                Maybe.empty<Unit>()
                            } else {
                                preferences.voiceTrackingVisibility = true
                                // Persists the choice, then flips the router flag. The
                                // voice-tracking chain below skips that flag's first value, maps
                                // later changes into the state through ApplyEnabledMapper, and
                                // forwards the result to stateSubject.
                                mainScreenRouter.setVoiceTracking(true)
                            }
                        }
                        .subscribe(),
                mainScreenRouter.observeVoiceTracking().skip(1)
                        .flatMapMaybe { enabled ->
                            stateSubject.take(1)
                                    .firstElement()
                                    .map(ApplyEnabledMapper(enabled))
                        }
                        .subscribe(StateSubjectForwarder2(stateSubject)),
                heartRateRepository
                        .observeHeartRate()
                        .flatMapMaybe { hrData ->
                            stateSubject.firstElement()
                                    .map(SetHeartRateDataMapper(hrData))
                        }
                        .subscribe(StateSubjectForwarder4(stateSubject)),
                Observable
                        .merge(
                                states
                                        .observeOn(AppSchedulers.io())
                                        .contentOnly()
                                        .distinctUntilChanged { state -> state.calendarState.selectedDate }
                                        .filter { it.voiceHighlightsState is VoiceHighlightsState.ContentState }
                                        .map { it.voiceHighlightsState as VoiceHighlightsState.ContentState }
                                        .flatMapMaybe { state ->
                                            mainScreenRouter.observePages().take(1)
                                                    .firstOrError()
                                                    .filter { it == Tab.HIGHLIGHTS }
                                                    .map(ConstantContentMapper(state))
                                        },
                                mainScreenRouter.observePages()
                                        .observeOn(AppSchedulers.io())
                                        .distinctUntilChanged()
                                        .filter { it == Tab.HIGHLIGHTS }
                                        .flatMapMaybe {
                                            // Highlight stats come from two triggers. The first is
                                            // a change of the selected date in a content state
                                            // while highlights is the current page. The second is
                                            // the page switching to highlights. Both need the
                                            // voice part to be content, and the second reads the
                                            // state once at that moment.
                                            stateSubject.take(1)
                                                    .firstElement()
                                                    .contentStates()
                                                    .filter { it.voiceHighlightsState is VoiceHighlightsState.ContentState }
                                                    .map { it.voiceHighlightsState as VoiceHighlightsState.ContentState }
                                        }
                        )
                        .subscribe {
                            // Runs for every trigger, so leaving the tab and coming back reports
                            // the same day again.
                            reportHighlights(it)
                        },
                playingRecordClicks.subscribe {
                    // Clicks that pass the first predicate only pause. They never start playback.
                    playerController.pause()
                },
                lockedRecordClicks
                        .doOnNext {
                            // Paid items never play from this branch; the router opens the
                            // daily-tab subscription screen instead.
                            mainScreenRouter.openDailyTabSubscription()
                        }
                        .subscribe(),
                freeRecordClicks
                        .doOnNext { playerController.playRecord(it) }
                        .subscribe(),
                rewardedRecordClicks
                        .flatMapSingle { vm ->
                            mainScreenRouter
                                    .unlockedListenIdsSubject
                                    .take(1)
                                    .firstOrError()
                                    .doOnSuccess { set ->
                                        if (set.contains(vm.periodId))
                                            // Plays at once when the period id is already in the
                                            // unlocked set. Otherwise the view offers an unlock,
                                            // and the wait chain below may play the record once
                                            // the unlock flow closes.
                                            playerController.playRecord(vm)
                                        else
                                            view.showListenUnlock(vm.periodId)
                                    }
                        }
                        .subscribe(),
                // Plays the record after the ad flow ends, unless another click comes first
                idleRecordClicks
                        .flatMapMaybe { vm ->
                            mainScreenRouter.unlockCloseSubject
                                    .flatMapMaybe {
                                        // Every idle click starts this wait. After the
                                        // unlock-close signal, it plays only if the id is now
                                        // unlocked; a not-now signal also ends the wait and plays.
                                        // A new idle record click or a share click cancels the
                                        // wait, and take(1) keeps it to one play per click.
                                        mainScreenRouter.unlockedListenIdsSubject
                                                .take(1)
                                                .firstOrError()
                                                .filter { it.contains(vm.periodId) }
                                                .map { }
                                    }
                                    .mergeWith(mainScreenRouter.unlockNotNowSubject)
                                    .takeUntil(idleRecordClicks)
                                    .takeUntil(voiceClicks)
                                    .take(1)
                                    .firstElement()
                                    .map(ConstantHighlightMapper(vm))
                        }
                        .subscribe { playerController.playRecord(it) },
                view.showAllClickStream()
                        .doOnNext {
                            // Tracked on every tap, but the selected date is passed on only when
                            // the current state is content; other kinds make the tap do nothing
                            // further.
                            analytics.trackQuaternaryEvent()
                        }
                        .flatMapMaybe {
                            stateSubject.take(1)
                                    .firstElement()
                        }
                        .filter { it is HighlightsState.ContentState }
                        .map {
                            (it as HighlightsState.ContentState).calendarState.selectedDate.first
                        }
                        .subscribe(ApplyDateConsumer(view)),
                mainScreenRouter
                        .observePages()
                        .map { it == Tab.HIGHLIGHTS }
                        .distinctUntilChanged()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .switchMap {
                            // switchMap drops the player subscription on leaving highlights and
                            // subscribes again on return, so player state updates this screen only
                            // while that tab is current. LATEST keeps only the newest page flag
                            // under backpressure. An error is logged and ends the chain.
                            if (it) playerController.observeState()
                            else Flowable.empty<PlayerState>()
                        }
                        .flatMapMaybe { playerState ->
                            stateSubject.take(1).firstElement().map(ApplyPlayerStateMapper(playerState))
                        }
                        .observeOn(AppSchedulers.ui())
                        .subscribe(
                                { stateSubject.onNext(it) },
                                { Timber.e(it) }
                        ),
                mainScreenRouter
                        .observePages()
                        .map { it == Tab.HIGHLIGHTS }
                        .distinctUntilChanged()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .switchMap {
                            // Progress uses the same tab gating. Each tick is merged with the
                            // player state read at that moment.
                            if (it) playerController.observePlaybackEvents()
                            else Flowable.empty<AudioProgress>()
                        }
                        .observeOn(AppSchedulers.ui())
                        .flatMapMaybe { progress ->
                            stateSubject.take(1).firstElement().map {
                                // getState() is read on the UI thread at the time of each tick, so
                                // progress and player state are applied together to the current
                                // state.
                                it.withProgress(progress, playerController.getState()) }
                        }
                        .subscribe({
                            stateSubject.onNext(it)
                        }, { Timber.e(it) }),
                view.deleteStream()
                        .doOnNext {
                            // A record whose playerState is SourcedState is stopped before its
                            // period is removed.
                            if (it.playerState is PlayerState.SourcedState) {
                                playerController.stop()
                            }
                        }
                        .observeOn(AppSchedulers.io())
                        .flatMapMaybe { vm ->
                            val c = stateSubject.value as? HighlightsState.ContentState
                            // Reads stateSubject.value directly instead of subscribing. A null or
                            // non-content value skips the delete without any popup.
                            if (c != null) {
                                // Looks the period up by the clicked item's id. A missing id or
                                // non-content voice state gives null, then an empty Maybe.
                                val content = (c.voiceHighlightsState as? VoiceHighlightsState.ContentState)?.periods?.get(vm.periodId)
                                content?.let {
                                    // The tracked count is the number of records in that period.
                                    // It is sent before the repository call, so it is sent even
                                    // when that call fails.
                                    analytics.trackCount(it.records.size)
                                    // The period goes to saveDateEntry; after that completes, the
                                    // selected day reloads and withoutPeriod removes the period
                                    // using the fresh day data.
                                    voiceRecordsRepository.saveDateEntry(it)
                                            .andThen(getHighlightsDayUseCase(c.calendarState.selectedDate.first))
                                            .map { day -> c.withoutPeriod(vm.periodId, day) }
                                            .toMaybe()
                                } ?: Maybe.empty<HighlightsState>()
                            } else
                                Maybe.empty<HighlightsState>()
                        }
                        .observeOn(AppSchedulers.ui())
                        .subscribe {
                            // The popup and the new state appear together on the UI thread, and
                            // only after the repository call and the reload succeed.
                            view.showRecordDeletedPopup()
                            stateSubject.onNext(it)
                        },
                freeVoiceClicks
                        .flatMapMaybe { vm ->
                            stateSubject.firstElement().voiceContentStates()
                                    .map(ItemWithDataMapper(vm))
                        }
                        .subscribe {
                            // Free share clicks pair the item with the current voice content
                            // through ItemWithDataMapper. A state without voice content shares
                            // nothing.
                            it.shareAudio()
                        },
                rewardedVoiceClicks
                        .flatMapMaybe { vm ->
                            stateSubject.firstElement().voiceContentStates()
                                    .map(ContentItemMapper(vm))
                        }
                        .flatMapSingle { period ->
                            mainScreenRouter.unlockedShareIdsSubject
                                    .take(1)
                                    .firstOrError()
                                    .doOnSuccess { set ->
                                        if (set.contains(period.id))
                                            // Shares at once when the id is already unlocked.
                                            // Otherwise the unlock offer is shown and the audio is
                                            // built on io with its result ignored here; sharing
                                            // after the unlock happens in the wait chain below.
                                            period.shareAudio()
                                        else {
                                            view.showShareUnlock(period.id)
                                            createSharableAudio(period)
                                                    .subscribeOn(AppSchedulers.io())
                                                    .subscribe(IgnoringSingleObserver<Any>())
                                        }
                                    }
                        }
                        .subscribe(),
                lockedVoiceClicks
                        .doOnNext {
                            // Paid share clicks only open the voice-share subscription screen.
                            mainScreenRouter.openVoiceShareSubscription()
                        }
                        .subscribe(),
                // Shares the audio after the ad flow ends, unless another click comes first
                voiceClicks
                        .flatMapMaybe { vm ->
                            mainScreenRouter.unlockCloseSubject
                                    .flatMapMaybe {
                                        // Mirrors the record wait for every share click. It shares
                                        // after the close signal if the id is now unlocked, or
                                        // after not-now. A new share click or idle record click
                                        // cancels it.
                                        mainScreenRouter.unlockedShareIdsSubject
                                                .take(1)
                                                .firstOrError()
                                                .filter { it.contains(vm.periodId) }
                                                .map { }
                                    }
                                    .mergeWith(mainScreenRouter.unlockNotNowSubject)
                                    .takeUntil(voiceClicks)
                                    .takeUntil(idleRecordClicks)
                                    .take(1)
                                    .firstElement()
                                    .map(ConstantVoiceStateMapper(vm))

                        }
                        .flatMapMaybe { vm ->
                            stateSubject.firstElement().voiceContentStates()
                                    .map(MergeContentSettingsMapper(vm))
                        }
                        .subscribe {
                            // The item is merged with the voice content current at that moment, so
                            // a state that lost its voice content during the wait shares nothing.
                            it.shareAudio()
                        },
                view.seekStream()
                        .doOnNext { item ->
                            playerController
                                    .seekTo(item.first, item.second)
                        }
                        .subscribe(),
                mainScreenRouter.observePages()
                        .map { }
                        .doOnNext {
                            mainScreenRouter.unlockedListenIdsSubject.onNext(emptySet())
                            // Every page emission clears both unlocked sets, so an unlock allows
                            // listening or sharing only until the next page change.
                            mainScreenRouter.unlockedShareIdsSubject.onNext(emptySet())
                        }
                        .subscribe(),
                Observable.combineLatest(
                        mainScreenRouter.observeStarted(),
                        mainScreenRouter.observePages(),
                        CombineNotHighlightsFlag()
                )
                        .distinctUntilChanged()
                        .filter { it }
                        .subscribe {
                            // Pauses when CombineNotHighlightsFlag gives true.
                            // distinctUntilChanged makes this fire once per transition into that
                            // condition, not on every router emission.
                            playerController.pause()
                        },
                // Counts the highlights as shown once per session
                stateSubject.contentOnly()
                        .filter { it.voiceHighlightsState is VoiceHighlightsState.ContentState }
                        .filter {
                            // Uses the same once-per-app-start rule as the storage counter but
                            // without take(1). It subscribes to stateSubject directly, so the
                            // current content state is checked at once, and once the last session
                            // is set, later states in the same start pass no further.
                            preferences.appStartCount != preferences.gadgetHighlightsLastSession
                        }
                        .subscribe {
                            preferences.gadgetHighlightsSessions = preferences.gadgetHighlightsSessions + 1
                            preferences.gadgetHighlightsLastSession = preferences.appStartCount
                        },
                view.gadgetClickStream()
                        .subscribe {
                            analytics.trackDailyOpen()
                            // Records the tap, then opens the gadget sale with HighlightsCard as
                            // the source.
                            mainScreenRouter.openGadgetSale(SaleSource.HighlightsCard)
                        },
                view.visibilityStream()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .filter { it }
                        .take(1)
                        .subscribe {
                            // Fires once per attach, on the first true visibility value; later
                            // visibility changes are ignored.
                            analytics.trackDailyClose()
                        },
                mainScreenRouter.observePages()
                        .filter { it == Tab.HIGHLIGHTS }
                        .delay(700, TimeUnit.MILLISECONDS, AppSchedulers.computation())
                        .observeOn(AppSchedulers.ui())
                        .subscribe(HighlightsTabRefresher(view))
        )
    }

    /**
     * Reports the number of voice records, days, total duration and size
     * of the shown voice highlights
     */
    private fun reportHighlights(b: VoiceHighlightsState.ContentState) {
        // getValue throws when a selected-day record's periodId is missing from periods, so every
        // selected-day record must point at an existing period.
        val periods = b.selectedDayRecords
                .map { b.periods.getValue(it.periodId) }

        // Arguments in order: records summed over those periods, the number of selected-day
        // entries, summed durations, and summed shiftedCount. Each duration goes through toInt
        // before summing, and only the Int total is widened to Long.
        analytics.trackSessionStats(
                periods.sumBy { it.records.size },
                b.selectedDayRecords.size,
                periods.sumBy { it.totalDuration.toInt() }.toLong(),
                periods.sumBy { it.shiftedCount }
        )
    }

    /**
     * Shares the concatenated audio of the period
     */
    private fun VoiceRecordsPeriod.shareAudio() {
        // Each call adds its own subscription to disposables and drives loadingSubject from
        // subscribe to finish.
        disposables.add(createSharableAudio(this)
                .subscribeOn(AppSchedulers.io())
                .doOnSubscribe {
                    loadingSubject.onNext(true)
                }
                .doFinally {
                    loadingSubject.onNext(false)
                }
                .observeOn(AppSchedulers.ui())
                .subscribe({
                    // The view may have detached by the time the export finishes; ?. then drops
                    // the file without sharing.
                    view?.shareFile(it)
                    Timber.e("concatMedia success")
                }, { Timber.e(it) }))
    }

    /**
     * The player is stopped and then released before the base class detaches. The init-time unmute
     * does not run again on a later attach of the same presenter.
     */
    override fun detachView() {
        playerController.stop()
        playerController.release()
        super.detachView()
    }

    /**
     * These narrowing helpers filter out other kinds and cast, so an empty Maybe or a skipped item
     * means the state was not content.
     */
    private fun Maybe<HighlightsState>.contentStates(): Maybe<HighlightsState.ContentState> =
            filter { it is HighlightsState.ContentState }.map { it as HighlightsState.ContentState }

    private fun Observable<HighlightsState>.contentOnly(): Observable<HighlightsState.ContentState> =
            filter { it is HighlightsState.ContentState }.map { it as HighlightsState.ContentState }

    /**
     * Narrows twice: the screen state must be content, and its voice part must be content too;
     * otherwise the Maybe is empty.
     */
    private fun Maybe<HighlightsState>.voiceContentStates(): Maybe<VoiceHighlightsState.ContentState> =
            filter { it is HighlightsState.ContentState }
                    .map { it as HighlightsState.ContentState }
                    .filter { it.voiceHighlightsState is VoiceHighlightsState.ContentState }
                    .map { it.voiceHighlightsState as VoiceHighlightsState.ContentState }

}
