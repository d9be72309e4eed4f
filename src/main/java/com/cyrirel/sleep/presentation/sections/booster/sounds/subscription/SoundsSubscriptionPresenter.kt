/*
 * Connects an unlock dialog's event streams to analytics, settings persistence and subscription
 * sync, and closes the dialog once an unlock finishes. bindView attaches the view and then adds
 * all four subscriptions to the presenter's disposables.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.subscription

import com.cyrirel.sleep.schedulers.AppSchedulers
import com.cyrirel.sleep.util.common.usecase.IgnoringCompletableObserver
import com.cyrirel.sleep.core.feature.subscription.SyncSubscriptionAction
import com.cyrirel.sleep.data.repository.SleepSettingsStore
import com.cyrirel.sleep.ui.base.BasePresenter
import io.reactivex.Single
import javax.inject.Inject

/**
 * Presenter for unlock purchase subscription
 */
class SoundsSubscriptionPresenter @Inject constructor(
    private val subscriptionsRepository: SleepSettingsStore,
    private val analytics: SoundsAnalyticsTracker,
    private val syncSubscriptionUseCase: SyncSubscriptionAction
) : BasePresenter<UnlockView>() {

    fun bindView(view: UnlockView) {
        super.attachView(view)

        with(view) {
            disposables.addAll(
                unlockClicks()
                    .subscribe {
                        // Unlock clicks only log an event; they do not close the dialog.
                        analytics.trackPause()
                    },
                tempUnlockClicks()
                    .subscribe {
                        analytics.trackStop()
                    },
                tempUnlockEvents()
                    .observeOn(AppSchedulers.io())
                    .flatMapMaybe {
                        // The event is passed on only after the settings save completes. A failed
                        // save becomes an empty Maybe, so that event is skipped without logging or
                        // closing the dialog, and the stream keeps running for later events.
                        subscriptionsRepository.saveSettingsChanges().andThen(Single.just(it))
                            .toMaybe()
                            .onErrorComplete()
                    }
                    .doOnNext {
                        analytics.trackPlay()
                    }
                    .doOnNext {
                        // Sync runs as its own subscription, not added to disposables and handed
                        // to IgnoringCompletableObserver, so it does not hold up closing the
                        // dialog.
                        syncSubscriptionUseCase
                            .invoke()
                            .subscribeOn(AppSchedulers.io())
                            .subscribe(IgnoringCompletableObserver())
                    }
                    .observeOn(AppSchedulers.computation())
                    .subscribe {
                        view.closeDialog()
                    },
                purchaseSuccesses()
                    .observeOn(AppSchedulers.computation())
                    .subscribe {
                        view.closeDialog()
                    }
            )
        }

    }

}
