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

class HighlightsPresenter(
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
        private val mediatedAdLoader: CachedAdManager,
        private val subscriptionsRepository: SleepSettingsStore,
        private val createSharableAudio: ConcatenatedVoiceLoader
) : BasePresenter<HighlightsView>() {

    var locale: Locale = Locale.getDefault()
        private set

    init {
        playerController.setMuted(false)
    }

    var clock: Clock = Clock.systemDefaultZone()
        private set

    val stateSubject: BehaviorSubject<HighlightsState> = BehaviorSubject.create<HighlightsState>()
    private val states: Observable<HighlightsState> = stateSubject.share()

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

    val highlightsStates: Observable<HighlightsState> = states
            .observeOn(AppSchedulers.computation())
            .distinctUntilChanged { state -> state.javaClass }

    private val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.create<Boolean>()
    val loadingStates: Observable<Boolean> = loadingSubject

    override fun attachView(view: HighlightsView) {
        super.attachView(view)

        val recordClicks = view.recordClick.share()
        val isPlaying: (RecordVm) -> Boolean = { it.isPlaying }
        val playingRecordClicks = recordClicks.filter(isPlaying)
        val idleRecordClicks = recordClicks.filter(NegatedItemPredicate(isPlaying))
        val lockedRecordClicks = idleRecordClicks.filter { it.isLocked }.share()
        val freeRecordClicks = idleRecordClicks.filter { it.isFree }.share()
        val rewardedRecordClicks = idleRecordClicks.filter { it.isRewarded }.share()
        val voiceClicks = view.voiceClick
                .doOnNext { analytics.onVoiceClick() }
                .share()
        val lockedVoiceClicks = voiceClicks.filter { it.isLocked }.share()
        val freeVoiceClicks = voiceClicks.filter { it.isFree }.share()
        val rewardedVoiceClicks = voiceClicks.filter { it.isRewarded }.share()

        disposables.addAll(
                view.helpClick
                        .subscribe { analytics.onHelpClick() },
                view.settingsClick.subscribe {
                    analytics.onSettingsClick()
                },
                view.storagePeriodSelected
                        .flatMapMaybe { days ->
                            voiceRecordsRepository.hasRecordsOlderThan(days)
                                    .subscribeOn(AppSchedulers.io())
                                    .observeOn(AppSchedulers.ui())
                                    .doOnSuccess { hasRecordsToDelete ->
                                        if (hasRecordsToDelete)
                                            view.showDeleteRecordsConfirmation(days)
                                    }
                                    .filter { !it }
                                    .map(ConstantIntegerMapper(days))
                        }
                        .mergeWith(view.deleteRecordsConfirmed)
                        .observeOn(AppSchedulers.ui())
                        .doOnNext {
                            analytics.onStoragePeriodSelected(it)
                            view.showStoragePeriod(it)
                        }
                        .flatMapSingle {
                            voiceRecordsRepository.setStoragePeriod(it)
                                    .subscribeOn(AppSchedulers.io())
                                    .andThen(Single.just(it))
                        }
                        .flatMapMaybe {
                            stateSubject.firstElement()
                                    .contentStates()
                        }
                        .flatMapSingle { state ->
                            val cleanUp = voiceRecordsRepository
                                    .removeExpiredRecords()
                                    .subscribeOn(AppSchedulers.io())
                            val highlightsData = highlightsDataUseCase()
                                    .subscribeOn(AppSchedulers.io())
                            val dayData = getHighlightsDayUseCase(state.calendarState.selectedDate.first)
                                    .subscribeOn(AppSchedulers.io())
                            cleanUp.andThen(Singles.zip(highlightsData, dayData) { highlights, data ->
                                val refreshed = state.withSummary(data.summary, clock)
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
                                .map { (it as VoiceHighlightsState.ContentState).records }
                                .filter { it.isNotEmpty() },
                        mainScreenRouter.observeStarted(),
                        mainScreenRouter.observePages(),
                        Function3<List<RecordVm>, Boolean, Tab, Boolean> { _, visible, page ->
                            visible && page == Tab.HIGHLIGHTS
                        })
                        .distinctUntilChanged()
                        .filter { it } // trigger only when on page
                        .filter { preferences.voiceCountedLaunch != preferences.launchCount }
                        .take(1)
                        .subscribe {
                            preferences.voiceShownCount = preferences.voiceShownCount + 1
                            preferences.voiceCountedLaunch = preferences.launchCount
                        },
                view.refreshRequest
                        .mergeWith(mainScreenRouter.observeSubscriptionChanges().skip(1))
                        .mergeWith(userRepository.observeUser().toObservable())
                        .mergeWith(sleepRepository.observeSleep().toObservable())
                        .mergeWith(voiceRecordsRepository.observeRecordAdded()
                                .mergeWith(voiceRecordsRepository.observeRecordDeleted())
                                .flatMapMaybe {
                                    mainScreenRouter.observeStarted().firstElement()
                                }
                                .filter { it }
                                .map { }

                        )
                        .subscribeOn(AppSchedulers.io())
                        .flatMapSingle {
                            highlightsDataUseCase()
                                    .flatMap { data ->
                                        // load first day only
                                        if (data.days.isEmpty())
                                            Single.just(HighlightsState.demo(locale, clock, data.hrData))
                                        else
                                            Singles.zip(
                                                    getHighlightsDayUseCase(data.days.first().first),
                                                    remoteConfigRepository.getSleepTrends().subscribeOn(AppSchedulers.io())
                                            ) { day, config ->
                                                HighlightsState.content(
                                                        data.days,
                                                        data.hrData,
                                                        day,
                                                        locale,
                                                        clock,
                                                        config.gadgetCardsEnabled && showGadgetCards.canShowRecovery(),
                                                        config.gadgetCardsEnabled && showGadgetCards.canShowCalories()
                                                )
                                            }
                                    }
                        }
                        .observeOn(AppSchedulers.ui())
                        .subscribe { stateSubject.onNext(it) },
                view.calendarClick
                        .flatMapMaybe { stateSubject.take(1).firstElement() }
                        .contentOnly()
                        .doOnNext {
                            analytics.onCalendarClick()
                        }
                        .observeOn(AppSchedulers.ui())
                        .subscribe(ViewStateBinder(view)),
                Observable
                        .merge(
                                view.daySelected.map {
                                    it.first
                                }.flatMapMaybe { Maybe.just(it) },
                                view.dayIndexSelected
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
                            playerController.stop()
                            analytics.onDaySelected()
                        }
                        .observeOn(AppSchedulers.io())
                        .flatMapMaybe { date ->
                            stateSubject.take(1)
                                    .firstElement()
                                    .contentStates()
                                    .flatMap { state ->
                                        getHighlightsDayUseCase(date)
                                                .map { state.withDay(it, locale, clock) }
                                                .toMaybe()
                                    }
                        }
                        .subscribe(HighlightSubjectForwarder(stateSubject)),
                view
                        .premiumFeatureClick
                        .observeOn(AppSchedulers.io())
                        .flatMapSingle {
                            subscriptionsRepository.getSettings()
                        }
                        .observeOn(AppSchedulers.ui())
                        .subscribe { data ->
                            analytics.onPremiumFeatureClick()
                            if (data.hasPurchasablePurchase()) mainScreenRouter.openMainSection() else {
                                view.showPaywall()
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
                view.statsChanged
                        .observeOn(AppSchedulers.io())
                        .flatMapMaybe {
                            stateSubject.take(1)
                                    .firstElement()
                        }
                        .contentOnly()
                        .flatMapSingle(LoadHighlightsStateMapper(this))
                        .subscribe(StateSubjectForwarder(stateSubject)),
                view.connectClick
                        .doOnNext {
                            if (!view.canStartTracking()) {
                                view.showTrackingUnavailable()
                                Maybe.empty<Unit>()
                            } else {
                                preferences.sleepTrackingRequested = true
                                mainScreenRouter.openSleepTracking(true)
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
                                            stateSubject.take(1)
                                                    .firstElement()
                                                    .contentStates()
                                                    .filter { it.voiceHighlightsState is VoiceHighlightsState.ContentState }
                                                    .map { it.voiceHighlightsState as VoiceHighlightsState.ContentState }
                                        }
                        )
                        .subscribe {
                            reportHighlights(it)
                        },
                playingRecordClicks.subscribe {
                    playerController.pause()
                },
                lockedRecordClicks
                        .doOnNext {
                            mainScreenRouter.openDailyTabSubscription()
                        }
                        .subscribe(),
                freeRecordClicks
                        .doOnNext { playerController.play(it) }
                        .subscribe(),
                rewardedRecordClicks
                        .flatMapSingle { vm ->
                            mainScreenRouter
                                    .unlockedListenIdsSubject
                                    .take(1)
                                    .firstOrError()
                                    .doOnSuccess { set ->
                                        if (set.contains(vm.id))
                                            playerController.play(vm)
                                        else
                                            view.showRecordRewardedAd(vm.id)
                                    }
                        }
                        .subscribe(),
                // Plays the record after the ad flow ends, unless another click comes first
                idleRecordClicks
                        .flatMapMaybe { vm ->
                            mainScreenRouter.unlockCloseSubject
                                    .flatMapMaybe {
                                        mainScreenRouter.unlockedListenIdsSubject
                                                .take(1)
                                                .firstOrError()
                                                .filter { it.contains(vm.id) }
                                                .map { }
                                    }
                                    .mergeWith(mainScreenRouter.unlockNotNowSubject)
                                    .takeUntil(idleRecordClicks)
                                    .takeUntil(voiceClicks)
                                    .take(1)
                                    .firstElement()
                                    .map(ConstantHighlightMapper(vm))
                        }
                        .subscribe { playerController.play(it) },
                view.dateTitleClick
                        .doOnNext {
                            analytics.onDateTitleClick()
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
                            if (it) playerController.observeProgress()
                            else Flowable.empty<AudioProgress>()
                        }
                        .observeOn(AppSchedulers.ui())
                        .flatMapMaybe { progress ->
                            stateSubject.take(1).firstElement().map {
                                it.withProgress(progress, playerController.state) }
                        }
                        .subscribe({
                            stateSubject.onNext(it)
                        }, { Timber.e(it) }),
                view.deleteRecordClick
                        .doOnNext {
                            if (it.playerState is PlayerState.SourcedState) {
                                playerController.stop()
                            }
                        }
                        .observeOn(AppSchedulers.io())
                        .flatMapMaybe { vm ->
                            val c = stateSubject.value as? HighlightsState.ContentState
                            if (c != null) {
                                val content = (c.voiceHighlightsState as? VoiceHighlightsState.ContentState)?.periods?.get(vm.id)
                                content?.let {
                                    analytics.onRecordDeleted(it.records.size)
                                    voiceRecordsRepository.deletePeriod(it)
                                            .andThen(getHighlightsDayUseCase(c.calendarState.selectedDate.first))
                                            .map { day -> c.withRecordDeleted(vm.id, day) }
                                            .toMaybe()
                                } ?: Maybe.empty<HighlightsState>()
                            } else
                                Maybe.empty<HighlightsState>()
                        }
                        .observeOn(AppSchedulers.ui())
                        .subscribe {
                            view.onRecordDeleted()
                            stateSubject.onNext(it)
                        },
                freeVoiceClicks
                        .flatMapMaybe { vm ->
                            stateSubject.firstElement().voiceContentStates()
                                    .map(ItemWithDataMapper(vm))
                        }
                        .subscribe {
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
                                            period.shareAudio()
                                        else {
                                            view.showVoiceRewardedAd(period.id)
                                            createSharableAudio(period)
                                                    .subscribeOn(AppSchedulers.io())
                                                    .subscribe(IgnoringSingleObserver<Any>())
                                        }
                                    }
                        }
                        .subscribe(),
                lockedVoiceClicks
                        .doOnNext {
                            mainScreenRouter.openVoiceShareSubscription()
                        }
                        .subscribe(),
                // Shares the audio after the ad flow ends, unless another click comes first
                voiceClicks
                        .flatMapMaybe { vm ->
                            mainScreenRouter.unlockCloseSubject
                                    .flatMapMaybe {
                                        mainScreenRouter.unlockedShareIdsSubject
                                                .take(1)
                                                .firstOrError()
                                                .filter { it.contains(vm.id) }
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
                            it.shareAudio()
                        },
                view.seekEvent
                        .doOnNext { item ->
                            playerController
                                    .seekTo(item.first, item.second)
                        }
                        .subscribe(),
                mainScreenRouter.observePages()
                        .map { }
                        .doOnNext {
                            mainScreenRouter.unlockedListenIdsSubject.onNext(emptySet())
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
                            playerController.pause()
                        },
                // Counts the highlights as shown once per session
                stateSubject.contentOnly()
                        .filter { it.voiceHighlightsState is VoiceHighlightsState.ContentState }
                        .filter {
                            preferences.sessionCount != preferences.highlightsCountedSession
                        }
                        .subscribe {
                            preferences.highlightsShownCount = preferences.highlightsShownCount + 1
                            preferences.highlightsCountedSession = preferences.sessionCount
                        },
                view.saleClick
                        .subscribe {
                            analytics.onSaleClick()
                            mainScreenRouter.openGadgetSale(SaleSource.HighlightsCard)
                        },
                view.saleBannerVisible
                        .toFlowable(BackpressureStrategy.LATEST)
                        .filter { it }
                        .take(1)
                        .subscribe {
                            analytics.onSaleBannerShown()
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
        val periods = b.records
                .map { b.periods.getValue(it.id) }

        analytics.onHighlightsShown(
                periods.sumBy { it.records.size },
                b.records.size,
                periods.sumBy { it.duration.toInt() }.toLong(),
                periods.sumBy { it.fileSize }
        )
    }

    /**
     * Shares the concatenated audio of the period
     */
    private fun VoiceRecordsPeriod.shareAudio() {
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
                    view?.shareAudioFile(it)
                    Timber.e("concatMedia success")
                }, { Timber.e(it) }))
    }

    override fun detachView() {
        playerController.stop()
        playerController.release()
        super.detachView()
    }

    private fun Maybe<HighlightsState>.contentStates(): Maybe<HighlightsState.ContentState> =
            filter { it is HighlightsState.ContentState }.map { it as HighlightsState.ContentState }

    private fun Observable<HighlightsState>.contentOnly(): Observable<HighlightsState.ContentState> =
            filter { it is HighlightsState.ContentState }.map { it as HighlightsState.ContentState }

    private fun Maybe<HighlightsState>.voiceContentStates(): Maybe<VoiceHighlightsState.ContentState> =
            filter { it is HighlightsState.ContentState }
                    .map { it as HighlightsState.ContentState }
                    .filter { it.voiceHighlightsState is VoiceHighlightsState.ContentState }
                    .map { it.voiceHighlightsState as VoiceHighlightsState.ContentState }

}
