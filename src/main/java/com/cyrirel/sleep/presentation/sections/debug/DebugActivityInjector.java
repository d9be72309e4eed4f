/*
 * Gives a DebugActivity its BoosterPlayer in boosterConnection and its DebugPresenter in
 * presenter; the two setters share nothing, so their call order does not matter.
 */
package com.cyrirel.sleep.presentation.sections.debug;

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class DebugActivityInjector {
  public static void injectService(DebugActivity instance, BoosterPlayer boosterConnection) {
    instance.boosterConnection = boosterConnection;
  }

  public static void injectPresenter(DebugActivity instance, DebugPresenter presenter) {
    instance.presenter = presenter;
  }
}
