/*
 * Dagger subcomponent that injects ShopifyWebActivity through the same GadgetSaleSourceHolder
 * module as GadgetSaleInjector, so a SaleSource must be supplied.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.shop.shopify.ShopifyWebActivity

@Subcomponent(modules = [GadgetSaleSourceHolder::class])
interface ShopifyWebInjector {
    fun injectShopifyWeb(target: ShopifyWebActivity)
}
