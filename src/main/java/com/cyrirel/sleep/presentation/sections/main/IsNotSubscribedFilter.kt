/*
 * Passes a SubscriptionState only when hasPurchasablePurchase returns false, the inverse of
 * SubscriptionFlagMapper's result.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.functions.Predicate

internal object IsNotSubscribedFilter : Predicate<SubscriptionState> {
    override fun test(it: SubscriptionState) =
        !it.hasPurchasablePurchase()
}
