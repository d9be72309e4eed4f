/*
 * Defines a fixed catalog of booster products as singleton objects in two families, subscription
 * and lifetime. Each object carries a store product id, a price, a per-month figure and a
 * currency. Three flags tell callers whether a product can be bought, shown or promoted, and they
 * stay true unless an object overrides them; SubscriptionState reads these flags to answer its own
 * checks. The companion builds the full list of objects on each call, and the lookups search that
 * list by product id.
 */
package com.cyrirel.sleep.billing

import java.util.Currency

/**
 * Both nested families pass only three arguments to this constructor, so every product declared
 * here takes the USD default currency.
 */
sealed class BoosterProduct(open val productId: String,
                            open val price: Double,
                            open val monthlyPrice: Double,
                            val currency: Currency = Currency.getInstance("USD")
) {

    /**
     * These defaults hold for every product except DreamBooster, SoundsBooster and MeditBooster,
     * which replace all three below.
     */
    open val isPurchasable = true
    open val isVisible = true
    open val isPromoted = true


    /**
     * Each overriding getter returns the value kept in this class's private property, which is the
     * same value also handed to the base constructor.
     */
    sealed class SubscriptionBooster(
        private val productId3: String,
        private val price3: Double,
        private val monthlyPrice3: Double,
        freeDays: Int
    ) : BoosterProduct(productId3, price3, monthlyPrice3) {

        override val productId: String
            get() = productId3

        override val price: Double
            get() = price3

        override val monthlyPrice: Double
            get() = monthlyPrice3

        object WeeklyBooster : SubscriptionBooster("booster_weekly_4.99", 4.99, 8.0, 0)

        object OneMonthFourteenDaysFree : SubscriptionBooster("booster_1m_4.99_14free", 4.99, 4.99, 14)

        object SixMonthThreeDaysFreeAt3999 : SubscriptionBooster("booster_6m_39.99_3free", 39.99, 2.5, 3)
        object SixMonthThreeDaysFreeAt2999 : SubscriptionBooster("booster_6m_29.99_3free", 39.99, 29.99, 7)
        object SixMonthPromoThreeFree : SubscriptionBooster("booster_6m_3free_dobivashka_39.99", 39.99, 2.5, 3)
        object OneYearThreeDaysFree : SubscriptionBooster("booster_1y_69.99_3free", 69.99, 4.0, 3)

        object SixMonthFourteenDaysFree : SubscriptionBooster("booster_6m_29.99_14free", 29.99, 29.99, 14)
        object OneYearSevenDaysFree : SubscriptionBooster("booster_1y_89.99_7free", 89.99, 4.0, 3)
    }


    sealed class LifetimeBooster(
        private val productId2: String,
        private val price2: Double,
        private val monthlyPrice2: Double
    ) : BoosterProduct(productId2, price2, monthlyPrice2) {

        override val productId: String
            get() = productId2

        override val price: Double
            get() = price2

        override val monthlyPrice: Double
            get() = monthlyPrice2

        object LifetimeAt999 : LifetimeBooster("booster_lifetime_9.99", 9.99, 5.0)
        object LifetimeAt1999 : LifetimeBooster("booster_lifetime_19.99", 19.99, 10.0)
        object LifetimeAt3499 : LifetimeBooster("booster_lifetime_34.99", 34.99, 19.0)

        object LifetimePromoAt1999 : LifetimeBooster("booster_lifetime_dobivashka_19.99", 19.99, 10.0)

        object LifetimeAt3999 : LifetimeBooster("booster_lifetime_39.99", 39.99, 22.0)


        /**
         * With all three flags false, owning only this product never makes an ActiveSubscription
         * report a visible, purchasable or promoted purchase.
         */
        object DreamBooster : LifetimeBooster("booster_dream", 0.99, 0.99) {

            override val isPurchasable = false
            override val isVisible = false
            override val isPromoted = false
        }

        /**
         * Only the promoted flag stays true, so owning this product alone makes
         * hasPromotedPurchase true but leaves the other two checks false.
         */
        object SoundsBooster : LifetimeBooster("booster_sounds", 2.99, 2.99) {

            override val isPurchasable = false
            override val isVisible = false
            override val isPromoted = true
        }

        /**
         * Only the visible flag stays true, so owning this product alone satisfies
         * hasVisiblePurchase only.
         */
        object MeditBooster : LifetimeBooster("booster_medit", 2.99, 2.99) {
            override val isPurchasable = false
            override val isVisible = true
            override val isPromoted = false
        }

    }


    companion object BoosterCatalog {

        /**
         * Returns a new list of all sixteen product objects on every call, and findById returns
         * the first object in this order whose id matches.
         */
        fun getMonthlyPrice(): List<BoosterProduct> {
            return listOf(
                SubscriptionBooster.SixMonthThreeDaysFreeAt3999,
                SubscriptionBooster.SixMonthFourteenDaysFree,
                SubscriptionBooster.WeeklyBooster,
                SubscriptionBooster.SixMonthThreeDaysFreeAt2999,
                SubscriptionBooster.OneMonthFourteenDaysFree,
                SubscriptionBooster.OneYearSevenDaysFree,
                SubscriptionBooster.SixMonthPromoThreeFree,
                SubscriptionBooster.OneYearThreeDaysFree,
                LifetimeBooster.LifetimeAt999,
                LifetimeBooster.LifetimeAt1999,
                LifetimeBooster.LifetimeAt3499,
                LifetimeBooster.LifetimePromoAt1999,
                LifetimeBooster.LifetimeAt3999,
                LifetimeBooster.DreamBooster,
                LifetimeBooster.MeditBooster,
                LifetimeBooster.SoundsBooster
            )

        }

        /**
         * Throws NullPointerException when no product has the given id, so use findById where a
         * miss is possible.
         */
        fun getById(id: String): BoosterProduct = findById(id)!!

        /**
         * Searches the list linearly with an exact, case-sensitive string match and returns null
         * for an unknown or empty id.
         */
        fun findById(id: String): BoosterProduct? {
            return getMonthlyPrice().find {
                it.productId == id
            }
        }
    }


}
