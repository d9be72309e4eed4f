/*
 * Creates the subscription discount presenter through SubscriptionDiscountModule. It passes in
 * eight collaborators covering subscription syncing, sleep settings and data, general settings,
 * time, analytics and purchase logging.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.analytics.Analytics;
import com.cyrirel.sleep.di.core.screens.subscription.PurchaseLogger;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.data.repository.SleepDataStore;
import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.core.feature.SubscriptionSyncAction;
import com.cyrirel.sleep.core.feature.subscription.SyncSubscriptionAction;
import com.cyrirel.sleep.presentation.sections.subscription.discount.DiscountPresenter;

public final class DiscountPresenterProvider implements javax.inject.Provider<DiscountPresenter> {
  /**
   * Parameters map one to one, in order, onto provideSubscriptionDiscountPresenter. None of them
   * is checked here; only the returned presenter is tested, and a null throws a
   * NullPointerException.
   */
  public static DiscountPresenter provideDiscountPresenter(SubscriptionDiscountModule instance, SyncSubscriptionAction syncSubscriptionAction, SleepSettingsStore sleepSettingsStore, SettingsStore storage, TimeProvider timeProvider, Analytics tracker, SleepDataStore sleepDataStore, PurchaseLogger purchaseLogger, SubscriptionSyncAction appsFlyerUseCase) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSubscriptionDiscountPresenter(syncSubscriptionAction, sleepSettingsStore, storage, timeProvider, tracker, sleepDataStore, purchaseLogger, appsFlyerUseCase));
  }
}
