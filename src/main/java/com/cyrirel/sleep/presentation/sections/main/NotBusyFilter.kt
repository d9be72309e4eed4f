/*
 * Passes subscription states where hasPurchasablePurchase is false, the opposite of BusyFilter.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.functions.Predicate

object NotBusyFilter: Predicate<SubscriptionState> {
    override fun test(it: SubscriptionState): Boolean = !it.hasPurchasablePurchase()
}
