package com.cyrirel.sleep.billing

data class Purchase(val id: String, val type: PurchaseType, val orderId: String, val token: String) {

    override fun toString(): String {
        return "Purchase(id=$id, type=$type, orderId=$orderId, token=$token)"
    }
}
