package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.factory.screen.report.SendDelegate;
import com.cyrirel.sleep.presentation.sections.main.highlights.HighlightsAnalytics;

public final class HighlightsPresenterFactory implements f.a.a<SendDelegate> {
  private final AppModule module;

  private final f.a.a<HighlightsAnalytics> presenterProvider;

  public HighlightsPresenterFactory(AppModule module,
      f.a.a<HighlightsAnalytics> presenterProvider) {
    this.module = module;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public SendDelegate get() {
    return provideHighlightsPresenter(module, presenterProvider.get());
  }

  public static HighlightsPresenterFactory create(AppModule module,
      f.a.a<HighlightsAnalytics> presenterProvider) {
    return new HighlightsPresenterFactory(module, presenterProvider);
  }

  public static SendDelegate provideHighlightsPresenter(AppModule instance,
      HighlightsAnalytics presenter) {
    // The given instance itself is returned as the binding.
    instance.provideHighlightsAnalytics(presenter);
    return c.a.b_2.c(presenter);
  }
}
