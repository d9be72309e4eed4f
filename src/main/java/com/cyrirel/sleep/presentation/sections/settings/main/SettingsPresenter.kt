/*
 * Drives the settings screen. attachView subscribes to the view's click streams and to repository
 * change streams, keeping each subscription in disposables. Screen state lives in stateSubject:
 * loadState zips profile, sleep score config, profile levels and the survey toggle into a Content
 * state and publishes it, and the latest value is rendered on the main thread. Repository changes
 * rerun loadState, and the breathing toggle edits the current state in place.
 */
package com.cyrirel.sleep.presentation.sections.settings.main

import com.cyrirel.sleep.util.common.settings.SettingsSnapshot
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction
import com.cyrirel.sleep.survey.SurveyStateMapper
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.injection.factories.GetProfileSingleUseCase
import com.cyrirel.sleep.presentation.sections.survey.SurveyVariantResolver
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.BackpressureStrategy
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import io.reactivex.subjects.BehaviorSubject
import timber.log.Timber

/**
 * Responsible for main app settings data logic
 */
class SettingsPresenter(
    private val stateSubject: BehaviorSubject<SettingsViewState>,
    private val getUserUseCase: GetProfileSingleUseCase,
    private val remoteConfigRepository: SleepDataStore,
    private val analytics: SettingsAnalytics,
    private val surveyStateMapper: SurveyStateMapper,
    private val surveyPreferences: SettingsSnapshot,
    private val subscriptionStateUseCase: SubscriptionProductsAction,
    private val preferences: SettingsStore,
    private val userRepository: SleepProfileRepository,
    private val voiceRecordsRepository: CalendarRepository
) : BasePresenter<SettingsView>() {


    override fun attachView(view: SettingsView) {
        super.attachView(view)

        // Because stateSubject is a BehaviorSubject, a newly attached view is rendered at once
        // with the last published state.
        disposables.addAll(
            stateSubject
                .observeOn(AppSchedulers.mainThread())
                .subscribe(
                    { view.render(it) },
                    { }
                ),

            view.observeWakeTimeClicks()
                .flatMapSingle {
                    // Each wake-time click runs the subscription products action, then marks the
                    // survey shown, logs it and passes SurveyVariantResolver.variantCode of the
                    // result to showError.
                    subscriptionStateUseCase.execute()
                }
                .observeOn(AppSchedulers.mainThread())
                .subscribe {
                    surveyPreferences.surveyShown = true
                    analytics.logSurveyOpened()
                    view.showError(SurveyVariantResolver.variantCode(it))
                },

            view.observeBreathingGuideToggle()
                .doOnNext {
                    // The preference is written first, so a later loadState reads the same value
                    // this toggle puts into the state.
                    analytics.logSoundToggle(it)
                    preferences.breathingVoiceEnabled = it
                }
                .flatMapMaybe { switchedState ->
                    stateSubject
                        .firstElement()
                        .map { state -> state.withBreathingGuideEnabled(switchedState) }
                }
                .subscribe {
                    // The new state is the subject's current value, or its first one if none
                    // exists yet, with only the breathing flag changed.
                    stateSubject.onNext(it)
                },

            view.observeBedTimeClicks()
                .subscribe {
                    view.openFaq()
                },

            view.observeLogoutClicks()
                .flatMapMaybe {
                    // Clicks are dropped unless the current state is Content, the only state that
                    // carries loginState.
                    stateSubject.firstElement()
                        .filter { it is SettingsViewState.Content }
                        .map { it as SettingsViewState.Content }
                }
                .observeOn(AppSchedulers.mainThread())
                .subscribe {
                    if (it.loginState is SignInResult.SignedIn) {
                        view.openSubscriptions()
                    } else {
                        view.dismissDialog()
                    }
                },

            userRepository.observeProfileGoals()
                .mergeWith(userRepository.observeProfiles())
                .mergeWith(
                    voiceRecordsRepository.observeDates()
                        .toFlowable(BackpressureStrategy.LATEST)
                        .map { }
                )
                .subscribeOn(AppSchedulers.io())
                .observeOn(AppSchedulers.mainThread())
                .subscribe {
                    // Any change in goals, profiles or stored dates reloads the whole state; dates
                    // are mapped to Unit to merge with the profile streams, and LATEST keeps only
                    // the newest under backpressure.
                    loadState()
                },
            view.observeFaqClicks()
                .flatMapSingle {
                    analytics.logSettingsOpened()
                    // Logs an event and clears the profile; the stream then emits Unit, and its
                    // completion is logged as "logged out".
                    userRepository.clearProfile()
                        .andThen(Single.just(Unit))
                }
                .subscribe(
                    { Timber.e("logged out") },
                    { Timber.e(it) }
                ),

            view.observeSubscriptionClicks().subscribe(),

            view.observeVoiceStorageClicks()
                .flatMapMaybe { days ->
                    voiceRecordsRepository.isDateAvailable(days)
                        .subscribeOn(AppSchedulers.io())
                        .observeOn(AppSchedulers.mainThread())
                        .doOnSuccess {
                            // If data is available for the chosen days, the days are shown and the
                            // click stops here; otherwise they go on to deletion. For example, 30
                            // available shows 30 and deletes nothing, while 30 unavailable deletes
                            // for 30.
                            if (it) {
                                view.showVoiceStorageDays(days)
                            }
                        }
                        .filter { !it }
                        .map { days }

                }
                .mergeWith(view.observeVoiceStorageDays())
                .doOnNext {
                    // Days from both sources are logged alike; deleteDate is then subscribed on
                    // io, and clearDates runs once it completes.
                    analytics.logHighlightsViewed(it)
                }
                .flatMapSingle { days ->
                    voiceRecordsRepository.deleteDate(days)
                        .subscribeOn(AppSchedulers.io())
                        .andThen(
                            voiceRecordsRepository.clearDates()
                        )
                        .andThen(Single.just(days))
                }
                .subscribe {


                }
        )
    }

    private fun loadState() {
        val schedulers = AppSchedulers.io()
        val profileSingle = getUserUseCase.execute()
            .observeOn(schedulers)
        val sleepScoreConfigSingle = remoteConfigRepository.getSleepScores().subscribeOn(AppSchedulers.io())
        val state =
            userRepository.profileLevels.subscribeOn(AppSchedulers.io())

        // Takes the first toggle value from the view; with no view attached it falls back to
        // false, which keeps showSurvey false.
        val surveyToggleSingle = view?.observeSurveyToggle()?.take(1)?.firstOrError() ?: Single.just(false)

        val viewModelSingle =
            Singles.zip(
                profileSingle,
                sleepScoreConfigSingle,
                state,
                surveyToggleSingle
            ) { profile, sleepScoreConfig, state, enabled ->

                val surveyState = surveyStateMapper.toSurveyState(surveyPreferences)
                // showSurvey needs eligibility, the toggle and the config flag all true; eligible
                // and toggled on but with the config disabled gives false. The breathing and
                // storage values are read from preferences at zip time.
                SettingsViewState.Content(
                    bedTime = profile.bedTime,
                    wakeTime = profile.wakeTime,
                    showSurvey = surveyState.eligible && enabled && sleepScoreConfig.enabled,
                    breathingGuideEnabled = preferences.breathingVoiceEnabled,
                    loginState = state,
                    voiceStorageDays = preferences.voiceRecordsLifeDays
                )
            }
        // A failure in any zipped source is only logged, and the previously published state stays.
        disposables.add(
            viewModelSingle.subscribe(
                { stateSubject.onNext(it) },
                { Timber.e(it) }
            )
        )

    }

    fun onInfoClicked() {
        analytics.logScreenOpened()
    }

    fun onRetryClicked() {
        loadState()
    }

    fun onSurveyClicked() {
        analytics.logSourceOpened()
    }

}
