/*
 * Contract for the subscription screen: renders state, exposes close clicks, and switches between
 * the price paywall, the separate paywall, and finishing.
 */
package com.cyrirel.sleep.presentation.sections.subscription.simple

import com.cyrirel.sleep.ui.base.MvpView
import io.reactivex.Observable

interface SubscriptionView: MvpView {

    fun showState(state: SubscriptionScreenState)

    fun closeClicks(): Observable<Unit>

    fun openPaywall()

    fun setPaywallVisible(visible: Boolean, source: SubscriptionSource)

    fun finishScreen()

}
