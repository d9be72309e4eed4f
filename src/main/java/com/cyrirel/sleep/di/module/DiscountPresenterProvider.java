/*
 * Builds DiscountPresenter for Dagger by handing eight resolved dependencies to
 * SubscriptionDiscountModule. The module reference is kept for the life of this object and reused
 * on every request. The dependency providers are resolved afresh on each get().
 * provideDiscountPresenter performs the actual module call plus a null check, and it can be used
 * on its own when the dependencies are already in hand.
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
  private final SubscriptionDiscountModule instance;
  private final javax.inject.Provider<SyncSubscriptionAction> syncSubscriptionActionProvider;
  private final javax.inject.Provider<SleepSettingsStore> sleepSettingsStoreProvider;
  private final javax.inject.Provider<SettingsStore> storageProvider;
  private final javax.inject.Provider<TimeProvider> timeProviderProvider;
  private final javax.inject.Provider<Analytics> trackerProvider;
  private final javax.inject.Provider<SleepDataStore> sleepDataStoreProvider;
  private final javax.inject.Provider<PurchaseLogger> purchaseLoggerProvider;
  /**
   * SubscriptionSyncAction is a different type from SyncSubscriptionAction, which is held three
   * fields up. The static method takes one as its first dependency and the other as its last, so
   * swapping them fails to compile instead of silently miswiring.
   */
  private final javax.inject.Provider<SubscriptionSyncAction> appsFlyerUseCaseProvider;

  public DiscountPresenterProvider(SubscriptionDiscountModule instance, javax.inject.Provider<SyncSubscriptionAction> syncSubscriptionActionProvider, javax.inject.Provider<SleepSettingsStore> sleepSettingsStoreProvider, javax.inject.Provider<SettingsStore> storageProvider, javax.inject.Provider<TimeProvider> timeProviderProvider, javax.inject.Provider<Analytics> trackerProvider, javax.inject.Provider<SleepDataStore> sleepDataStoreProvider, javax.inject.Provider<PurchaseLogger> purchaseLoggerProvider, javax.inject.Provider<SubscriptionSyncAction> appsFlyerUseCaseProvider) {
    this.instance = instance;
    this.syncSubscriptionActionProvider = syncSubscriptionActionProvider;
    this.sleepSettingsStoreProvider = sleepSettingsStoreProvider;
    this.storageProvider = storageProvider;
    this.timeProviderProvider = timeProviderProvider;
    this.trackerProvider = trackerProvider;
    this.sleepDataStoreProvider = sleepDataStoreProvider;
    this.purchaseLoggerProvider = purchaseLoggerProvider;
    this.appsFlyerUseCaseProvider = appsFlyerUseCaseProvider;
  }

  @Override
  public DiscountPresenter get() {
    // The argument order here mirrors provideDiscountPresenter's parameters. Providers are
    // resolved left to right, so a failure in, say, timeProviderProvider means the analytics, data
    // store, logger and sync-action providers are never asked.
    return provideDiscountPresenter(instance, syncSubscriptionActionProvider.get(), sleepSettingsStoreProvider.get(), storageProvider.get(), timeProviderProvider.get(), trackerProvider.get(), sleepDataStoreProvider.get(), purchaseLoggerProvider.get(), appsFlyerUseCaseProvider.get());
  }

  public static DiscountPresenter provideDiscountPresenter(SubscriptionDiscountModule instance, SyncSubscriptionAction syncSubscriptionAction, SleepSettingsStore sleepSettingsStore, SettingsStore storage, TimeProvider timeProvider, Analytics tracker, SleepDataStore sleepDataStore, PurchaseLogger purchaseLogger, SubscriptionSyncAction appsFlyerUseCase) {
    // The module's method receives the dependencies in this same order. A null return becomes a
    // NullPointerException from checkNotNullFromProvides rather than a null presenter handed to
    // the screen.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSubscriptionDiscountPresenter(syncSubscriptionAction, sleepSettingsStore, storage, timeProvider, tracker, sleepDataStore, purchaseLogger, appsFlyerUseCase));
  }
}
