/*
 * Static setters that fill a SettingsActivity's locale resolver, localized resources, RxBilling
 * client and presenter; none reads another field, so call order does not matter.
 */
package com.cyrirel.sleep.presentation.sections.settings.main;

import com.cyrirel.sleep.device.LocalizedResources;
import com.cyrirel.sleep.core.LocaleResolver;

public final class SettingsInjector {
  /**
   * The parameter named config is a LocaleResolver and is stored in localeResolver.
   */
  public static void injectConfig(SettingsActivity instance, LocaleResolver config) {
    instance.localeResolver = config;
  }

  public static void injectResourcesResolver(SettingsActivity instance, LocalizedResources resources) {
    instance.resourcesResolver = resources;
  }

  public static void injectRxBilling(SettingsActivity instance, com.jalvivo.rxbilling.client.RxBilling rxBilling) {
    instance.rxBilling = rxBilling;
  }

  public static void injectPresenter(SettingsActivity instance, SettingsPresenter presenter) {
    instance.presenter = presenter;
  }
}
