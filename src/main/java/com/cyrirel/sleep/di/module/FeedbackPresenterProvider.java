/*
 * Builds the feedback screen presenter from FeedbackModule using the feedback analytics and
 * settings storage, and turns a null result into a NullPointerException.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackAnalytics;
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackPresenter;

public final class FeedbackPresenterProvider implements javax.inject.Provider<FeedbackPresenter> {
  /**
   * Argument order matches the module method: tracker first, then storage.
   */
  public static FeedbackPresenter provideFeedbackPresenter(FeedbackModule instance, FeedbackAnalytics tracker, SettingsStore storage) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFeedbackPresenter(tracker, storage));
  }
}
