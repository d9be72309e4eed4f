/*
 * Navigator and event hub for the main screen, kept as a singleton. While a MainActivity is held
 * in activity, the open methods start subscription, discount, sale and settings screens from it;
 * while it is null they do nothing. Other state lives in Rx subjects shared by whoever injects
 * this object: post and set methods push values, observe methods expose them, and Behavior
 * subjects replay the latest value to new subscribers. As a LifecycleObserver it also mirrors
 * start and stop events into startedSubject.
 */
package com.cyrirel.sleep.presentation.sections.main

import android.content.Intent
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.cyrirel.sleep.R
import com.cyrirel.sleep.billing.BoosterProduct
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.cache.CacheDuration
import com.cyrirel.sleep.presentation.sections.main.newmelodies.NewMelodiesMessage
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsActivity
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsEvent
import com.cyrirel.sleep.presentation.sections.shop.sale.GadgetSaleActivity
import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import com.cyrirel.sleep.presentation.sections.subscription.discount.DiscountActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.ui.base.ActivityHolder
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.SingleSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class MainScreenRouter @Inject constructor() : ActivityHolder<MainActivity>, LifecycleObserver {

    /**
     * Only subscribers present when onActivityResult is called receive a result, because nothing
     * is replayed.
     */
    private val activityResultSubject = PublishSubject.create<ActivityResult>()
    private val voiceTrackingChangeSubject = BehaviorSubject.create<Boolean>()

    /**
     * Holds no value until the first postPage, which sends openSettings into its else branch.
     */
    private val pageSubject = BehaviorSubject.create<MainView.Tab>()
    private val subscriptionStateSubject = BehaviorSubject.create<SubscriptionState>()
    /**
     * Starts as false, so observeStarted emits false at once, before any ON_START.
     */
    private val startedSubject = BehaviorSubject.createDefault(false)

    val dismissSubject = PublishSubject.create<Unit>()
    val actionSubject = PublishSubject.create<Unit>()
    val unlockedListenIdsSubject = BehaviorSubject.createDefault<Set<Long>>(emptySet())
    val unlockedShareIdsSubject = BehaviorSubject.createDefault<Set<Long>>(emptySet())
    val unlockCloseSubject = PublishSubject.create<Unit>()
    val unlockNotNowSubject = PublishSubject.create<Unit>()

    val newMelodiesSubject = BehaviorSubject.create<NewMelodiesMessage>()
    val shouldShowNewFeatureSubj = BehaviorSubject.create<Pair<MainState, Boolean>>()

    /**
     * As a SingleSubject it delivers only its first success; later successes are ignored, and late
     * subscribers get the stored value.
     */
    val resultSubject = SingleSubject.create<MainState>()
    val eventSubject = PublishSubject.create<Unit>()

    /**
     * Posting the same state twice in a row yields one emission, and a new subscriber first
     * receives the latest posted state.
     */
    fun observeSubscriptionState(): Observable<SubscriptionState> {
        return subscriptionStateSubject.distinctUntilChanged()
    }

    /**
     * Emits Unit for each distinct state, including the replayed current one, so it fires on
     * subscribe once any state has been posted.
     */
    fun observeSubscriptionChanges(): Observable<Unit> {
        return observeSubscriptionState()
            .map { Unit }
    }

    fun observeVoiceTracking(): Observable<Boolean> {
        return voiceTrackingChangeSubject.distinctUntilChanged()
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        activityResultSubject.onNext(ActivityResult(requestCode, resultCode, data))
    }

    fun openDiscount(offer: CacheDuration, skipAnimation: Boolean) {
        // With no activity held, the call does nothing; inside run, this is the MainActivity that
        // starts the screen.
        activity?.run {
            // ForegroundExpiry selects LifetimeAt1999 and every other CacheDuration selects
            // LifetimeAt999; only the chosen product's productId is passed on.
            val type = if (offer is CacheDuration.ForegroundExpiry) {
                BoosterProduct.LifetimeBooster.LifetimeAt1999
            } else {
                BoosterProduct.LifetimeBooster.LifetimeAt999
            }
            startActivity(DiscountActivity.createIntent(this, type.productId))
            if (skipAnimation) {
                // Zero resources turn off the enter and exit animations for this launch.
                overridePendingTransition(0, 0)
            }
        }
    }

    fun openMainSection() {
        activity?.run {
            showHeartRateScreenWithPermissionCheck()
        }
    }

    fun openVoiceShareSubscription() {
        activity?.run {
            startActivity(SubscriptionActivity.newIntent(this, SubscriptionSource.VOICE_SHARE))
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }
    }

    fun openDailyTabSubscription() {
        activity?.run {
            startActivity(SubscriptionActivity.newIntent(this, SubscriptionSource.DAILY_TAB))
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }
    }

    fun openTechPaneSubscription() {
        activity?.run {
            // Unlike the other subscription openers, this one is started for a result, with
            // request code 2001.
            startActivityForResult(
                SubscriptionActivity.newIntent(this, SubscriptionSource.TECH_PANE),
                2001
            )
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }
    }

    fun openWeeklyTabSubscription() {
        activity?.run {
            startActivity(SubscriptionActivity.newIntent(this, SubscriptionSource.WEEKLY_TAB))
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }
    }

    fun postPage(page: MainView.Tab) {
        pageSubject.onNext(page)
    }

    override var activity: MainActivity? = null

    fun openGadgetSale(source: SaleSource) {
        activity?.run {
            startActivity(GadgetSaleActivity.createIntent(this, source))
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }
    }

    fun openSettings() {
        activity?.run {
            // The settings screen is opened with an event that depends on the currently shown tab
            val event = when (pageSubject.value) {
                // Before any postPage the value is null, so the else branch sends Confirm; a
                // posted TRENDS tab gives Dismiss instead.
                MainView.Tab.HIGHLIGHTS -> SettingsEvent.Retry
                MainView.Tab.TRENDS -> SettingsEvent.Dismiss
                else -> SettingsEvent.Confirm
            }
            val intent = SettingsActivity.newIntent(this, event)
            startActivity(intent)
            overridePendingTransition(R.anim.enter_from_bottom, R.anim.stay)
        }
    }

    fun postSubscriptionState(subscriptionState: SubscriptionState) {
        subscriptionStateSubject.onNext(subscriptionState)
    }

    fun setVoiceTracking(enabled: Boolean) {
        voiceTrackingChangeSubject.onNext(enabled)
    }

    /**
     * These handlers run only while this object is registered as an observer of a Lifecycle.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        startedSubject.onNext(true)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        startedSubject.onNext(false)
    }

    /**
     * Succeeds with the current value if one exists, or else with the next posted one; it errors
     * only if the subject completes without a value.
     */
    fun getNewFeatureSingle(): Single<Pair<MainState, Boolean>> {
        return shouldShowNewFeatureSubj.take(1).firstOrError()
    }

    fun getResultSingle(): Single<MainState> = resultSubject

    /**
     * There is no distinctUntilChanged here, so posting the same tab again emits again.
     */
    fun observePages(): Observable<MainView.Tab> =
        pageSubject

    fun observeStarted(): Observable<Boolean> =
        startedSubject

    private data class ActivityResult(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )

}
