/*
 * Sets a GadgetSaleActivity's AppRouter and presenter fields by direct assignment; the two setters
 * are independent of each other.
 */
package com.cyrirel.sleep.presentation.sections.shop.sale;

import com.cyrirel.sleep.core.features.AppRouter;

public final class GadgetSaleInjector {
  public static void injectAppRouter(GadgetSaleActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }

  public static void injectPresenter(GadgetSaleActivity instance, GadgetSalePresenter presenter) {
    instance.presenter = presenter;
  }
}
