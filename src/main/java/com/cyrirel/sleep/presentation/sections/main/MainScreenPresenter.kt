/*
 * Connects a main-screen view's state and click streams, and the router's page, start and
 * subscription streams, to RxJava chains that show popups, log analytics, save settings and open
 * sale screens. attachView caches the view's state stream and shares the click streams, then
 * builds popup stages in a fixed order. First the auth check (pushCompletionState) runs; when it
 * emits false, a delayed new-feature check follows, then openSource, then the review session, then
 * startSource. Each later stage starts only after the earlier stage emits false, or after a
 * matching click. Repository calls run on the io scheduler, and chains switch back to ui before
 * touching the view. The top-level subscriptions are collected in the base presenter's
 * disposables.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.data.repository.HeartRateSettings
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRecordRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.core.feature.SettingsSyncAction
import com.cyrirel.sleep.core.feature.sounds.SoundsAuthorizeAction
import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import com.cyrirel.sleep.ads.interstitial.provider.InterstitialAdManager
import com.cyrirel.sleep.analytics2.OnboardingLeaveTracker
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Inject

/**
 * All dependencies come in through the constructor; appClosingAdLoader is the instance qualified
 * as "AppClosingInterstitial".
 */
class MainScreenPresenter @Inject constructor(
    private val mainScreenAnalytics: AnalyticsTracker,
    private val subscriptionsRepository: SleepSettingsStore,
    @Named("AppClosingInterstitial")
    private val appClosingAdLoader: InterstitialAdManager,
    private val preferences: SettingsStore,
    private val mainScreenRouter: MainScreenRouter,
    private val remoteConfigRepository: SleepDataStore,
    private val genAnalytics: OnboardingLeaveTracker,
    private val popupsRepository: HeartRateSettings,
    private val fetchSoundsUseCase: SoundsAuthorizeAction,
    private val handleSoundsChanges: SettingsSyncAction,
    private val reviewInfoLoader: InAppReviewManager,
    private val sleepRepository: SleepRecordRepository,
    private val userRepository: SleepProfileRepository
) : BasePresenter<MainView>() {

    /**
     * This shared delay in milliseconds (1700 ms) is applied before the auth error, the
     * new-feature check, the review session, the subscription popup and the onboarding sale.
     */
    val popupDelay = 1700L

    /**
     * Emits true only while the HIGHLIGHTS page is selected and the subscription state has no
     * purchasable purchase. startWith seeds the state from stored settings, so combineLatest can
     * emit before the router posts any subscription state. distinctUntilChanged drops repeats, so
     * moving between two non-HIGHLIGHTS tabs emits false only once.
     */
    val mainScreenState: Observable<Boolean> =
        Observable.combineLatest(
            mainScreenRouter.observePages(),
            mainScreenRouter.observeSubscriptionState()
                .startWith(
                    subscriptionsRepository
                        .getSettings()
                        .subscribeOn(AppSchedulers.io())
                        .toObservable()
                ),
            BiFunction<MainView.Tab, SubscriptionState, Boolean> { page, state ->
                page == MainView.Tab.HIGHLIGHTS && !state.hasPurchasablePurchase()
            }
        )
            .distinctUntilChanged()


    override fun attachView(view: MainView) {
        super.attachView(view)

        // cache() replays every state to late subscribers. Because of that, the many
        // take(1)/firstElement chains below all see the first state even if they subscribe after
        // it was emitted. It also lets withLatestFrom find a value.
        val state = view.stateStream().cache()
        // share() subscribes the view's click streams once for all chains below; late subscribers
        // miss earlier clicks.
        val rituals = view.ritualClicks().share()
        val back = view.backClicks().share()

        // Looks only at the first state. It emits true when showAuthOnStart is set, the state is
        // PushState or MorningState, and the profile load succeeds, whatever its result. Otherwise
        // defaultIfEmpty yields false; for example, showAuthOnStart false filters the item out and
        // the stream emits false.
        val pushCompletionState = state
            .take(1)
            .filter { preferences.showAuthOnStart }
            .filter { source -> source is MainState.PushState || source is MainState.MorningState }
            .flatMapSingle {
                userRepository.profileLevels
                    .subscribeOn(AppSchedulers.io())
                    .doOnSuccess {
                        // The flag is cleared here only for SignedIn. The auth-error branch
                        // further down clears it as well.
                        if (it is SignInResult.SignedIn) {
                            preferences.showAuthOnStart = false
                        }
                    }
            }
            .map({ true })
            .defaultIfEmpty(false)
            .share()

        // Passes control to the new-feature stage only when the auth branch did not run.
        val alarmNotificationCompleted = pushCompletionState
            .filter { !it }
            .map { Unit }
            .share()

        // Each trigger, either the delayed auth-skip signal or a highlights click, asks the
        // repository on io whether the new-feature popup is due, and emits that Boolean.
        // withLatestFrom drops a trigger if no state has been seen yet.
        val newFeatureSource = alarmNotificationCompleted
            .delay(popupDelay, TimeUnit.MILLISECONDS, AppSchedulers.computation())
            .mergeWith(view.highlightsClicks())
            .withLatestFrom(state, BiFunction<Unit, MainState, MainState> { _, source -> source })
            .observeOn(AppSchedulers.io())
            .flatMapSingle {
                popupsRepository.shouldShowNewFeature()
            }.share()

        // A false new-feature answer or a back click is turned by FirstActionSource into a state,
        // which later chains compare with IdleState.
        val openSource = newFeatureSource
            .filter { !it }
            .map { Unit }
            .mergeWith(back)
            .flatMapSingle(FirstActionSource(state))
            .share()

        // Only IdleState counts as the end state; the sale chains use it to pick their branch.
        val isEndState: (MainState) -> Boolean = { it == MainState.IdleState }

        // This Maybe emits SaleSource.Onboarding only when the first state is Idle, the settings
        // pass NotBusyFilter and the sleep trends pass IsReadyContentFilter. It is cold, so
        // nothing runs until the sale chain below subscribes.
        val sale = state.firstElement()
            .observeOn(AppSchedulers.io())
            .filter(isEndState)
            .flatMap {
                subscriptionsRepository.getSettings()
                    .filter(NotBusyFilter)
            }.flatMap {
                remoteConfigRepository.getSleepTrends().filter(IsReadyContentFilter)
            }.map { SaleSource.Onboarding }


        // This is the non-Idle counterpart of sale. Its settings are shown through
        // OnSubscriptionLoaded after popupDelay.
        val second = state.firstElement()
            .observeOn(AppSchedulers.io())
            .filter { it != MainState.IdleState }
            .flatMap {
                subscriptionsRepository.getSettings().filter(NotBusyFilter)
            }

        // Waits for the popup delay and for the review info before emitting the session
        val session = openSource
            .take(1)
            .concatMapMaybe(CheckDisplayedEventMapper(view))
            .flatMapMaybe {
                // The session continues only with at least one suitable ritual; a count of 0 ends
                // the stream empty, so session emits false.
                sleepRepository.getSleepSummary()
                    .subscribeOn(AppSchedulers.io())
                    .filter { it.suitableRitualsCount > 0 }
            }
            .flatMapMaybe { sub ->
                val delay = Maybe.timer(popupDelay, TimeUnit.MILLISECONDS, AppSchedulers.computation())

                // The review info must load within 2500 ms. A timeout or error becomes false and
                // is filtered out, so zip yields nothing. For example, a load taking 3000 ms means
                // no review session and session emits false.
                val tick = reviewInfoLoader.load()
                    .subscribeOn(AppSchedulers.io())
                    .timeout(2500, TimeUnit.MILLISECONDS, AppSchedulers.computation())
                    .andThen(Single.just(true))
                    .onErrorReturnItem(false)
                    .filter { it }
                    .map(ConstantSessionMapper(sub))

                // zip emits only after both the 1700 ms timer and the review info have succeeded.
                Maybe.zip(delay, tick, SessionWithTickCombiner())
            }
            .take(1)
            .doOnNext {
                // Stores the ritual count at the time the review session is accepted.
                preferences.reviewHandledRituals = it.suitableRitualsCount
            }
            .map { true }
            .defaultIfEmpty(false)
            .share()

        // A false session or a ritual click is turned into a state by FirstEmissionMapper. take(1)
        // further down makes only the first one count.
        val startSource = session
            .filter { !it }
            .map { Unit }
            .mergeWith(rituals)
            .flatMapSingle(FirstEmissionMapper(state))
            .share()

        // Every subscription built below is added here, so they can be disposed together.
        disposables.addAll(

                mainScreenRouter.dismissSubject
                    .subscribe {
                        // Each dismiss event opens settings through the router.
                        mainScreenRouter.openSettings()
                    },

                state
                    .filter { it == MainState.IdleState }
                    .subscribe { entry ->
                        preferences.appStartCount = preferences.appStartCount + 1

                    },

                Observable.combineLatest(
                    openSource
                        .filter { it != MainState.IdleState }
                        .flatMap {
                            mainScreenRouter.observeStarted()
                        },
                    mainScreenRouter.observePages(),
                    mainScreenRouter.newMelodiesSubject
                        .take(1),
                    MainStateCombiner<Any, Any, Any, Any>()
                )
                    .filter { it.first }
                    .delay(500, TimeUnit.MILLISECONDS, AppSchedulers.computation())
                    .take(1)
                    .observeOn(AppSchedulers.ui())
                    .subscribe {
                        // combineLatest needs all three sources to emit, so newMelodiesSubject
                        // must emit once. The block runs once, 500 ms after the combined value's
                        // first component is true.
                        mainScreenAnalytics.trackScreenOpened()
                        view.showLoading()
                    },


                Single.zip(
                    state
                        .take(1)
                        .firstOrError(),
                    newFeatureSource.take(1).firstOrError(),
                    StateEnabledPairCombiner()
                )
                    .doOnSuccess(SubjectNextForwarder(mainScreenRouter.shouldShowNewFeatureSubj))
                    .subscribe(),

                back
                    .flatMap(SourceStreamSwitcher(state))
                    .doOnNext(SubjectSuccessForwarder(mainScreenRouter.resultSubject))
                    .subscribe(),

                state
                    .observeOn(AppSchedulers.io())
                    .flatMapCompletable {
                        // Settings are saved for every state. The trailing getSettings runs only
                        // after the view's state stream completes, because flatMapCompletable
                        // completes only then.
                        subscriptionsRepository.saveSettingsChanges()
                    }
                    .andThen(subscriptionsRepository.getSettings())
                    .ignoreElement()
                    .let { completable ->
                        IgnoringCompletableObserver().also { completable.subscribe(it) }
                    },


                state.subscribe {
                    // Logged for every state emission, Idle or not.
                    mainScreenAnalytics.trackNoneSelected()
                },

                state
                    .filter { it == MainState.IdleState }
                    .observeOn(AppSchedulers.ui())
                    .subscribe {
                        // Logged on ui for each Idle state.
                        mainScreenAnalytics.trackRitualTapped()
                        genAnalytics.logLeaveDone()
                    },

                second
                    .delay(popupDelay, TimeUnit.MILLISECONDS, AppSchedulers.computation())
                    .observeOn(AppSchedulers.ui())
                    .subscribe(OnSubscriptionLoaded(view)),

                newFeatureSource
                    .filter { it }
                    .observeOn(AppSchedulers.ui())
                    .doOnNext(OnBooleanSetSwitched(view))
                    .observeOn(AppSchedulers.io())
                    .flatMapCompletable {
                        // The view is updated on ui first, then the chain moves back to io to
                        // record that the new feature was shown.
                        popupsRepository.setNewFeatureShown()
                    }
                    .let { completable ->
                        IgnoringCompletableObserver().also { completable.subscribe(it) }
                    },

                pushCompletionState
                    .filter { it }
                    .delay(popupDelay, TimeUnit.MILLISECONDS, AppSchedulers.computation())
                    .observeOn(AppSchedulers.ui())
                    .doOnNext {
                        // Runs 1700 ms after the auth branch emitted true. The flag is cleared so
                        // the prompt does not repeat on the next start.
                        view.showError()
                        preferences.showAuthOnStart = false
                    }
                    .ignoreElements()
                    .let { completable ->
                        IgnoringCompletableObserver().also { completable.subscribe(it) }
                    },

                session
                    .filter { it }
                    .observeOn(AppSchedulers.ui())
                    .subscribe({
                        // Runs only when the review session succeeded; errors are printed and not
                        // rethrown.
                        view.openSettings()
                        mainScreenAnalytics.trackButtonPressed()
                    }, { error -> error.printStackTrace() }),

                rituals
                    .subscribe {
                        // Each ritual click is tracked, separately from its use in startSource.
                        mainScreenAnalytics.trackResetSetting()
                    },

                state
                    .take(1)
                    .firstOrError()
                    .observeOn(AppSchedulers.io())
                    .flatMapMaybe { source ->
                        subscriptionsRepository.getSettings()
                            .filter { !it.hasPurchasablePurchase() }
                            .map(ConstantStateMapper(source))
                    }
                    .observeOn(AppSchedulers.ui())
                    .doOnSuccess {
                        // Preloads the closing interstitial only when the first state's settings
                        // have no purchasable purchase. The load result goes to an
                        // IgnoringSingleObserver outside disposables.
                        appClosingAdLoader.loadAd().subscribe(IgnoringSingleObserver())
                    }
                    .subscribe(),


                startSource
                    .take(1)
                    .singleElement()
                    .observeOn(AppSchedulers.io())
                    .flatMap { source ->
                        subscriptionsRepository.getSettings()
                            .filter { !it.hasPurchasablePurchase() }
                            .map(ConstantStateMapper2(source))
                    }
                    .observeOn(AppSchedulers.ui())
                    .filter { it != MainState.IdleState }
                    .flatMap(FirstPageEmitter(view))
                    .doOnSuccess(ResetPageAction(view))
                    .subscribe(),

                startSource
                    .take(1)
                    .singleElement()
                    .observeOn(AppSchedulers.io())
                    .filter { it == MainState.IdleState }
                    .flatMap {
                        // The Idle branch of the first start emission refreshes the subscription
                        // view. The chain above handles non-Idle states through FirstPageEmitter.
                        subscriptionsRepository.getSettings().toMaybe()
                    }
                    .filter { !it.hasPurchasablePurchase() }
                    .observeOn(AppSchedulers.ui())
                    .subscribe(
                        OnSubscriptionRefresh(view)
                    ),

                mainScreenRouter.observePages()
                    .observeOn(AppSchedulers.io())
                    .concatMapSingle { page->
                        mainScreenRouter.observeSubscriptionState()
                            .take(1)
                            .firstOrError()
                            .map { it.hasPurchasablePurchase() }
                            .doOnSuccess { subscription ->
                                when (page) {
                                    // concatMapSingle handles page changes in order, reading the
                                    // current subscription state once for each; only HIGHLIGHTS
                                    // and TRENDS are tracked.
                                    MainView.Tab.HIGHLIGHTS -> mainScreenAnalytics.trackSettingToggled(subscription)
                                    MainView.Tab.TRENDS -> mainScreenAnalytics.trackNotificationToggled(subscription)
                                    else -> Unit
                                }
                            }
                    }
                    .subscribe(),

                mainScreenRouter.observePages()
                    .filter { it == MainView.Tab.HIGHLIGHTS }
                    .doOnNext {
                        // Visiting HIGHLIGHTS clears both flags, so the indicators set below turn
                        // off on their next update.
                        preferences.hasNewEvents = false
                        preferences.showEventsLabel = false
                    }
                    .subscribe(),

                Observable.combineLatest(
                    mainScreenRouter.observePages(), mainScreenRouter.observeStarted(),
                    RitualPageEnabledCombiner<Any, Any, Any>()
                )
                    .switchMapSingle { enabled -> Single.just(enabled) }
                    .distinctUntilChanged()
                    .observeOn(AppSchedulers.ui())
                    .subscribe { canShow ->
                        view.setNotificationsEnabled(
                            canShow && preferences.hasNewEvents
                        )
                        // The sound indicator is on only when the combiner allows it and
                        // showEventsLabel is set. In that case eventsLabelShown is recorded. For
                        // example, canShow true with showEventsLabel false gives false and leaves
                        // the flag untouched.
                        val soundEnabled =
                            canShow && preferences.showEventsLabel
                        if (soundEnabled) {
                            preferences.eventsLabelShown = true
                        }
                        view.setSoundEnabled(soundEnabled)
                    },

                state.subscribe(PageOnActionConsumer(view)),

                view.sleepClicks()
                    .subscribe(OnStartHighlightsConsumer(view)),


                view.retryClicks()
                    .observeOn(AppSchedulers.io())
                    .flatMapSingle {
                        // Each retry reloads settings on io and hands them to LoadStateConsumer on
                        // ui.
                        subscriptionsRepository.getSettings()
                    }
                    .observeOn(AppSchedulers.ui())
                    .doOnNext(LoadStateConsumer(view))
                    .subscribe(),

                mainScreenRouter.observeStarted()
                    .filter { it }
                    .map { Unit }
                    .mergeWith(view.trendsClicks())
                    .observeOn(AppSchedulers.io())
                    .concatMapSingle {
                        // Each started=true event or trends click saves and then reloads settings.
                        // concatMapSingle runs these one at a time, in order, before the result is
                        // posted to the router.
                        subscriptionsRepository.saveSettingsChanges()
                            .andThen(subscriptionsRepository.getSettings())
                    }
                    .observeOn(AppSchedulers.ui())
                    .subscribe {
                        mainScreenRouter.postSubscriptionState(it)
                    },

                mainScreenRouter.observeStarted()
                    .filter { it }
                    .map {
                        // The preference is read at each started=true event, not once at attach.
                        preferences.voiceTrackingVisibility
                    }
                    .observeOn(AppSchedulers.ui())
                    .subscribe {
                        mainScreenRouter.setVoiceTracking(it)
                    },

                view.stateStream()
                    .filter { it != MainState.IdleState }
                    .flatMapCompletable {
                        // This chain subscribes to view.stateStream() directly, not to the cached
                        // state. Sounds are fetched for each non-Idle state, and
                        // handleSoundsChanges runs only after that stream completes.
                        fetchSoundsUseCase()
                            .subscribeOn(AppSchedulers.io())

                    }
                    .andThen(handleSoundsChanges().subscribeOn(AppSchedulers.io()))
                    .let { completable ->
                        IgnoringCompletableObserver().also { completable.subscribe(it) }
                    },

                mainScreenRouter.eventSubject
                    .observeOn(AppSchedulers.ui())
                    .subscribe(SetRitualPage(view)),

                // Opens at most one sale screen, picked from whichever source emits first
                Observable.just(preferences.gadgetBought)
                    .filter { !it }
                    .observeOn(AppSchedulers.io())
                    .flatMapSingle {
                        // gadgetBought is read once at attach. Only then, and only when the sleep
                        // trends pass IsReadyContentFilter, are the sale sources below built.
                        remoteConfigRepository.getSleepTrends()
                    }
                    .filter(IsReadyContentFilter)
                    .flatMap {
                        state.observeOn(AppSchedulers.io())
                            .let { master ->

                                val data = master
                                    .filter(isEndState)

                                // The Idle path: no purchasable purchase, then the first
                                // HIGHLIGHTS page yields HighlightsTab.
                                val highlights = data
                                    .flatMapMaybe {
                                        subscriptionsRepository.getSettings()
                                            .filter { !it.hasPurchasablePurchase() }
                                    }
                                    .flatMap {
                                        mainScreenRouter.observePages()
                                    }
                                    .flatMapMaybe { page ->
                                        if (page == MainView.Tab.HIGHLIGHTS) Maybe.just(SaleSource.HighlightsTab) else Maybe.empty()
                                    }
                                    .take(1)

                                // The onboarding sale fires popupDelay after sale emits.
                                val onboardingSale = sale
                                    .toObservable()
                                    .delay(popupDelay, TimeUnit.MILLISECONDS, AppSchedulers.computation())

                                // On a non-Idle start, the Splash sale is used when no sale has
                                // been shown yet (count 0).
                                val finishSale = state
                                    .filter { !isEndState(it) }
                                    .filter { preferences.gadgetSaleCount == 0 }
                                    .map { SaleSource.Splash }

                                // On a non-Idle start after exactly one sale (count 1), the sale
                                // waits for the HIGHLIGHTS tab.
                                val freeSale = state
                                    .filter { !isEndState(it) }
                                    .flatMap {
                                        mainScreenRouter.observePages()
                                    }
                                    .filter {
                                        preferences.gadgetSaleCount == 1
                                    }
                                    .flatMapMaybe { page ->
                                        if (page == MainView.Tab.HIGHLIGHTS) Maybe.just(SaleSource.HighlightsTab) else Maybe.empty()
                                    }

                                // The outer take(1) keeps whichever merged source emits first.
                                Observable.merge(
                                    highlights,
                                    onboardingSale,
                                    finishSale,
                                    freeSale
                                )
                            }
                    }
                    .take(1)
                    .observeOn(AppSchedulers.ui())
                    .subscribe { it: SaleSource ->
                        preferences.gadgetSaleCount = preferences.gadgetSaleCount + 1
                        // The count is raised before opening, which moves the next launch to
                        // another branch. For example, count 0 gives Splash and becomes 1; on the
                        // next non-Idle launch the sale then waits for the HIGHLIGHTS tab.
                        mainScreenRouter.openGadgetSale(it)
                    }

            )
    }
}
