/*
 * Builds a SimpleSubscriptionPresenter from eight dependencies: two subscription sync actions, a
 * subscription details action, the sleep settings store, subscription analytics, an onboarding
 * leave tracker, a general settings store and the sleep data store. get() asks all eight providers
 * on each call and hands the values, with the module, to the static create. create calls
 * SubscriptionSimpleModule.provideSubscriptionSimplePresenter and rejects null.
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
  private final SubscriptionSimpleModule module;
  /**
   * SyncSubscriptionAction here and SubscriptionSyncAction below are separate types; each must go
   * to its own parameter, and the compiler rejects a swap.
   */
  private final Provider<SyncSubscriptionAction> syncSubscriptionActionProvider;
  private final Provider<SubscriptionDetailsAction> subscriptionDetailsActionProvider;
  private final Provider<SleepSettingsStore> sleepSettingsStoreProvider;
  private final Provider<SubscriptionAnalytics> subscriptionAnalyticsProvider;
  private final Provider<OnboardingLeaveTracker> onboardingAnalyticsProvider;
  /**
   * Supplies the SettingsStore, which is a different type from the SleepSettingsStore above.
   */
  private final Provider<SettingsStore> settingsProviderProvider;
  private final Provider<SleepDataStore> dataStoreProvider;
  private final Provider<SubscriptionSyncAction> subscriptionSyncActionProvider;

  public SubscriptionFactory(SubscriptionSimpleModule module, Provider<SyncSubscriptionAction> syncSubscriptionActionProvider, Provider<SubscriptionDetailsAction> subscriptionDetailsActionProvider, Provider<SleepSettingsStore> sleepSettingsStoreProvider, Provider<SubscriptionAnalytics> subscriptionAnalyticsProvider, Provider<OnboardingLeaveTracker> onboardingAnalyticsProvider, Provider<SettingsStore> settingsProviderProvider, Provider<SleepDataStore> dataStoreProvider, Provider<SubscriptionSyncAction> subscriptionSyncActionProvider) {
    this.module = module;
    this.syncSubscriptionActionProvider = syncSubscriptionActionProvider;
    this.subscriptionDetailsActionProvider = subscriptionDetailsActionProvider;
    this.sleepSettingsStoreProvider = sleepSettingsStoreProvider;
    this.subscriptionAnalyticsProvider = subscriptionAnalyticsProvider;
    this.onboardingAnalyticsProvider = onboardingAnalyticsProvider;
    this.settingsProviderProvider = settingsProviderProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.subscriptionSyncActionProvider = subscriptionSyncActionProvider;
  }

  @Override
  public SimpleSubscriptionPresenter get() {
    // Arguments are evaluated left to right, so a provider that throws stops the later ones from
    // being asked, and no presenter is built.
    return create(module, syncSubscriptionActionProvider.get(), subscriptionDetailsActionProvider.get(), sleepSettingsStoreProvider.get(), subscriptionAnalyticsProvider.get(), onboardingAnalyticsProvider.get(), settingsProviderProvider.get(), dataStoreProvider.get(), subscriptionSyncActionProvider.get());
  }

  /**
   * Parameter order matches provideSubscriptionSimplePresenter. A new dependency needs a field, a
   * constructor parameter, a get() argument and a parameter here, all in the same slot.
   */
  public static SimpleSubscriptionPresenter create(SubscriptionSimpleModule module, SyncSubscriptionAction syncSubscriptionAction, SubscriptionDetailsAction subscriptionDetailsAction, SleepSettingsStore sleepSettingsStore, SubscriptionAnalytics subscriptionAnalytics, OnboardingLeaveTracker onboardingAnalytics, SettingsStore settingsProvider, SleepDataStore dataStore, SubscriptionSyncAction subscriptionSyncAction) {
    SimpleSubscriptionPresenter presenter = module
            .provideSubscriptionSimplePresenter(syncSubscriptionAction,
                    subscriptionDetailsAction, sleepSettingsStore, subscriptionAnalytics,
                    onboardingAnalytics, settingsProvider, dataStore, subscriptionSyncAction);
    // A null presenter from the module throws NullPointerException here rather than later in the
    // screen.
    Preconditions.checkNotNullFromProvides(presenter);

    return presenter;
  }
}
