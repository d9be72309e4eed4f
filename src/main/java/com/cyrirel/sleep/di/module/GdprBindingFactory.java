/*
 * Binds the AnalyticsControllerImpl obtained from its provider as the PlaybackCallback. Anything
 * asking for a PlaybackCallback therefore receives that controller object itself.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.util.common.callback.PlaybackCallback;
import com.cyrirel.sleep.presentation.gdpr.AnalyticsControllerImpl;

public final class GdprBindingFactory implements javax.inject.Provider<PlaybackCallback> {
  private final AnalyticsModule module;

  private final javax.inject.Provider<AnalyticsControllerImpl> gdprPresenterProvider;

  public GdprBindingFactory(AnalyticsModule module,
      javax.inject.Provider<AnalyticsControllerImpl> gdprPresenterProvider) {
    this.module = module;
    this.gdprPresenterProvider = gdprPresenterProvider;
  }

  @Override
  public PlaybackCallback get() {
    // The controller is fetched from its provider afresh on each call.
    return provideConsent(module, gdprPresenterProvider.get());
  }

  public static GdprBindingFactory create(AnalyticsModule module,
      javax.inject.Provider<AnalyticsControllerImpl> gdprPresenterProvider) {
    return new GdprBindingFactory(module, gdprPresenterProvider);
  }

  public static PlaybackCallback provideConsent(AnalyticsModule instance,
      AnalyticsControllerImpl gdprPresenter) {
    // The given instance itself is returned as the binding.
    instance.provideAnalyticsController(gdprPresenter);
    // The module method above still runs for any effect it has, but its return value is dropped.
    // Only the controller passed in is checked for null and handed back.
    return dagger.internal.Preconditions.checkNotNullFromProvides(gdprPresenter);
  }
}
