/*
 * Drives the splash screen by picking where the app goes next and showing that screen once both
 * the choice and the intro video are ready. Each startSplash call bumps the session counter,
 * starts settings clean-up in the background, then builds a chain: save settings, load SplashData,
 * run sync jobs for onboarded users, pick a NextScreen and maybe wait for the app start ad. That
 * chain is zipped with the view's videoCompleted signal, and showNextScreen turns the result into
 * one SplashView call. A view must be attached when startSplash runs, because it is read with !!.
 */
package com.cyrirel.sleep.presentation.sections.splash

import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver
import com.cyrirel.sleep.util.common.settings.SettingsSnapshot
import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.ritual.BoosterState
import com.cyrirel.sleep.splash.data.SplashData
import com.cyrirel.sleep.data.repository.CalendarRepository
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.core.feature.HomeStateLoader
import com.cyrirel.sleep.core.feature.SettingsSyncAction
import com.cyrirel.sleep.core.feature.config.FetchAndSendConfig
import com.cyrirel.sleep.profile.ProfileMerger
import com.cyrirel.sleep.core.feature.review.ReviewLoadAction
import com.cyrirel.sleep.core.feature.sounds.SoundsAuthorizeAction
import com.cyrirel.sleep.core.feature.subscription.SyncSubscriptionAction
import com.cyrirel.sleep.presentation.fcm.NotificationAnalytics
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper
import com.cyrirel.sleep.injection.factories.SyncUserUseCase
import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager
import com.cyrirel.sleep.ui.base.BasePresenter

import io.reactivex.Single
import io.reactivex.rxkotlin.Singles

import java.util.concurrent.TimeUnit
import javax.inject.Named
import javax.inject.Inject

class SplashPresenter @Inject constructor(
    private val getSplashDataUseCase: HomeStateLoader,
    private val syncUserUseCase: SyncUserUseCase,
    private val syncProfile: ProfileMerger,
    private val syncSubscriptionUseCase: SyncSubscriptionAction,
    private val fetchSoundsUseCase: SoundsAuthorizeAction,
    private val fetchRemoteConfigUseCase: FetchAndSendConfig,
    private val notificationAnalytics: NotificationAnalytics,
    private val handleSoundsChanges: SettingsSyncAction,
    private val voiceTrackingRepository: CalendarRepository,
    private val channelFactory: NotificationChannelsHelper,
    private val subscriptionsRepository: SleepSettingsStore,
    private val surveyPreferences: SettingsSnapshot,
    @Named("AppStart")
    private val appStartAdLoader: CachedAdManager,
    private val preCacheInappReview: ReviewLoadAction
) : BasePresenter<SplashView>() {

    fun startSplash(source: SplashState) {
        // Incremented once per startSplash call, before anything else runs.
        surveyPreferences.appSessions = surveyPreferences.appSessions + 1
        // Fire-and-forget on the io scheduler. Neither this nor disableSettings is ordered against
        // the saveSettingsChanges call that starts the chain below.
        subscriptionsRepository.clearSettings()
            .subscribeOn(AppSchedulers.io())
            .subscribeWith(IgnoringCompletableObserver())
        subscriptionsRepository.disableSettings()
            .subscribeOn(AppSchedulers.io())
            .subscribeWith(IgnoringCompletableObserver())

        // Cold Single: nothing here runs until the zip below subscribes to it. Any error that
        // reaches the end of this chain becomes NextScreen.Onboarding, so navigation always
        // happens.
        val mainScreenFlow = subscriptionsRepository.saveSettingsChanges()
            .subscribeOn(AppSchedulers.io())
            .andThen(getSplashDataUseCase.execute())
            .observeOn(AppSchedulers.io())
            .doOnSuccess { channelFactory.deleteLegacyChannels() }
            .flatMap {

                // Only onboarded users wait for sound changes to be applied before going on. The
                // same SplashData is passed downstream unchanged.
                if (it.user.onboardingPassed) {
                    handleSoundsChanges.invoke().andThen(Single.just(it))
                } else {
                    Single.just(it)
                }
            }
            .observeOn(AppSchedulers.ui())
            .doOnSuccess {
                timber.log.Timber.d("doOnSuccess $it")
                // Each job below is subscribed on its own and its outcome ignored. None of them
                // delays or blocks the choice of the next screen.
                if (it.user.onboardingPassed) {

                    // Unlike the calls below, this one gets no subscribeOn here.
                    syncUserUseCase
                        .execute()
                        .subscribeWith(IgnoringCompletableObserver())

                    syncProfile.invoke()
                        .subscribeOn(AppSchedulers.io())
                        .subscribeWith(IgnoringCompletableObserver())

                    syncSubscriptionUseCase.invoke()
                        .subscribeOn(AppSchedulers.io())
                        .subscribeWith(IgnoringCompletableObserver())

                    // Sound changes are handled a second time, only after the fresh fetch
                    // completes.
                    fetchSoundsUseCase.invoke()
                        .subscribeOn(AppSchedulers.io())
                        .andThen(handleSoundsChanges.invoke()
                            .subscribeOn(AppSchedulers.io()))
                        .subscribeWith(IgnoringCompletableObserver())
                    fetchRemoteConfigUseCase.execute()
                        .subscribeWith(IgnoringCompletableObserver())

                    preCacheInappReview
                        .invoke()
                        .subscribeOn(AppSchedulers.io())
                        .subscribeWith(IgnoringCompletableObserver())

                    // Push analytics fire only when the splash was opened from a push.
                    if (source is SplashState.PushNotification) {
                        notificationAnalytics.trackBedTimeShown(source.pushData)
                    }
                }
            }
            .doOnError { timber.log.Timber.e(it) }
            .flatMap { splashData ->
                Single.just(resolveNextScreen(splashData, source))
                    .flatMap { nextScreen ->
                        // Non-premium users going to the main screen wait for the app start ad, at most 3 seconds
                        if (nextScreen is NextScreen.Main && !splashData.subscriptionState.hasPurchasablePurchase()) {
                            // Whichever emits first wins: the ad or a 3 s timer. An ad error maps
                            // to nextScreen, so it releases the wait at once. For example, an ad
                            // ready at 1.2 s proceeds at 1.2 s, a failure at 0.5 s proceeds at 0.5
                            // s, and a 5 s load is cut off at 3 s.
                            Single.merge(
                                appStartAdLoader.loadOrGetAd().map { nextScreen }.onErrorReturnItem(nextScreen),
                                Single.timer(
                                    3000, TimeUnit.MILLISECONDS, AppSchedulers.computation()
                                ).map { nextScreen })
                                .first(nextScreen)
                        } else {
                            // Subscribed users, and every non-Main destination, skip the ad wait.
                            Single.just(nextScreen)
                        }
                    }
            }
            .onErrorReturnItem(NextScreen.Onboarding)


        // The next screen is shown once the intro video has completed, or after 5 seconds at most
        Singles.zip(mainScreenFlow, view!!.videoCompleted.take(1).firstOrError().timeout(5000, TimeUnit.MILLISECONDS, AppSchedulers.computation()).onErrorReturnItem(Unit)) { nextScreen, _ -> nextScreen }
            .observeOn(AppSchedulers.ui())
            .doOnSuccess { showNextScreen(it) }
            .subscribeWith(IgnoringSingleObserver())
        // Runs right away, without waiting for the zip above, and clears the stored dates on the
        // io scheduler.
        startVoiceTracking()
    }

    private fun startVoiceTracking() {
        voiceTrackingRepository.clearDates()
            .subscribeOn(AppSchedulers.io())
            .subscribeWith(IgnoringCompletableObserver())
    }

    /**
     * The view is read with ?. here, so if it detached during the splash delays, nothing is shown.
     */
    private fun showNextScreen(nextScreen: NextScreen) {
        when (nextScreen) {
            is NextScreen.Onboarding -> view?.showOnboarding()
            is NextScreen.Customize -> view?.showCustomize(nextScreen.source)
            is NextScreen.PaywallScreen -> view?.showPaywall()
            is NextScreen.AuthScreen -> view?.showAuth()
            is NextScreen.Main -> view?.showMain(nextScreen.source)
            else -> {
                // Any unmatched NextScreen is logged and falls back to the main screen in its
                // finished state.
                timber.log.Timber.e("unknown next screen $nextScreen")
                view?.showMain(MainState.FinishedState)
            }
        }
    }

    /**
     * Onboarding status is checked before appMode. For example, a user not onboarded in Stopped
     * mode still gets Onboarding, while an onboarded Idle user opened from a push gets
     * Main(PushState(pushData)).
     */
    private fun resolveNextScreen(splashData: SplashData, source: SplashState): NextScreen {
        return if (splashData.user.onboardingPassed) {
            when (splashData.appMode) {
                BoosterState.Idle -> if (source is SplashState.PushNotification) {
                    NextScreen.Main(MainState.PushState(source.pushData))
                } else {
                    NextScreen.Main(MainState.FinishedState)
                }
                // Stopped and Booster ignore the launch source entirely.
                BoosterState.Stopped -> NextScreen.PaywallScreen
                is BoosterState.Booster -> NextScreen.AuthScreen
            }
        } else {
            NextScreen.Onboarding
        }
    }

    /**
     * Private to the presenter; only resolveNextScreen builds these values and only showNextScreen
     * reads them.
     */
    private sealed class NextScreen {
        data class Main(val source: MainState) : NextScreen()
        data class Customize(var source: MainState.PushState?) : NextScreen()
        object Onboarding : NextScreen()
        object PaywallScreen : NextScreen()
        object AuthScreen : NextScreen()
    }
}
