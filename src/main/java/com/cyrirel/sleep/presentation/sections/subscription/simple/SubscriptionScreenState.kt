/*
 * Screen state: Initial knows only the opening source; Content adds loaded subscription state,
 * close alpha and config.
 */
package com.cyrirel.sleep.presentation.sections.subscription.simple

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.remoteconfig.SixMonthSubscriptionConfig

/**
 * Both subclasses override source, so callers read it without checking the state type.
 */
sealed class SubscriptionScreenState(open val source: SubscriptionSource) {
    data class Initial(
        override val source: SubscriptionSource
    ) : SubscriptionScreenState(source)

    data class Content(
        override val source: SubscriptionSource,
        val subscriptionState: SubscriptionState,
        val closeAlpha: Double,
        val subscriptionConfig: SixMonthSubscriptionConfig
    ) : SubscriptionScreenState(source)
}
