/*
 * Picks one of two fixed survey codes: the premium code when a purchasable purchase exists,
 * otherwise the free code.
 */
package com.cyrirel.sleep.presentation.sections.survey

import com.cyrirel.sleep.billing.SubscriptionState

object SurveyVariantResolver {

    fun variantCode(subscriptionState: SubscriptionState): String {
        return if (subscriptionState.hasPurchasablePurchase()) PREMIUM else FREE
    }

    private const val PREMIUM = "23CL96H"
    private const val FREE = "SMQ6FLN"
}
