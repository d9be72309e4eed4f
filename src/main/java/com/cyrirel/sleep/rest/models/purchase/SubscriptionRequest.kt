/*
 * Request body for a subscription purchase; the productId property is sent under the JSON key
 * subscription_id, alongside order_id and purchase_token.
 */
package com.cyrirel.sleep.rest.models.purchase

import com.google.gson.annotations.SerializedName

data class SubscriptionRequest(
    @SerializedName("subscription_id")
    val productId: String,
    @SerializedName("order_id")
    val orderId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String
)
