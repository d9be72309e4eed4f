/*
 * Yields true when a SubscriptionState has no purchasable purchase. As a Function it goes in map
 * and emits the Boolean rather than filtering.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.functions.Function

internal object ReminderDisabledPredicate : Function<SubscriptionState, Boolean> {

    override fun apply(it: SubscriptionState): Boolean {
        return !it.hasPurchasablePurchase()
    }

}
