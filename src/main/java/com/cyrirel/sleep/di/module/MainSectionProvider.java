/*
 * Binds the InAppReviewManager as the ReviewLoader, returning the same manager object after
 * passing it to AppModule.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.core.feature.review.ReviewLoader;
import com.cyrirel.sleep.presentation.sections.main.InAppReviewManager;

public final class MainSectionProvider implements javax.inject.Provider<ReviewLoader> {
  public static ReviewLoader provideMainSection(AppModule instance, InAppReviewManager reviewManager) {
    // The given instance itself is returned as the binding.
    instance.provideReviewInfoLoader(reviewManager);
    // provideReviewInfoLoader's result is ignored, and a null manager throws a
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(reviewManager);
  }
}
