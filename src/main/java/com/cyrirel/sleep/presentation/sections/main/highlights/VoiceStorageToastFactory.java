/*
 * Produces HighlightsAnalytics objects from two dependencies. get() fetches an Analytics and then
 * a LocalizedResources from the stored providers, and passes them to newToast, which calls the
 * HighlightsAnalytics constructor. Nothing is cached, so each get() returns a new object; create
 * is a static shortcut for the constructor.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights;

import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.device.LocalizedResources;
import javax.inject.Provider;

public final class VoiceStorageToastFactory implements Provider<HighlightsAnalytics> {
  private final Provider<Analytics> appProvider;

  private final Provider<LocalizedResources> recordingProvider;

  public VoiceStorageToastFactory(Provider<Analytics> appProvider,
      Provider<LocalizedResources> recordingProvider) {
    this.appProvider = appProvider;
    this.recordingProvider = recordingProvider;
  }

  public static VoiceStorageToastFactory create(Provider<Analytics> appProvider,
      Provider<LocalizedResources> recordingProvider) {
    return new VoiceStorageToastFactory(appProvider, recordingProvider);
  }

  public static HighlightsAnalytics newToast(Analytics app, LocalizedResources recording) {
    return new HighlightsAnalytics(app, recording);
  }

  @Override
  public HighlightsAnalytics get() {
    return newToast(appProvider.get(), recordingProvider.get());
  }
}
