/*
 * Fills the five injected fields of a HighlightsFragment, one static method per field and named
 * after that field. Each method only assigns its argument, validates nothing and depends on no
 * other, so they may run in any order. The router set here is a MainScreenRouter, the type
 * MainScreenRouterFactory builds.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights;

import com.cyrirel.sleep.core.LocaleResolver;
import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager;
import com.cyrirel.sleep.device.LocalizedResources;
import com.cyrirel.sleep.presentation.sections.main.MainScreenRouter;

public final class HighlightsMembersInjector {
  public static void injectNotifier(HighlightsFragment instance, CachedAdManager notifier) {
    instance.notifier = notifier;
  }

  public static void injectPreferences(HighlightsFragment instance, LocaleResolver preferences) {
    instance.preferences = preferences;
  }

  public static void injectController(HighlightsFragment instance, HighlightsPresenter controller) {
    instance.controller = controller;
  }

  public static void injectRecorder(HighlightsFragment instance, LocalizedResources recorder) {
    instance.recorder = recorder;
  }

  public static void injectRouter(HighlightsFragment instance, MainScreenRouter router) {
    instance.router = router;
  }
}
