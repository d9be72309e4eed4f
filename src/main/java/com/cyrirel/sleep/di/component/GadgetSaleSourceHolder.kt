/*
 * Dagger module that puts into the graph the SaleSource passed to its constructor.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides
import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource

@Module
class GadgetSaleSourceHolder(@get:Provides val source: SaleSource)
