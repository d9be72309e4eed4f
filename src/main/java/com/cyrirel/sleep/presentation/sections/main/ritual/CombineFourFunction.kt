/*
 * Builds a StartSleepState from four upstream values through StartSleepState.from, acting as the
 * combiner of a four-source RxJava combine.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.cache.CacheDuration
import com.cyrirel.sleep.remoteconfig.RitualBtnConfig
import com.cyrirel.sleep.ritual.BoosterData
import io.reactivex.functions.Function4

class CombineFourFunction<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {

    override fun apply(
        t1: T1,
        t2: T2,
        t3: T3,
        t4: T4
    ): R {
        // The casts depend on argument order (booster data, subscription state, offer duration,
        // button config). Any other order throws ClassCastException, and callers must use
        // StartSleepState as R.
        return StartSleepState.from(
            boosterData = t1 as BoosterData,
            subscriptionState = t2 as SubscriptionState,
            offer = t3 as CacheDuration,
            ritualBtnConfig = t4 as RitualBtnConfig
        ) as R
    }

}
