/*
 * Builds a QualityPresenter by passing eight dependencies, from the alarm info use case to the
 * review load action, to SleepQualityFactory.createQualityPresenter. They are passed in the same
 * order they arrive.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.domain.usecase.alarm.AlarmInfoUseCase;
import com.cyrirel.sleep.core.feature.review.ReviewLoadAction;
import com.cyrirel.sleep.domain.usecase.sleep.SleepDataInteractor;
import com.cyrirel.sleep.factory.screen.report.RateSoundsDataProvider;
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction;
import com.cyrirel.sleep.presentation.sections.morning.MorningAnalytics;
import com.cyrirel.sleep.presentation.sections.morning.quality.QualityPresenter;
import com.cyrirel.sleep.presentation.sections.morning.quality.QualityRouter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MorningQualityFactory implements Provider {
  public static QualityPresenter create(SleepQualityFactory factory, AlarmInfoUseCase alarmInfoUseCase, MorningAnalytics analytics, SleepDataInteractor sleepDataInteractor, SubscriptionProductsAction productsAction, SleepRepository sleepRepository, QualityRouter router, RateSoundsDataProvider provider, ReviewLoadAction reviewLoadAction) {
    // The arguments are forwarded unchanged and in order. If createQualityPresenter's parameter
    // list changes, this call and the create signature must change with it.
    QualityPresenter qualityPresenter = factory
            .createQualityPresenter(alarmInfoUseCase,
                    analytics,
                    sleepDataInteractor,
                    productsAction,
                    sleepRepository,
                    router,
                    provider,
                    reviewLoadAction);

    // A null presenter from the factory ends here with a NullPointerException, so callers always
    // get a non-null QualityPresenter.
    Preconditions.checkNotNullFromProvides(qualityPresenter);

    return qualityPresenter;
  }
}
