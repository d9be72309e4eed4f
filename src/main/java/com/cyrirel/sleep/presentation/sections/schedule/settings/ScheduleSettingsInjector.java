/*
 * Assigns a ScheduleSettingsActivity's presenter field, replacing any earlier value without
 * checks.
 */
package com.cyrirel.sleep.presentation.sections.schedule.settings;

public final class ScheduleSettingsInjector {
  public static void injectPresenter(ScheduleSettingsActivity instance,
      ScheduleSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
