/*
 * Static setters that put a presenter, a router and a native ad loader into a MorningActivity's
 * fields, each overwriting the earlier value without checks.
 */
package com.cyrirel.sleep.presentation.sections.morning.quality;

import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader;

public final class QualityInjector {
  public static void injectPresenter(MorningActivity instance, QualityPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(MorningActivity instance, QualityRouter router) {
    instance.router = router;
  }

  public static void injectNativeAdLoader(MorningActivity instance, NativeAdLoader nativeAdLoader) {
    // The loader is stored in the field named adLoader.
    instance.adLoader = nativeAdLoader;
  }
}
