/*
 * Drives the discount offer screen by wiring each event stream of an attached view into the
 * inherited disposables. Close and back clicks log analytics, and back clicks also dismiss the
 * prompt. Purchase results close the screen. A purchase click saves settings on io, reads the
 * sleep-trends config, and then either opens the paywall or closes the screen. It also fires a
 * subscription sync followed by a profile subscription-state update, whose outcome is ignored. A
 * countdown to the stored discount end time is pushed to the view.
 */
package com.cyrirel.sleep.presentation.sections.subscription.discount

import com.cyrirel.sleep.core.feature.SubscriptionSyncAction
import com.cyrirel.sleep.core.feature.subscription.SyncSubscriptionAction
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.time.TimeProvider
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import io.reactivex.Single

class DiscountPresenter(
    private val syncSubscriptionUseCase: SyncSubscriptionAction,
    private val subscriptionRepository: SleepSettingsStore,
    private val preferences: SettingsStore,
    private val timeProvider: TimeProvider,
    private val analytics: DiscountAnalytics,
    private val remoteConfigRepository: SleepDataStore,
    private val updateProfileSubscriptionState: SubscriptionSyncAction
) : BasePresenter<DiscountView>() {

    fun bindView(view: DiscountView) {
        attachView(view)

        disposables.run {
            add(view.closeClicks()
                .subscribe {
                    analytics.logCloseClicked()
                })
            add(view.purchaseResults()
                .subscribe { view.close() }
            )

            add(
                view.purchaseClicks()
                    .observeOn(Schedulers.io())
                    .flatMapSingle {
                        // Waits for the settings save to complete, then passes the original click
                        // on unchanged.
                        subscriptionRepository.saveSettingsChanges().andThen(Single.just(it))
                    }
                    .flatMapSingle {
                        // The paywall is chosen only when the flag is enabled and no gadget was
                        // bought; e.g. enabled with gadgetBought true gives false, which closes
                        // the screen.
                        remoteConfigRepository.getSleepTrends()
                            .map { it.isEnabled && !preferences.gadgetBought }
                    }
                    .observeOn(Schedulers.computation())
                    .subscribe {
                        // The sync is subscribed separately with IgnoringCompletableObserver and
                        // not added to disposables, so the view reacts immediately without waiting
                        // for it.
                        syncSubscriptionUseCase.invoke()
                            .subscribeOn(Schedulers.io())
                            .andThen(updateProfileSubscriptionState.invoke()
                                .subscribeOn(Schedulers.io()))
                            .subscribe(IgnoringCompletableObserver())
                        analytics.logShown()
                        if (it) view.openPaywall()
                        else view.close()
                    }
            )
            add(view.backClicks()
                .subscribe {
                    analytics.logDismissed()
                    view.dismissPrompt()
                }
            )
            // Counts from the current time to the stored end time; an end time at or before now
            // gives a single 0.
            add(countdown(timeProvider.millis, preferences.discountEndTime)
                .observeOn(Schedulers.computation())
                .subscribe { view.showCountdown(it) })
        }
    }
}
