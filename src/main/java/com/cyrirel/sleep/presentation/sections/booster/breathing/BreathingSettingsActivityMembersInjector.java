/*
 * Sets three BreathingSettingsActivity fields from supplied objects, one plain assignment per
 * static method.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing;

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker;

public final class BreathingSettingsActivityMembersInjector {
  public static void injectPresenter(BreathingSettingsActivity instance,
      BreathingPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The BoosterPlayer passed as serviceObserver is stored in serviceConnection.
   */
  public static void injectServiceObserver(BreathingSettingsActivity instance,
      BoosterPlayer serviceObserver) {
    instance.serviceConnection = serviceObserver;
  }

  /**
   * A WakeTimePicker is what fills the timeDurationFormatter field.
   */
  public static void injectTimeDurationFormatter(BreathingSettingsActivity instance,
      WakeTimePicker timeDurationFormatter) {
    instance.timeDurationFormatter = timeDurationFormatter;
  }
}
