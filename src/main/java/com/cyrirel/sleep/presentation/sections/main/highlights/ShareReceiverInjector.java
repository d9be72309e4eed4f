/*
 * Sets a ShareBroadcastReceiver's analytics field to the given HighlightsTracker, nothing more.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights;

public final class ShareReceiverInjector {
  public static void injectShareService(ShareBroadcastReceiver instance,
      HighlightsTracker analytics) {
    instance.analytics = analytics;
  }
}
