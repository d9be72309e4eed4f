/*
 * Writes a LocaleResolver, a BoosterPresenter2 and a BoosterPlayer into fields of a
 * CustomizeActivity, one plain assignment per static method.
 */
package com.cyrirel.sleep.presentation.sections.booster.customize;

import com.cyrirel.sleep.core.LocaleResolver;
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class CustomizeActivityMembersInjector {
  /**
   * The LocaleResolver is stored under the name analytics.
   */
  public static void injectAnalytics(CustomizeActivity instance, LocaleResolver analytics) {
    instance.analytics = analytics;
  }

  public static void injectPresenter(CustomizeActivity instance, BoosterPresenter2 presenter) {
    instance.presenter = presenter;
  }

  public static void injectService(CustomizeActivity instance, BoosterPlayer service) {
    instance.serviceConnection = service;
  }
}
