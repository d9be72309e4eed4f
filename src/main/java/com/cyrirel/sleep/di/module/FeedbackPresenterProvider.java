/*
 * Supplies FeedbackPresenter to Dagger by resolving a FeedbackAnalytics and a SettingsStore and
 * passing both to FeedbackModule, with a null check on the presenter it returns.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackAnalytics;
import com.cyrirel.sleep.presentation.sections.settings.feedback.FeedbackPresenter;

public final class FeedbackPresenterProvider implements javax.inject.Provider<FeedbackPresenter> {
  private final FeedbackModule instance;
  private final javax.inject.Provider<FeedbackAnalytics> trackerProvider;
  private final javax.inject.Provider<SettingsStore> storageProvider;

  public FeedbackPresenterProvider(FeedbackModule instance, javax.inject.Provider<FeedbackAnalytics> trackerProvider, javax.inject.Provider<SettingsStore> storageProvider) {
    this.instance = instance;
    this.trackerProvider = trackerProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public FeedbackPresenter get() {
    // The tracker is resolved before storage, matching the module method's parameter order. Both
    // are looked up again on every call.
    return provideFeedbackPresenter(instance, trackerProvider.get(), storageProvider.get());
  }

  public static FeedbackPresenter provideFeedbackPresenter(FeedbackModule instance, FeedbackAnalytics tracker, SettingsStore storage) {
    // Throws NullPointerException if FeedbackModule returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFeedbackPresenter(tracker, storage));
  }
}
