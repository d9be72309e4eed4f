/*
 * Groups the subscription state with two remote config values into one immutable holder that has
 * value equality and copy.
 */
package com.cyrirel.sleep.billing

import com.cyrirel.sleep.remoteconfig.SixMonthSubscriptionConfig
import com.cyrirel.sleep.remoteconfig.SubscriptionCloseAlphaConfig

data class SubscriptionScreenData(val subscriptionState: SubscriptionState,
                                  val closeConfig: SubscriptionCloseAlphaConfig,
                                  val subscriptionConfig: SixMonthSubscriptionConfig
)
