package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource

class GadgetSaleSourceHolder(val source: SaleSource)
