/*
 * Exposes the HighlightsAnalytics object as the SendDelegate binding. It fetches that object from
 * its provider on each get(), passes it to AppModule, and returns the same object.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.factory.screen.report.SendDelegate;
import com.cyrirel.sleep.presentation.sections.main.highlights.HighlightsAnalytics;

public final class HighlightsPresenterFactory implements javax.inject.Provider<SendDelegate> {
  private final AppModule module;

  /**
   * Yields HighlightsAnalytics, which is the object that becomes the SendDelegate.
   */
  private final javax.inject.Provider<HighlightsAnalytics> presenterProvider;

  public HighlightsPresenterFactory(AppModule module,
      javax.inject.Provider<HighlightsAnalytics> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SendDelegate get() {
    return provideHighlightsPresenter(module, presenterProvider.get());
  }

  public static HighlightsPresenterFactory create(AppModule module,
      javax.inject.Provider<HighlightsAnalytics> presenterProvider) {
    return new HighlightsPresenterFactory(module, presenterProvider);
  }

  public static SendDelegate provideHighlightsPresenter(AppModule instance,
      HighlightsAnalytics presenter) {
    // The given instance itself is returned as the binding.
    instance.provideHighlightsAnalytics(presenter);
    // The module's return value is discarded, and a null argument throws a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
  }
}
