/*
 * Static setters that give a MeditationsActivity its MeditationPresenter, a MeditationsViewModel
 * as its router, the RxBilling client and a BoosterPlayer as serviceConnection. Each is a plain
 * field assignment with no null check or required order.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation;

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class MeditationsActivity_MembersInjector {
  public static void injectPresenter(MeditationsActivity instance,
      MeditationPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(MeditationsActivity instance, MeditationsViewModel router) {
    instance.router = router;
  }

  public static void injectRxBilling(MeditationsActivity instance, com.jalvivo.rxbilling.client.RxBilling rxBilling) {
    instance.rxBilling = rxBilling;
  }

  public static void injectServiceConnection(MeditationsActivity instance,
      BoosterPlayer serviceConnection) {
    instance.serviceConnection = serviceConnection;
  }
}
