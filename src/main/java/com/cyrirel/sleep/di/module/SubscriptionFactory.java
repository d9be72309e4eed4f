/*
 * Builds a SimpleSubscriptionPresenter through
 * SubscriptionSimpleModule.provideSubscriptionSimplePresenter. Its eight inputs cover subscription
 * sync and details actions, the sleep settings store, subscription and onboarding leave analytics,
 * the settings store, the sleep data store and a second subscription sync action.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.core.screens.subscription.SubscriptionAnalytics;
import com.cyrirel.sleep.analytics2.OnboardingLeaveTracker;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.data.repository.SleepDataStore;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.core.feature.SubscriptionSyncAction;
import com.cyrirel.sleep.core.feature.subscription.SubscriptionDetailsAction;
import com.cyrirel.sleep.core.feature.subscription.SyncSubscriptionAction;
import com.cyrirel.sleep.presentation.sections.subscription.simple.SimpleSubscriptionPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SubscriptionFactory implements Provider {
  public static SimpleSubscriptionPresenter create(SubscriptionSimpleModule module, SyncSubscriptionAction syncSubscriptionAction, SubscriptionDetailsAction subscriptionDetailsAction, SleepSettingsStore sleepSettingsStore, SubscriptionAnalytics subscriptionAnalytics, OnboardingLeaveTracker onboardingAnalytics, SettingsStore settingsProvider, SleepDataStore dataStore, SubscriptionSyncAction subscriptionSyncAction) {
    // Both SyncSubscriptionAction and SubscriptionSyncAction are passed, one first and one last.
    // They have to stay in those positions to match the module method.
    SimpleSubscriptionPresenter presenter = module
            .provideSubscriptionSimplePresenter(syncSubscriptionAction,
                    subscriptionDetailsAction, sleepSettingsStore, subscriptionAnalytics,
                    onboardingAnalytics, settingsProvider, dataStore, subscriptionSyncAction);
    // The presenter is null-checked so that a null from the module surfaces as a
    // NullPointerException rather than reaching the screen.
    Preconditions.checkNotNullFromProvides(presenter);

    return presenter;
  }
}
