/*
 * Fills five dependency fields of a HighlightsFragment, one static method per field, with no
 * shared state and no required call order.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights;

import com.cyrirel.sleep.core.LocaleResolver;
import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager;
import com.cyrirel.sleep.device.LocalizedResources;
import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter;

public final class HighlightsMembersInjector {
  /**
   * Plain assignment with no null check, so a repeat call overwrites the earlier value.
   */
  public static void injectNotifier(HighlightsFragment instance, CachedAdManager notifier) {
    instance.cachedAdManager = notifier;
  }

  public static void injectPreferences(HighlightsFragment instance, LocaleResolver preferences) {
    instance.localeResolver = preferences;
  }

  /**
   * Parameter names differ from the fields they set; controller goes into presenter.
   */
  public static void injectController(HighlightsFragment instance, HighlightsPresenter controller) {
    instance.presenter = controller;
  }

  public static void injectRecorder(HighlightsFragment instance, LocalizedResources recorder) {
    instance.resourcesResolver = recorder;
  }

  public static void injectRouter(HighlightsFragment instance, MainScreenRouter router) {
    instance.router = router;
  }
}
