/*
 * Assigns a ProblemsSettingsActivity's presenter field, replacing any earlier value without
 * checks.
 */
package com.cyrirel.sleep.presentation.sections.problems.settings;

public final class ProblemsSettingsInjector {
  public static void injectPresenter(ProblemsSettingsActivity instance,
      ProblemsSettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
