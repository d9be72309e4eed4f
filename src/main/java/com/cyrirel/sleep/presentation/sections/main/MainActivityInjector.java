/*
 * Writes each injected collaborator of a MainActivity straight into its field, one static method
 * per field. The methods share no state and check nothing, so each field holds exactly what was
 * passed, null included.
 */
package com.cyrirel.sleep.presentation.sections.main;

import com.cyrirel.sleep.ads.interstitial.cache.CachedAdManager;
import com.cyrirel.sleep.ads.interstitial.provider.InterstitialAdManager;
import com.cyrirel.sleep.presentation.sections.main.newmelodies.MelodiesInAppDisplay;

public final class MainActivityInjector {
  /**
   * Fills appClosingAdLoader. injectCoordinator fills stopAlarmAdLoader with another
   * InterstitialAdManager, and the two calls must not be swapped.
   */
  public static void injectNavigator(MainActivity instance, InterstitialAdManager appClosingAdLoader) {
    instance.appClosingAdLoader = appClosingAdLoader;
  }

  /**
   * Fills appStartLoader with the CachedAdManager.
   */
  public static void injectFeatureFlags(MainActivity instance, CachedAdManager appStartLoader) {
    instance.appStartLoader = appStartLoader;
  }

  public static void injectRouter(MainActivity instance, MainScreenRouter mainScreenRouter) {
    instance.mainScreenRouter = mainScreenRouter;
  }

  public static void injectTabs(MainActivity instance,
      MelodiesInAppDisplay melodiesMessagingDisplay) {
    instance.melodiesMessagingDisplay = melodiesMessagingDisplay;
  }

  public static void injectPresenter(MainActivity instance, MainScreenPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectSettings(MainActivity instance, InAppReviewManager reviewInfoLoader) {
    instance.reviewInfoLoader = reviewInfoLoader;
  }

  /**
   * Stores the RxBilling client in rxBilling.
   */
  public static void injectAnalytics(MainActivity instance, com.jalvivo.rxbilling.client.RxBilling rxBilling) {
    instance.rxBilling = rxBilling;
  }

  /**
   * Second InterstitialAdManager slot: it fills stopAlarmAdLoader, not appClosingAdLoader.
   */
  public static void injectCoordinator(MainActivity instance,
      InterstitialAdManager stopAlarmAdLoader) {
    instance.stopAlarmAdLoader = stopAlarmAdLoader;
  }
}
