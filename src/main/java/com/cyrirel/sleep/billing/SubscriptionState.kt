/*
 * Models subscription status as one of three states. Only ActiveSubscription holds purchases and
 * can answer the three purchase checks with true, while NotSubscribed and Expired keep the false
 * defaults.
 */
package com.cyrirel.sleep.billing

sealed class SubscriptionState {

    open fun hasPromotedPurchase(): Boolean = false
    open fun hasPurchasablePurchase(): Boolean = false
    open fun hasVisiblePurchase(): Boolean = false
    // a paid subscription is active (premium content unlocked)
    val isSubscribed: Boolean get() = this is ActiveSubscription


    object NotSubscribed : SubscriptionState() {

        override fun toString(): String {
           return "Not Subscribed"
        }

    }


    object Expired : SubscriptionState() {

        override fun toString(): String {
            return "Expired"
        }
    }

    /**
     * When deepLink is true, all three checks return true even for an empty purchase set; when
     * deepLink is false and there are no purchases, all three return false.
     */
    data class ActiveSubscription(private val purchases: Set<BoosterProduct>,
                                  private val deepLink: Boolean
    ) :
        SubscriptionState() {

        override fun hasVisiblePurchase(): Boolean {
            return deepLink || purchases.any {
                it.isVisible
            }
        }

        /**
         * For example, purchases {SoundsBooster} with deepLink false give true here but false from
         * the visible and purchasable checks.
         */
        override fun hasPromotedPurchase(): Boolean {
            return deepLink || purchases.any {
                it.isPromoted
            }
        }

        override fun hasPurchasablePurchase(): Boolean {
            return deepLink || purchases.any {
                it.isPurchasable
            }
        }

        override fun toString(): String {
            return "purchases=${purchases.joinToString(",\n") { it.productId }}\n" +
                    "deepLink=${deepLink}"
        }

    }
}
