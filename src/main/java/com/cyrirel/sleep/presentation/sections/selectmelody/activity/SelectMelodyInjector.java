/*
 * Writes given dependencies straight into fields of a SelectMelodyActivity, one field per static
 * method.
 */
package com.cyrirel.sleep.presentation.sections.selectmelody.activity;

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class SelectMelodyInjector {
  public static void injectPresenter(SelectMelodyActivity instance,
      SelectMelodyPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectBoosterService(SelectMelodyActivity instance,
      BoosterPlayer boosterService) {
    // The BoosterPlayer lands in the serviceConnection field, with no null check.
    instance.serviceConnection = boosterService;
  }
}
