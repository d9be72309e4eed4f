/*
 * Supplies BoosterPresenter2 instances to Dagger by delegating construction to
 * BoosterCustomizeModule. The constructor stores the module and six dependency providers. Each
 * get() resolves all six and passes them to provideBoosterCustomize, which asks the module for the
 * presenter and rejects a null result. The static method can also be called directly with
 * ready-made dependencies, which skips the providers entirely.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.common.PermissionChecker;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.factory.screen.session.SaveAlarmUseCase;
import com.cyrirel.sleep.factory.screen.report.HomeDataProvider;
import com.cyrirel.sleep.presentation.sections.booster.customize.BoosterAnalytics;
import com.cyrirel.sleep.presentation.sections.booster.customize.BoosterPresenter2;
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class BoosterCustomizeProvider implements javax.inject.Provider<BoosterPresenter2> {
  private final BoosterCustomizeModule module;
  private final javax.inject.Provider<SettingsStore> settingsStoreProvider;
  private final javax.inject.Provider<HomeDataProvider> homeDataProviderProvider;
  private final javax.inject.Provider<BoosterPlayer> boosterPlayerProvider;
  private final javax.inject.Provider<BoosterAnalytics> boosterAnalyticsProvider;
  /**
   * Although the field is named for booster settings, its binding is SaveAlarmUseCase, and the
   * module receives it as the fifth argument, after the analytics.
   */
  private final javax.inject.Provider<SaveAlarmUseCase> saveBoosterSettingsProvider;
  private final javax.inject.Provider<PermissionChecker> permissionCheckerProvider;

  public BoosterCustomizeProvider(BoosterCustomizeModule module, javax.inject.Provider<SettingsStore> settingsStoreProvider, javax.inject.Provider<HomeDataProvider> homeDataProviderProvider, javax.inject.Provider<BoosterPlayer> boosterPlayerProvider, javax.inject.Provider<BoosterAnalytics> boosterAnalyticsProvider, javax.inject.Provider<SaveAlarmUseCase> saveBoosterSettingsProvider, javax.inject.Provider<PermissionChecker> permissionCheckerProvider) {
    this.module = module;
    this.settingsStoreProvider = settingsStoreProvider;
    this.homeDataProviderProvider = homeDataProviderProvider;
    this.boosterPlayerProvider = boosterPlayerProvider;
    this.boosterAnalyticsProvider = boosterAnalyticsProvider;
    this.saveBoosterSettingsProvider = saveBoosterSettingsProvider;
    this.permissionCheckerProvider = permissionCheckerProvider;
  }

  @Override
  public BoosterPresenter2 get() {
    // Java evaluates arguments left to right, so the providers are queried in field order, and an
    // exception from one leaves the later ones unqueried. Every call queries all six again, so
    // whether instances are shared between presenters depends on how those bindings are scoped,
    // not on this class.
    return provideBoosterCustomize(module, settingsStoreProvider.get(), homeDataProviderProvider.get(), boosterPlayerProvider.get(), boosterAnalyticsProvider.get(), saveBoosterSettingsProvider.get(), permissionCheckerProvider.get());
  }

  public static BoosterPresenter2 provideBoosterCustomize(BoosterCustomizeModule instance, SettingsStore settingsStore, HomeDataProvider homeDataProvider, BoosterPlayer boosterPlayer, BoosterAnalytics boosterAnalytics, SaveAlarmUseCase saveBoosterSettings, PermissionChecker permissionChecker) {
    // checkNotNullFromProvides throws a NullPointerException if provideBoosterCustomizePresenter
    // returns null, so callers never receive a null presenter.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideBoosterCustomizePresenter(settingsStore, homeDataProvider, boosterPlayer, boosterAnalytics, saveBoosterSettings, permissionChecker));
  }
}
