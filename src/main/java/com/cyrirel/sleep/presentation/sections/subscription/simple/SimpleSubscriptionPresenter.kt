/*
 * Presents the subscription purchase screen, keeping its state in a shared StateHolder as either
 * Initial, which holds only a source, or Content. Loading screen data replaces the state with
 * Content and renders it. Tracking methods read the source from whichever state is current, and
 * analytics that need Content are skipped while the state is Initial. A purchase saves settings
 * and then reads the sleep-trends config to choose between the in-screen price paywall and the
 * separate paywall. In parallel it triggers a subscription sync followed by a profile state
 * update. Close clicks finish the screen only when it was opened from onboarding.
 */
package com.cyrirel.sleep.presentation.sections.subscription.simple

import com.cyrirel.sleep.analytics2.OnboardingLeaveTracker
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.core.feature.SubscriptionSyncAction
import com.cyrirel.sleep.core.feature.subscription.SubscriptionDetailsAction
import com.cyrirel.sleep.core.feature.subscription.SyncSubscriptionAction
import com.cyrirel.sleep.data.repository.SleepDataStore
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.di.core.screens.subscription.SubscriptionAnalytics
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.ui.base.BasePresenter
import com.cyrirel.sleep.ui.base.StateHolder
import com.cyrirel.sleep.util.common.settings.SettingsStore
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.util.common.usecase.IgnoringSingleObserver

class SimpleSubscriptionPresenter(
    private val stateContainer: StateHolder<SubscriptionScreenState>,
    private val syncSubscriptionUseCase: SyncSubscriptionAction,
    private val subscriptionsRepository: SleepSettingsStore,
    private val getSubscriptionScreenDataUseCase: SubscriptionDetailsAction,
    private val analytics: SubscriptionAnalytics,
    private val genAnalytics: OnboardingLeaveTracker,
    private val preferences: SettingsStore,
    private val remoteConfigRepository: SleepDataStore,
    private val updateProfileSubscriptionState: SubscriptionSyncAction
) : BasePresenter<SubscriptionView>() {

    fun observeSubscriptionChanges() {
        // Observed with IgnoringSingleObserver and not added to disposables, so it is not tied to
        // the view's lifetime.
        getSubscriptionScreenDataUseCase.execute()
            .doOnSuccess { d ->
                val source = stateContainer.state.source
                // Carries over the source already in the state and replaces the rest, so the
                // opening source survives the switch to Content.
                stateContainer.state = SubscriptionScreenState.Content(
                    source,
                    d.subscriptionState,
                    d.closeConfig.alpha,
                    d.subscriptionConfig
                )
                // The safe call skips rendering when no view is set; the new state still stays in
                // the holder.
                view?.showState(stateContainer.state)
            }
            .subscribe(IgnoringSingleObserver())
    }

    fun purchaseSku(skuItem: BoosterProduct) {
        // The when is exhaustive over the sealed class; purchase start is logged only once content
        // has loaded.
        when (val stateValue = stateContainer.state) {
            is SubscriptionScreenState.Content -> analytics.logPurchaseStart(stateValue.source, skuItem)
            is SubscriptionScreenState.Initial -> Unit
        }

        subscriptionsRepository.saveSettingsChanges()
            .subscribeOn(Schedulers.io())
            .andThen(remoteConfigRepository.getSleepTrends())
            .observeOn(Schedulers.computation())
            .doOnSuccess {
                val source = stateContainer.state.source

                val showPricePaywall = {
                    view?.setPaywallVisible(true, source)
                }

                // Any nonzero stored discount end time forces the in-screen price paywall before
                // the other checks run.
                if (preferences.discountEndTime != 0L) {
                    showPricePaywall()
                    return@doOnSuccess
                }

                if (preferences.gadgetBought) {
                    showPricePaywall()
                } else {
                    // Only a non-onboarding source, with no gadget bought and the flag enabled,
                    // opens the separate paywall; e.g. FAQ, gadgetBought false, isEnabled true
                    // calls openPaywall, while ONBOARDING with the same values shows the price
                    // paywall.
                    if (source == SubscriptionSource.ONBOARDING) {
                        showPricePaywall()
                    } else {
                        if (it.isEnabled) {
                            view?.openPaywall()
                        } else {
                            showPricePaywall()
                        }
                    }
                }
            }
            .subscribe(IgnoringSingleObserver())

        // Starts immediately rather than after the save above, is not held in disposables, and its
        // result is ignored.
        syncSubscriptionUseCase.invoke()
            .subscribeOn(Schedulers.io())
            .andThen(updateProfileSubscriptionState.invoke()
                .subscribeOn(Schedulers.io())
            )
            .subscribe(IgnoringCompletableObserver())

    }

    fun trackScreenShown() {
        // Unlike the sku trackers, this logs in both states, since every state carries a source.
        analytics.logScreenShown(stateContainer.state.source)
    }

    fun trackSkuPurchase(skuItem: BoosterProduct) {
        when (val stateValue = stateContainer.state) {
            is SubscriptionScreenState.Content -> analytics.logSkuPurchase(stateValue.source, skuItem)
            is SubscriptionScreenState.Initial -> Unit
        }
    }

    fun trackSkuSelect(skuItem: BoosterProduct) {
        when (val stateValue = stateContainer.state) {
            is SubscriptionScreenState.Content -> analytics.logSkuSelect(stateValue.source, skuItem)
            is SubscriptionScreenState.Initial -> Unit
        }
    }

    fun bindView(view: SubscriptionView) {
        attachView(view)

        disposables.add(
            view.closeClicks()
                .filter {
                    // Close clicks from any other source are filtered out here, so this presenter
                    // acts on them only for onboarding.
                    stateContainer.state.source == SubscriptionSource.ONBOARDING
                }
                .subscribe {
                    genAnalytics.logLeaveStep()
                    view.finishScreen()
                }
        )
    }

    fun onPaywallHidden() {
        when (val stateValue = stateContainer.state) {
            is SubscriptionScreenState.Content -> {
                analytics.logPaywallHidden(stateValue.source)
                // Hides the in-screen price paywall only after loaded content exists; in Initial
                // nothing happens.
                view?.setPaywallVisible(false, stateContainer.state.source)
            }
            is SubscriptionScreenState.Initial -> Unit
        }
    }
}
