/*
 * Assigns a ShopifyWebActivity's presenter field, replacing any value it held.
 */
package com.cyrirel.sleep.presentation.sections.shop.shopify;

public final class ShopifyWebInjector {
  public static void injectPresenter(ShopifyWebActivity instance, ShopifyPresenter presenter) {
    instance.presenter = presenter;
  }
}
