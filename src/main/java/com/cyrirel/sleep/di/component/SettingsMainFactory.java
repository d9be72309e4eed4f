/*
 * Builds a SettingsPresenter by passing nine collaborators to
 * SettingsModule.createSettingsPresenter, then null-checks the result. The collaborators include
 * the profile use case, data store, settings analytics, survey state mapper, settings snapshot,
 * subscription products action, settings store and the profile and calendar repositories.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.util.common.settings.SettingsSnapshot;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.survey.SurveyStateMapper;
import com.cyrirel.sleep.data.repository.CalendarRepository;
import com.cyrirel.sleep.data.repository.SleepDataStore;
import com.cyrirel.sleep.data.repository.SleepProfileRepository;
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction;
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsPresenter;
import com.cyrirel.sleep.user.usecase.GetProfileUseCase;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsMainFactory implements Provider {
  public static SettingsPresenter create(SettingsModule module, GetProfileUseCase getProfileUseCase, SleepDataStore dataStore, com.cyrirel.sleep.presentation.sections.settings.main.SettingsAnalytics analytics, SurveyStateMapper surveyStateMapper, SettingsSnapshot settingsSnapshot, SubscriptionProductsAction productsAction, SettingsStore settingsProvider, SleepProfileRepository profileRepository, CalendarRepository calendarRepository) {
    // The arguments go through in the same order as this method's parameters after the module, so
    // the two signatures have to stay aligned.
    SettingsPresenter presenter = module.createSettingsPresenter(getProfileUseCase, dataStore, analytics, surveyStateMapper, settingsSnapshot, productsAction, settingsProvider, profileRepository, calendarRepository);
    // A null result from the module throws a NullPointerException here.
    Preconditions.checkNotNullFromProvides(presenter);

    return presenter;
  }
}
