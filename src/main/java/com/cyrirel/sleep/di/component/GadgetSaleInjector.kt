/*
 * Dagger subcomponent that injects GadgetSaleActivity, with the SaleSource supplied through a
 * GadgetSaleSourceHolder instance.
 */
package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.shop.sale.GadgetSaleActivity

@Subcomponent(modules = [GadgetSaleSourceHolder::class])
interface GadgetSaleInjector {
    fun injectGadgetSale(target: GadgetSaleActivity)
}
