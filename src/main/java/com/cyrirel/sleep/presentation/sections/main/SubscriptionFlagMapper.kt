/*
 * Reduces a SubscriptionState to the result of hasPurchasablePurchase, true or false.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.functions.Function

internal object SubscriptionFlagMapper :
    Function<SubscriptionState, Boolean> {
    override fun apply(it: SubscriptionState) = it.hasPurchasablePurchase()
}
