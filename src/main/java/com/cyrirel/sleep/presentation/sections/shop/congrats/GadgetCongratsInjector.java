/*
 * Stores the AppRouter in a GadgetCongratsActivity's appRouter field, overwriting any prior value.
 */
package com.cyrirel.sleep.presentation.sections.shop.congrats;

import com.cyrirel.sleep.core.features.AppRouter;

public final class GadgetCongratsInjector {
  public static void injectAppRouter(GadgetCongratsActivity instance, AppRouter appRouter) {
    instance.appRouter = appRouter;
  }
}
