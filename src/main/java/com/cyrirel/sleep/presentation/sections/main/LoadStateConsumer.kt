/*
 * Routes each subscription state to the view: a state with hasPurchasablePurchase closes the
 * screen, and any other state shows the calendar.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.functions.Consumer

class LoadStateConsumer(private val view: MainView): Consumer<SubscriptionState> {

    override fun accept(state: SubscriptionState) {
        if (state.hasPurchasablePurchase()) {
            view.close()
        } else {
            view.showCalendar()
        }
    }
}
