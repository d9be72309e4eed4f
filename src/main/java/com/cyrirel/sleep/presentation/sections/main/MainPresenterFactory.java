/*
 * Builds an InAppReviewManager from a Context. get() pulls a Context from the stored provider and
 * hands it to newPresenter, which calls the constructor. No instance is kept, so each get()
 * returns a new manager.
 */
package com.cyrirel.sleep.presentation.sections.main;

import android.content.Context;
import javax.inject.Provider;

public final class MainPresenterFactory implements Provider<InAppReviewManager> {
  private final Provider<Context> contextProvider;

  public MainPresenterFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MainPresenterFactory create(Provider<Context> contextProvider) {
    return new MainPresenterFactory(contextProvider);
  }

  public static InAppReviewManager newPresenter(Context context) {
    return new InAppReviewManager(context);
  }

  @Override
  public InAppReviewManager get() {
    return newPresenter(contextProvider.get());
  }
}
