/*
 * Hides the view's content on every SubscriptionState received, ignoring what the state holds.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.functions.Consumer

internal class OnSubscriptionRefresh(private val view: MainView) :
    Consumer<SubscriptionState> {

    override fun accept(subscriptionState: SubscriptionState?) {
        view.hideContent()
    }
}
