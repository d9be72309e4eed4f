/*
 * Builds a BreathingPresenter from five dependencies (a BreathingMode, BillingRepository,
 * SettingsStore, BoosterPlayer and BreathingAnalytics), each held behind its own Provider. The
 * constructor and create() store the providers only; every get() resolves all five and hands them
 * to newInstance(), the single place the presenter is constructed.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing;

import com.cyrirel.sleep.data.repository.BillingRepository;
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import javax.inject.Provider;

public final class BreathingSettingsPresenterFactory implements Provider {
  /**
   * Supplies the BreathingMode passed first to the presenter.
   */
  private final Provider<BreathingMode> alarmProvider;

  private final Provider<BillingRepository> repositoryProvider;

  private final Provider<SettingsStore> storeProvider;

  private final Provider<BoosterPlayer> serviceProvider;

  /**
   * Supplies the BreathingAnalytics passed last; BreathingHelperFactory is one type that can build
   * it.
   */
  private final Provider<BreathingAnalytics> helperProvider;

  public BreathingSettingsPresenterFactory(Provider<BreathingMode> alarmProvider,
      Provider<BillingRepository> repositoryProvider, Provider<SettingsStore> storeProvider,
      Provider<BoosterPlayer> serviceProvider, Provider<BreathingAnalytics> helperProvider) {
    this.alarmProvider = alarmProvider;
    this.repositoryProvider = repositoryProvider;
    this.storeProvider = storeProvider;
    this.serviceProvider = serviceProvider;
    this.helperProvider = helperProvider;
  }

  public static BreathingSettingsPresenterFactory create(Provider<BreathingMode> alarmProvider,
      Provider<BillingRepository> repositoryProvider, Provider<SettingsStore> storeProvider,
      Provider<BoosterPlayer> serviceProvider, Provider<BreathingAnalytics> helperProvider) {
    return new BreathingSettingsPresenterFactory(alarmProvider, repositoryProvider, storeProvider, serviceProvider, helperProvider);
  }

  public static BreathingPresenter newInstance(BreathingMode alarm,
      BillingRepository repository, SettingsStore store, BoosterPlayer service,
      BreathingAnalytics helper) {
    return new BreathingPresenter(alarm, repository, store, service, helper);
  }

  /**
   * Providers are read in constructor-argument order and a new presenter is returned on each call,
   * so two calls never share one presenter.
   */
  @Override
  public BreathingPresenter get() {
    return newInstance(alarmProvider.get(), repositoryProvider.get(), storeProvider.get(), serviceProvider.get(), helperProvider.get());
  }
}
