/*
 * Two-value enum that marks a purchase as in-app or subscription.
 */
package com.cyrirel.sleep.billing

enum class PurchaseType {

    INAPP,
    SUBSCRIPTION
}
