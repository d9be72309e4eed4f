/*
 * Shows the settings prompt on every SubscriptionState received; the state's contents are not
 * read.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.functions.Consumer

internal class OnSubscriptionLoaded(private val view: MainView) :
    Consumer<SubscriptionState> {

    override fun accept(subscriptionState: SubscriptionState?) {
        view.showSettingsPrompt()
    }
}
