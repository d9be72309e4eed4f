/*
 * Extracts the subscriptionState from each StartSleepState so that later operators work only on
 * the subscription state.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.functions.Function

internal object StateToAlarmMapper : Function<StartSleepState, SubscriptionState> {

    override fun apply(it: StartSleepState): SubscriptionState = it.subscriptionState

}
