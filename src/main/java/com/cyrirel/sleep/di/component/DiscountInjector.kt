package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.subscription.discount.DiscountActivity

interface DiscountInjector {
    fun injectDiscount(target: DiscountActivity)
}
