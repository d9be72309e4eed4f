/*
 * Serves the ReviewLoader binding from AppModule and an InAppReviewManager taken from its
 * provider. The static method lets callers supply the manager themselves without going through a
 * provider.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.core.feature.review.ReviewLoader;
import com.cyrirel.sleep.presentation.sections.main.InAppReviewManager;

public final class MainSectionProvider implements javax.inject.Provider<ReviewLoader> {
  private final AppModule instance;
  private final javax.inject.Provider<InAppReviewManager> reviewManagerProvider;

  public MainSectionProvider(AppModule instance, javax.inject.Provider<InAppReviewManager> reviewManagerProvider) {
    this.instance = instance;
    this.reviewManagerProvider = reviewManagerProvider;
  }

  @Override
  public ReviewLoader get() {
    // A new provider lookup happens on every get(), so whether the same manager is reused follows
    // that binding's scope.
    return provideMainSection(instance, reviewManagerProvider.get());
  }

  public static ReviewLoader provideMainSection(AppModule instance, InAppReviewManager reviewManager) {
    // The given instance itself is returned as the binding.
    instance.provideReviewInfoLoader(reviewManager);
    return dagger.internal.Preconditions.checkNotNullFromProvides(reviewManager);
  }
}
