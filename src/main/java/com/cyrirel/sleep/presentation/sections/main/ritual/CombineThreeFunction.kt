/*
 * Refreshes a StartSleepState passed third with a new subscription state and special-offer
 * duration, while copy keeps every other field as it was.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.cache.CacheDuration
import io.reactivex.functions.Function3

class CombineThreeFunction<T1 : Any, T2 : Any, T3 : Any, R : Any> : Function3<T1, T2, T3, R> {

    override fun apply(t1: T1, t2: T2, t3: T3): R {
        // The third argument must be the StartSleepState and the first two must match the named
        // types, or the casts throw ClassCastException.
        return (t3 as StartSleepState).copy(
            subscriptionState = t1 as SubscriptionState,
            specialOffer = t2 as CacheDuration
        ) as R
    }

}
