/*
 * Fills a SplashActivity's fields with the objects it needs, each static method assigning one
 * argument to one field; the methods share no state, so their call order does not matter here.
 */
package com.cyrirel.sleep.presentation.sections.splash;

import com.google.android.exoplayer2.SimpleExoPlayer;

import com.cyrirel.sleep.analytics2.DeepLinkHandler;
import com.google.android.exoplayer2.upstream.DataSource;

public final class SplashInjector {
  public static void injectRxBilling(SplashActivity instance, com.jalvivo.rxbilling.client.RxBilling rxBilling) {
    instance.rxBilling = rxBilling;
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * The player reference is stored as given, neither copied nor checked.
   */
  public static void injectPlayer(SplashActivity instance, SimpleExoPlayer player) {
    instance.exoPlayer = player;
  }

  public static void injectDeepLinkHandler(SplashActivity instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  /**
   * The factory replaces any value already held in dataSourceFactory.
   */
  public static void injectDataSourceFactory(SplashActivity instance, DataSource.Factory dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }
}
