/*
 * Dagger subcomponent that injects DiscountActivity, taking discount-screen bindings from
 * SubscriptionDiscountModule and the rest from its parent graph.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.SubscriptionDiscountModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.subscription.discount.DiscountActivity

@Subcomponent(modules = [SubscriptionDiscountModule::class])
interface DiscountInjector {
    fun injectDiscount(target: DiscountActivity)
}
