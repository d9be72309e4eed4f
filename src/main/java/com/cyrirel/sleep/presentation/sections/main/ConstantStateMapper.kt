/*
 * Ignores the subscription state and returns the MainState given at construction, the same value
 * for every emission.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.billing.SubscriptionState
import io.reactivex.functions.Function

class ConstantStateMapper(private val state: MainState): Function<SubscriptionState, MainState> {
    override fun apply(it: SubscriptionState): MainState = state
}
