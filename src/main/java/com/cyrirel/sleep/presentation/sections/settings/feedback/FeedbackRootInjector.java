/*
 * Assigns a FeedbackRootActivity's presenter field, replacing any earlier value without checks.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback;

public final class FeedbackRootInjector {
  public static void injectPresenter(FeedbackRootActivity instance, FeedbackPresenter presenter) {
    instance.presenter = presenter;
  }
}
