/*
 * Sets a TimePickerView's presenter field to the given OptimizationChecker, with no null check or
 * other work.
 */
package com.cyrirel.sleep.presentation.sections.common.waketimepicker;

import com.cyrirel.sleep.common.OptimizationChecker;

public final class WakeTimePickerInjector {
  public static void injectPresenter(TimePickerView instance, OptimizationChecker presenter) {
    instance.presenter = presenter;
  }
}
