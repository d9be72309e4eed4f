/*
 * Static setters that give a CalmingSoundsActivity its presenter, router, RxBilling client, player
 * connection and time picker. Each is a plain assignment to the activity's field, with no null
 * check and no required order.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming;

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker;

public final class CalmingSoundsActivity_MembersInjector {
  public static void injectPresenter(CalmingSoundsActivity instance,
      CalmingSoundsPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(CalmingSoundsActivity instance, CalmingSoundsComponent router) {
    instance.router = router;
  }

  public static void injectRxBilling(CalmingSoundsActivity instance, com.jalvivo.rxbilling.client.RxBilling rxBilling) {
    instance.rxBilling = rxBilling;
  }

  /**
   * The field named serviceConnection holds a BoosterPlayer, not a connection object.
   */
  public static void injectServiceConnection(CalmingSoundsActivity instance,
      BoosterPlayer serviceConnection) {
    instance.serviceConnection = serviceConnection;
  }

  /**
   * The field timeDurationFormatter receives a WakeTimePicker.
   */
  public static void injectTimeDurationFormatter(CalmingSoundsActivity instance,
      WakeTimePicker timeDurationFormatter) {
    instance.timeDurationFormatter = timeDurationFormatter;
  }
}
