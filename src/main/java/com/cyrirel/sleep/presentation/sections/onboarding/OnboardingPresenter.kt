/*
 * Drives onboarding. View events enter through dispatch, are reduced into the shared StateHolder
 * and are then handed to the router, which picks the next screen. Some events also start
 * background work. The welcome click accepts the agreement and prefetches data, the waiting screen
 * loads the subscription state, and the final step saves default alarms and breathing settings,
 * then the user record, then syncs the profile. Results come back only as state changes and
 * routing calls.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.util.common.error.ErrorCallback
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.ritual.SaveAlarmRequest
import com.cyrirel.sleep.breathing.BreathingSettingsRequest
import com.cyrirel.sleep.api.AcceptAgreementRequest
import com.cyrirel.sleep.api.AgreementResult
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.timer.engine.SessionPlanner
import com.cyrirel.sleep.core.feature.config.FetchAndSendConfig
import com.cyrirel.sleep.profile.ProfileMerger
import com.cyrirel.sleep.core.feature.sounds.SoundsAuthorizeAction
import com.cyrirel.sleep.core.feature.sounds.SoundsListAction
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction
import com.cyrirel.sleep.data.repository.BillingRepository
import com.cyrirel.sleep.data.repository.SleepProfileRepository
import com.cyrirel.sleep.data.repository.SleepRepository
import com.cyrirel.sleep.util.weekdays
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.injection.factories.AcceptAgreementUseCase
import com.cyrirel.sleep.injection.factories.GetUserSingleUseCase
import com.cyrirel.sleep.injection.factories.SyncSoundsUseCase
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Consumer

class OnboardingPresenter(
    private val coordinator: OnboardingRouter,
    private val acceptAgreementUseCase: AcceptAgreementUseCase,
    private val getAgreementUseCase: GetUserSingleUseCase,
    private val timeProvider: TimeProvider,
    private val finishOnboardingUseCase: SyncSoundsUseCase,
    private val onboardingDataMapper: OnboardingDataMapper,
    private val stateContainer: StateHolder<OnboardingState>,
    private val reducer: OnboardingReducer,
    private val onboardingAnalytics: OnboardingAnalytics,
    private val getSubscriptionStateUseCase: SubscriptionProductsAction,
    private val fetchSoundsUseCase: SoundsAuthorizeAction,
    private val fetchRemoteConfigUseCase: FetchAndSendConfig,
    private val getAlarmSoundsUseCase: SoundsListAction,
    private val alarmRepository: SleepRepository,
    private val breathingRepository: BillingRepository,
    private val breathingConfigFactory : SessionPlanner,

    private val remoteLogger: ErrorCallback,
    private val userRepository: SleepProfileRepository,
    private val syncProfile: ProfileMerger
) : BasePresenter<Any>() {




    fun dispatch(action: OnboardingEvent) {
        handleAction(action)
    }

    /**
     * Loads the sign-in state and the agreement status in parallel on io. Then, on the UI thread,
     * it stores the login state and routes to the first screen; if either load fails, nothing is
     * stored or routed.
     */
    fun observeLoginAndAgreement() {
        val loginSource = userRepository.profileLevels
            .subscribeOn(AppSchedulers.io())
        val agreementSource = getAgreementUseCase.execute()
            .subscribeOn(AppSchedulers.io())
        Single.zip(loginSource, agreementSource, LoginAgreementZipper())
            .observeOn(AppSchedulers.ui())
            .doOnSuccess(Consumer {
                val newState = stateContainer.state.withLoginState(it.first)
                stateContainer.state = newState
                coordinator.routeAfterLogin(it.second, newState)
            })
            .subscribe(IgnoringSingleObserver<Any>())
    }

    /**
     * The reducer's result is stored before routing. Most routing, however, receives the state
     * from before the reducer ran; for AuthSuccess, that copy takes the event's login state, so
     * the router can see SignedIn.
     */
    private fun handleAction(action: OnboardingEvent) {
        var state = stateContainer.state
        val newState = reducer(action, state)
        if (action is OnboardingEvent.ClickEvent.AuthSuccess) {
            state = state.copy(loginState = action.loginState)
        }
        stateContainer.state = newState
        // The WelcomeNextClick and WaitingDone branches must come before the generic ClickEvent
        // branch, because they route only after async work finishes; every other click routes at
        // once.
        when {
            action is OnboardingEvent.ClickEvent.WelcomeNextClick -> {
                // Runs only if accepting the agreement completes; otherwise the user is not routed
                // and nothing is fetched.
                acceptAgreement {
                    fetchSoundsUseCase.invoke()
                        .subscribeOn(AppSchedulers.io())
                        .doOnError(Consumer { remoteLogger.onError(RuntimeException("fetch sounds failed on onboarding", it)) })
                        .subscribe(IgnoringCompletableObserver())
                    onboardingAnalytics.trackOnboardingStarted()
                    coordinator.routeAfterEvent(action, state)

                    getSubscriptionStateUseCase.execute()
                        .doOnSuccess(Consumer {
                            // The subscription result is reduced onto newState as it was captured
                            // when this click was handled, and the result replaces whatever state
                            // is stored at that moment.
                            stateContainer.state = reducer(OnboardingEvent.SubscriptionStateLoaded(it), newState)
                        })
                        .subscribe(IgnoringSingleObserver<Any>())

                    fetchRemoteConfigUseCase.execute()
                        .observeOn(AppSchedulers.io())
                        .subscribe(IgnoringCompletableObserver())

                }
            }
            action is OnboardingEvent.ClickEvent.WaitingDone -> {
                // Routing waits for this result because the router chooses between main and
                // subscription from it.
                getSubscriptionStateUseCase.execute()
                    .doOnSuccess(Consumer {
                        stateContainer.state = reducer(OnboardingEvent.SubscriptionStateLoaded(it), newState)
                        coordinator.routeAfterEvent(action, stateContainer.state)
                    })
                    .subscribe(IgnoringSingleObserver<Any>())
            }
            action is OnboardingEvent.ClickEvent -> {
                coordinator.routeAfterEvent(action, state)
            }
        }


        if (action is OnboardingEvent.ClickEvent.SubscriptionContinueClick) {
            fetchSoundsAndSaveAlarms()
        }

        // Without heart rate support the heart screen is skipped, so setup finishes here;
        // stateContainer.state already holds newState.
        if (action is OnboardingEvent.ClickEvent.SleepSchedulerNextClick) {
            if (!stateContainer.state.heartRateSupported) {
                fetchSoundsAndSaveAlarms()
            }
        }

    }

    /**
     * Chains the setup writes in order: read alarm sounds, save default alarms at the wake time
     * with the first sound, save breathing settings with the first cycle, save the user, then sync
     * the profile. A failure at any step skips all later steps.
     */
    private fun fetchSoundsAndSaveAlarms() {
        val saveAlarms = getAlarmSoundsUseCase.execute()
            .observeOn(AppSchedulers.io())
            .flatMapCompletable {
                // An empty sound list makes first() throw, which fails the whole chain.
                val sound = it.first().id
                val date = stateContainer.state.wakeTime
                saveDefaultAlarms(date, sound)
            }.andThen(breathingRepository.purchaseProduct(BreathingSettingsRequest(1, breathingConfigFactory.getCycles().first().id ))
            )
            .observeOn(AppSchedulers.io())

        // The request is mapped from the state as it is now, before any step runs, and is set
        // before execute() is called below. getCycles().first() is also evaluated here, while the
        // chain is built.
        finishOnboardingUseCase.request =
            onboardingDataMapper.map(stateContainer.state, timeProvider.clock)
        saveAlarms

            .andThen(finishOnboardingUseCase.execute())
            .doOnComplete(CallbackAction {
                // Profile sync starts only after the user is saved, and it runs outside this
                // chain.
                syncProfile.invoke().subscribeOn(AppSchedulers.io()).subscribe(IgnoringCompletableObserver())
            })
            .subscribe()
    }

    /**
     * Saves a weekday simple alarm and a ritual alarm, both with id 1 and the same time and
     * melody, then reschedules the next alarm after both are saved.
     */
    private fun saveDefaultAlarms(time: org.threeten.bp.LocalTime, melody: Long): Completable {
        val alarmId = 1L
        val saveRegularAlarmRequest =
            SaveAlarmRequest.SaveSimpleAlarm(alarmId, time, melody, weekdays, true)
        val saveRitualAlarmRequest =
            SaveAlarmRequest.SaveRitualAlarm(alarmId, time, melody, true, true)

        return alarmRepository.saveRecords(listOf(saveRegularAlarmRequest, saveRitualAlarmRequest))
            .andThen(alarmRepository.rescheduleNextAlarm())
    }

    /**
     * Stamps the request with the current epoch seconds. On error, the failure goes to Timber and
     * the remote logger, and onAccepted is not called.
     */
    private fun acceptAgreement(onAccepted: () -> Unit) {
        acceptAgreementUseCase.request =
            AcceptAgreementRequest(timeProvider.epochSeconds)
        acceptAgreementUseCase.execute()
            .doOnError(Consumer { timber.log.Timber.e(it); remoteLogger.onError(it) })
            .doOnComplete(CallbackAction(onAccepted))
            .subscribe(IgnoringCompletableObserver())
    }

    /**
     * Types the zip results as a pair. The casts require the login source first and the agreement
     * source second.
     */
    class LoginAgreementZipper : BiFunction<Any, Any, Pair<SignInResult, AgreementResult>> {
        override fun apply(t1: Any, t2: Any): Pair<SignInResult, AgreementResult> {
            return Pair(
                t1 as SignInResult,
                t2 as AgreementResult
            )
        }

    }
}
