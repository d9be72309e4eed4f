/*
 * Returns the list unchanged when hasPromotedPurchase is true; otherwise returns a new list
 * without premium sounds.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.meditation.models.SleepSound

fun List<SleepSound>.available(subscriptionState: SubscriptionState) =
        if (subscriptionState.hasPromotedPurchase()) {
            this
        } else {
            filterNot { it.isPremium }
        }
