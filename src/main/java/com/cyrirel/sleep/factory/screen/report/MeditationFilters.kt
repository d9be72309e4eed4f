/*
 * Keeps the whole meditation list when hasVisiblePurchase is true; otherwise returns a new list
 * without premium entries.
 */
package com.cyrirel.sleep.factory.screen.report

import com.cyrirel.sleep.billing.SubscriptionState
import com.cyrirel.sleep.meditation.models.Meditation

fun List<Meditation>.available(subscriptionState: SubscriptionState) =
        if (subscriptionState.hasVisiblePurchase()) {
            this
        } else {
            filterNot { it.isPremium }
        }
