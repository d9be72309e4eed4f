/*
 * Writes four dependencies into a BoosterActivity through static setters, each a single assignment
 * with no checks.
 */
package com.cyrirel.sleep.presentation.sections.booster;

import com.cyrirel.sleep.core.LocaleResolver;
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class BoosterActivityMembersInjector {
  /**
   * Stores the PopupAnimations in the animationFactory field.
   */
  public static void injectModel(BoosterActivity instance, PopupAnimations model) {
    instance.animationFactory = model;
  }
  /**
   * Stores the LocaleResolver in localeResolver.
   */
  public static void injectSettings(BoosterActivity instance, LocaleResolver settings) {
    instance.localeResolver = settings;
  }

  public static void injectPresenter(BoosterActivity instance, BoosterPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Stores the BoosterPlayer in the serviceConnection field.
   */
  public static void injectService(BoosterActivity instance, BoosterPlayer service) {
    instance.serviceConnection = service;
  }
}
