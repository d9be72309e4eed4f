package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.shop.shopify.ShopifyWebActivity

interface ShopifyWebInjector {
    fun injectShopifyWeb(target: ShopifyWebActivity)
}
