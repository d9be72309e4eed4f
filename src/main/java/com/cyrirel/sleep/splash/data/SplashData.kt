/*
 * Groups the UserProfile, a BoosterState exposed as appMode, and the SubscriptionState into one
 * value.
 */
package com.cyrirel.sleep.splash.data

import com.cyrirel.sleep.api.UserProfile
import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.ritual.BoosterState

data class SplashData(
    val user: UserProfile,
    val appMode: BoosterState,
    val subscriptionState: SubscriptionState
)
