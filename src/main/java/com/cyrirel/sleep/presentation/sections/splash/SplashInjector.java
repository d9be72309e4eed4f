package com.cyrirel.sleep.presentation.sections.splash;

import b.e.b.c.s1;

import com.cyrirel.sleep.analytics2.DeepLinkHandler;
import com.google.android.exoplayer2.upstream.n_2;

public final class SplashInjector {
  public static void injectRxBilling(SplashActivity instance, b.c.a.a.b_2 rxBilling) {
    instance.rxBilling = rxBilling;
  }

  public static void injectPresenter(SplashActivity instance, SplashPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectPlayer(SplashActivity instance, s1 player) {
    instance.exoPlayer = player;
  }

  public static void injectDeepLinkHandler(SplashActivity instance, DeepLinkHandler deepLinkHandler) {
    instance.deepLinkHandler = deepLinkHandler;
  }

  public static void injectDataSourceFactory(SplashActivity instance, n_2.a dataSourceFactory) {
    instance.dataSourceFactory = dataSourceFactory;
  }
}
