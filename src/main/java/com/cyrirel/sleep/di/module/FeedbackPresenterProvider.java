package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackAnalytics;
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackPresenter;

public final class FeedbackPresenterProvider implements f.a.a<FeedbackPresenter> {
  public static FeedbackPresenter provideFeedbackPresenter(FeedbackModule instance, FeedbackAnalytics tracker, SettingsStore storage) {
    return c.a.b_2.c(instance.provideFeedbackPresenter(tracker, storage));
  }
}
