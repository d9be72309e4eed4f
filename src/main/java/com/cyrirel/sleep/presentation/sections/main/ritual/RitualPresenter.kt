/*
 * Drives the ritual tab of the main screen. It keeps the latest StartSleepState in a
 * BehaviorSubject, rebuilds that state from several repositories whenever the view or a data
 * source signals a change, and pushes it to the view through deduplicated subscriptions. Toggles
 * on the view are saved to preferences, applied to the current state snapshot and written back
 * into the subject; the alarm toggle also saves the alarm. Timed offers store end times in
 * preferences and run a countdown that stops once a purchasable purchase appears. bindView must
 * run first, because it creates every subscription.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.ritual.BoostSleepRequest
import com.cyrirel.sleep.ritual.SaveAlarmRequest
import com.cyrirel.sleep.cache.CacheDuration
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.data.repository.SleepStatsRepository
import com.cyrirel.sleep.factory.screen.session.BoostSleepUseCase
import com.cyrirel.sleep.factory.screen.session.SaveAlarmUseCase
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider
import com.cyrirel.sleep.subscription.status.SubscriptionStatusResolver
import com.cyrirel.sleep.highlights.model.SaveSleep
import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.presentation.sections.main.MainView.Tab
import com.cyrirel.sleep.presentation.sections.subscription.discount.countdown
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.BehaviorSubject
import org.threeten.bp.OffsetDateTime
import javax.inject.Inject

class RitualPresenter @Inject constructor(
    internal val boosterDataUseCase: HomeDataProvider,
    private val subscriptionsRepository: SleepSettingsStore,
    private val getSpecialOfferUseCase: SubscriptionStatusResolver,
    private val boostSleepUseCase: BoostSleepUseCase,
    private val trackSleepStartUseCase: SaveSleep,
    internal val mainScreenRouter: MainScreenRouter,
    private val timeProvider: TimeProvider,
    internal val preferences: SettingsStore,
    source: MainState,
    internal val analytics: RitualAnalytics,
    internal val saveAlarmUseCase: SaveAlarmUseCase,
    private val alarmsRepository: SleepRepository,
    private val userRepository: SleepProfileRepository,
    private val soundsRepository: SleepStatsRepository,
    private val remoteConfigRepository: SleepDataStore
) : BasePresenter<RitualView>() {

    /**
     * Holds the most recent state and starts empty, so each take(1) read below waits until
     * buildStartSleepState has emitted once; a start click before then is answered only when the
     * first state arrives.
     */
    val stateSubject: BehaviorSubject<StartSleepState> = BehaviorSubject.create<StartSleepState>()

    /**
     * Because of distinctUntilChanged, this emits only when the page moves onto or off the ritual
     * tab. For example, pages RITUAL, RITUAL, then another tab give true, false.
     */
    val ritualTabSelected: Observable<Boolean> = mainScreenRouter.observePages()
        .map { it == Tab.RITUAL }
        .distinctUntilChanged()

    /**
     * Every subscription is registered in one addAll, so all of them live until the base presenter
     * disposes its disposables.
     */
    fun bindView(view: RitualView) {
        super.attachView(view)
        // Readiness, alarm results, profile age, profile id and sleep stats all act as plain
        // triggers. concatMapMaybe rebuilds the state once per trigger, one rebuild after another,
        // and onErrorComplete turns a failed rebuild into a skipped one, so the trigger stream
        // keeps running.
        disposables.addAll(
            view.emitReadyToCommand()
                .mergeWith(view.getAlarmResults())
                .mergeWith(userRepository.profileAge
                    .map { Unit }
                    .toObservable()
                    .subscribeOn(AppSchedulers.io()))
                .mergeWith(
                    userRepository.profileId
                        .map { Unit }
                        .toObservable()
                        .subscribeOn(AppSchedulers.io())
                )
                .mergeWith(
                    soundsRepository.observeSleepStats()
                        .toObservable()
                        .subscribeOn(AppSchedulers.io())
                )
                .concatMapMaybe { buildStartSleepState().toMaybe().onErrorComplete() }
                .subscribe(),

            view.getAlarmClicks().subscribe {
                analytics.trackEditAlarm()
                view.openAlarm()
            },

            view.getBreathingClicks().subscribe {
                analytics.trackBreathingClick()
                view.openBreathing()
            },
            view.getCalmingClicks().subscribe {
                analytics.trackCalmingSoundClick()
                view.openCalmingSounds()
            },

            view.getMeditationClicks().subscribe {
                analytics.trackMeditationClick()
                view.openMeditations()
            },

            view.getVoiceClicks()
                .doOnNext(Consumer {
                    analytics.trackVoiceTrackingClick()
                })
                .subscribe(ViewStartConsumer(view)),

            view.getStartButtonClicks()
                .flatMapSingle {
                    // Takes one snapshot of the current state and decides from it whether the
                    // start button can start sleep right away.
                    stateSubject.take(1).singleOrError()
                }
                .subscribe {
                    // Voice tracking needs audio recording, so while it is enabled without
                    // permission the view asks for permission and sleep is not started.
                    if (it.ritualStepsState.voiceEnabled && !view.hasRecordAudioPermission()) {
                        view.requestPermissionPlease()
                    } else {
                        startSleep()
                    }
                },

            view.getBreathingCheckedChanges()
                .doOnNext(Consumer { preferences.breathingVisibility = it })
                .flatMapSingle { checked ->
                    stateSubject.take(1).firstOrError()
                            .map(SetCheckedMapper(checked))
                }

                .subscribe(ToggleSubjectForwarder(stateSubject)),
            view.getMeditationCheckedChanges()
                .doOnNext(Consumer { isChecked -> preferences.meditationVisibility = isChecked })
                .flatMapSingle { checked ->
                    stateSubject.take(1).firstOrError()
                            .map(SetActiveMapper(checked))
                }
                .subscribe(ClickSubjectForwarder(stateSubject)),
            view.getCalmingCheckedChanges()
                .doOnNext(Consumer { isChecked -> preferences.calmingVisibility = isChecked })
                .flatMapSingle { checked ->
                    stateSubject.take(1).firstOrError()
                            .map(SetOptionMapper(checked))
                }
                .subscribe(ReminderSubjectForwarder(stateSubject)),

            view.getVoiceCheckedChanges()
                .doOnNext(Consumer {
                    // This stream only saves, logs and tells the router. The state update comes
                    // back through observeVoiceTracking further below, which skips the router's
                    // first emission.
                    preferences.voiceTrackingVisibility = it
                    analytics.trackVoiceTracking(it)
                    mainScreenRouter.setVoiceTracking(it)
                })
                .subscribe(),

            view.getAlarmCheckedChanges()
                .doOnNext { enabled ->
                    if (enabled) {
                        // the alarm is rescheduled at most three times for new alarm times
                        if (preferences.alarmTipShownSessions < 3 || preferences.alarmTipLastSession == preferences.appStartCount) {
                            // The tip opens in at most three distinct app sessions, but it can
                            // open again any number of times within a session that is already
                            // counted. With alarmTipShownSessions at 3 and alarmTipLastSession
                            // equal to appStartCount it still opens; in a new session with the
                            // count at 3 it does not. The count grows only when the session
                            // differs from the recorded one.
                            if (preferences.alarmTipLastSession != preferences.appStartCount) {
                                preferences.alarmTipShownSessions += 1
                            }
                            // Recording the current session lets later toggles in the same session
                            // pass the outer check without raising the count.
                            preferences.alarmTipLastSession = preferences.appStartCount
                            view.openAlarm()
                        }
                    }
                }
                .flatMapSingle { checked ->
                    stateSubject.take(1).firstOrError()
                            .map(SetEnabledMapper(checked))

                }
                .doOnNext(Consumer {
                    // Logs the alarm taken from the updated state, after the checked value has
                    // been applied.
                    analytics.trackAlarmStatusChange(it.ritualStepsState.alarm)
                })
                .doOnNext(SettingsSubjectForwarder(stateSubject))
                .flatMapSingle { state ->
                    with(state.ritualStepsState.alarm) {
                        // The request must be assigned before execute, because execute takes no
                        // arguments. The alarm fields are copied from the updated state, and
                        // andThen re-emits that state only after the save completes.
                        saveAlarmUseCase.request = (
                                SaveAlarmRequest.SaveRitualAlarm(
                                    id, time,
                                    melody, smartEnabled, enabled
                                )
                            )
                        saveAlarmUseCase.execute()
                    }.andThen(Single.just(state))
                }
                .subscribe(),


            mainScreenRouter.observeVoiceTracking()
                .skip(1)
                .flatMapSingle { checked ->
                    stateSubject.take(1).firstOrError()
                            .map(SetNotifiedMapper(checked))
                }
                .subscribe(ScheduleSubjectForwarder(stateSubject)),

            view.getOfferClicks()
                .observeOn(AppSchedulers.computation())
                .subscribe { offer -> mainScreenRouter.openDiscount(offer, skipAnimation = false) },

            view.getTechTrialClicks()
                .observeOn(AppSchedulers.computation())
                .subscribe { mainScreenRouter.openTechPaneSubscription() },

            mainScreenRouter.observeSubscriptionChanges()
                .skip(1)
                .concatMapMaybe {
                    // Only subscription changes after the first are handled here (skip(1)). A
                    // failed offer reload is dropped, so later changes still trigger reloads.
                    loadOfferState().toMaybe().onErrorComplete()
                }
                .subscribe(),

            stateSubject
                .map { state -> state.subscriptionState }
                .distinctUntilChanged()
                .observeOn(AppSchedulers.computation())
                .subscribe(TimerConsumer(view)),

            mainScreenRouter.getNewFeatureSingle()
                .filter(NotCheckedFilter)
                .map { it.first }
                .switchIfEmpty(mainScreenRouter.getResultSingle().toMaybe())
                .flatMapSingleElement {
                    // The new-feature value is used only when its flag is false; otherwise the
                    // router's result single takes its place. Either way the value only triggers a
                    // read of specialOffer from the current state, and that offer is what
                    // handleOfferState receives.
                    stateSubject.take(1).firstOrError()
                        .map { state -> state.specialOffer }
                }
                .observeOn(AppSchedulers.computation())
                .subscribe { data ->
                    handleOfferState(view, data)
                },

            stateSubject
                .distinctUntilChanged(Function<StartSleepState, Pair<RitualStepsState, String>> { data ->
                    Pair(
                        data.ritualStepsState,
                        data.ritualBtnConfig.value
                    )
                })
                .observeOn(AppSchedulers.computation())
                .subscribe(ViewStateConsumer(view)),

            Observables.combineLatest(
                mainScreenRouter.observeStarted(), mainScreenRouter.observePages(), stateSubject
                    .map { data -> data.ritualStepsState.anyEnabled },
                fun(started: Boolean, page: Tab, enabled: Boolean): Boolean {
                    // The pulsing hint shows only when the screen is started, the ritual tab is
                    // visible, a ritual step is enabled and the hint was not clicked.
                    // ritualPulsingClicked is read only when one of the three sources emits, so
                    // changing that preference alone emits nothing.
                    return started
                            && page === Tab.RITUAL
                            && enabled && !preferences.ritualPulsingClicked
                })
                .distinctUntilChanged()
                .observeOn(AppSchedulers.computation())
                .subscribe(ViewBooleanConsumer(view))
        )
    }

    /**
     * Each of the four sources is subscribed on io, and the zip emits only if all four succeed. A
     * success is also pushed into stateSubject, which refreshes every subscription watching it.
     * The error handlers pass failures on unchanged, so callers see the original error.
     */
    internal fun buildStartSleepState(): Single<StartSleepState> {
        return Single.zip(
            boosterDataUseCase()
                .subscribeOn(AppSchedulers.io()),
            subscriptionsRepository.getSettings()
                .subscribeOn(AppSchedulers.io()),
            getSpecialOfferUseCase.execute()
                .subscribeOn(AppSchedulers.io()),
            remoteConfigRepository.getSleepStages()
                .subscribeOn(AppSchedulers.io()),
            CombineFourFunction<Any, Any, Any, Any, StartSleepState>()
        )
            .subscribeOn(AppSchedulers.io())
            .doOnSuccess(DetailsSubjectForwarder(stateSubject))
            .doOnError(object : Consumer<Throwable> {
                override fun accept(t: Throwable) {
                }
            })
            .onErrorResumeNext(Function<Throwable, Single<StartSleepState>> {
                Single.error<StartSleepState>(it)
            })
    }

    /**
     * An end time is stored only the first time each timed offer kind is seen, that is, while its
     * stored time is 0. For example, a ForegroundExpiry at millis 1000 sets discount80Time and
     * discountEndTime to 1000 plus TIMEOUT_MILLIS; a later call keeps both values and counts down
     * to the saved discountEndTime.
     */
    internal fun handleOfferState(view: RitualView, offer: CacheDuration) {
        view.showOffer(offer)
        when {
            // NoExpiry returns here, so for that kind only showOffer runs: there is no countdown
            // and no router call.
            offer is CacheDuration.NoExpiry -> return
            offer is CacheDuration.ForegroundExpiry
                    && preferences.discount80Time == 0L -> {
                preferences.discount80Time = timeProvider.millis + CacheDuration.ForegroundExpiry.TIMEOUT_MILLIS
                preferences.discountEndTime = preferences.discount80Time
            }
            offer is CacheDuration.BackgroundExpiry
                    && preferences.discount90Time == 0L -> {
                preferences.discount90Time = timeProvider.millis + CacheDuration.BackgroundExpiry.TIMEOUT_MILLIS
                preferences.discountEndTime = preferences.discount90Time
            }
        }
        if (offer !is CacheDuration.NoExpiry) {
            // Each call adds one more countdown subscription to disposables.
            subscribeOfferCountDown()
        }
        // Passes skipAnimation as true, while the offer-click path in bindView passes false.
        mainScreenRouter.openDiscount(offer, skipAnimation = true)
    }

    /**
     * Fresh settings and the special offer are combined with the current snapshot, and the
     * snapshot read waits for a first state if none exists. All three sources run on io through
     * the outer subscribeOn, and the result is written back into stateSubject.
     */
    internal fun loadOfferState(): Single<StartSleepState> {
        return Single.zip(
            subscriptionsRepository.getSettings(),
            getSpecialOfferUseCase.execute(),
            stateSubject.take(1).singleOrError(),
            CombineThreeFunction<Any, Any, Any, StartSleepState>())
            .subscribeOn(AppSchedulers.io())
            .doOnSuccess(RefreshSubjectForwarder(stateSubject))
    }

    /**
     * Counts from now to the stored discountEndTime. takeUntil ends the countdown the first time
     * any state reports hasPurchasablePurchase as true. view is read on each tick, so ticks after
     * the view detaches show nothing.
     */
    private fun subscribeOfferCountDown() {
        disposables += countdown(
            timeProvider.millis,
            preferences.discountEndTime
        )
            .takeUntil(stateSubject
                .map { data -> data.subscriptionState.hasPurchasablePurchase() }
                .filter { data -> data }
                .toFlowable(BackpressureStrategy.LATEST))
            .observeOn(AppSchedulers.computation())
            .subscribe { seconds ->
                view?.showTimeLeft(seconds)
            }
    }

    /**
     * The steps run strictly in order: boost, then sleep tracking, then alarm rescheduling. A
     * failure in one step skips the later steps and both completion actions.
     */
    internal fun startSleep() {
        boostSleepUseCase(
            BoostSleepRequest(
                timeProvider.millis,
                OffsetDateTime.now(timeProvider.clock)
            )
        )
            .subscribeOn(AppSchedulers.io())
            .andThen(trackSleepStartUseCase())
            .andThen(alarmsRepository.rescheduleNextAlarm())
            .doOnComplete(Action {
                // The analytics fetch is its own subscription, outside disposables.
                // IgnoreErrorConsumer receives its errors, so a failed fetch does not affect
                // opening the booster.
                preferences.hasNewEvents = true
                boosterDataUseCase().subscribe(Consumer {
                    analytics.trackCustomization(it)
                }, IgnoreErrorConsumer)
            })
            .observeOn(AppSchedulers.computation())
            .doOnComplete(Action {
                // Because of the observeOn above, this runs on the computation scheduler, while
                // the previous completion action runs on the thread that completed the chain.
                view?.openBooster()
            })
            .subscribe(IgnoringCompletableObserver())
    }

    /**
     * Applied to subscriptionState after distinctUntilChanged, so the view re-renders only when
     * that state actually changes.
     */
    class TimerConsumer internal constructor(private val view: RitualView) : Consumer<SubscriptionState> {

        override fun accept(alarmState: SubscriptionState) {
            view.renderSubscription(alarmState)
        }
    }

    /**
     * Passing an explicit error consumer keeps failures of the analytics fetch in startSleep away
     * from RxJava's global error handler.
     */
    private object IgnoreErrorConsumer : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {

        }
    }

    /**
     * Lets through only pairs whose flag is false. For example, (state, false) passes and (state,
     * true) is filtered out, so the router's result single is used instead.
     */
    private object NotCheckedFilter : Predicate<Pair<MainState, Boolean>> {
        override fun test(data: Pair<MainState, Boolean>): Boolean {
            return !data.second
        }
    }

}
