package com.cyrirel.sleep.billing

data class ProductInfo(val productId: String, val type: PurchaseType, val orderId: String, val token: String) {

    override fun toString(): String {
        return "ProductInfo(productId=$productId, type=$type, orderId=$orderId, token=$token)"
    }
}
