/*
 * Lets a SubscriptionState through a filter only when hasPurchasablePurchase() is true and drops
 * it otherwise.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.functions.Predicate

internal object ReminderEnabledPredicate : Predicate<SubscriptionState> {

    override fun test(it: SubscriptionState): Boolean {
        return it.hasPurchasablePurchase()
    }

}
