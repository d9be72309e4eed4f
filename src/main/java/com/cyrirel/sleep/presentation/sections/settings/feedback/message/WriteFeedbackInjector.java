/*
 * Assigns a WriteFeedbackActivity's presenter field, replacing any earlier value without checks.
 */
package com.cyrirel.sleep.presentation.sections.settings.feedback.message;

public final class WriteFeedbackInjector {
  public static void injectPresenter(WriteFeedbackActivity instance,
      WriteFeedbackPresenter presenter) {
    instance.presenter = presenter;
  }
}
