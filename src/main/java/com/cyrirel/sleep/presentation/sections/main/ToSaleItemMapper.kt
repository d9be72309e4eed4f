/*
 * Maps any WdConfig to SaleSource.Onboarding without reading the config, so only the event's
 * arrival matters.
 */
package com.cyrirel.sleep.presentation.sections.main

import com.cyrirel.sleep.remoteconfig.WdConfig
import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource
import io.reactivex.functions.Function

internal object ToSaleItemMapper : Function<WdConfig, SaleSource.Onboarding> {
    override fun apply(it: WdConfig) = SaleSource.Onboarding
}
