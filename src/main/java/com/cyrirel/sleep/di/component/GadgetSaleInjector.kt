package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.shop.sale.GadgetSaleActivity

interface GadgetSaleInjector {
    fun injectGadgetSale(target: GadgetSaleActivity)
}
