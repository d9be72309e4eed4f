/*
 * Body for verifyProduct, carrying a purchase's product, order and token under snake_case JSON
 * keys.
 */
package com.cyrirel.sleep.api.models.purchase

import com.google.gson.annotations.SerializedName

data class ProductRequest(
    @SerializedName("product_id") val productId: String,
    @SerializedName("order_id") val orderId: String,
    @SerializedName("purchase_token") val purchaseToken: String
)
