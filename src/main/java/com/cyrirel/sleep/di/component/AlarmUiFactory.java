/*
 * Supplies an AlarmPresenter by fetching a Flowable<Long> ticker, the SleepSettingsStore and the
 * NativeAdLoader from their providers and passing them to AlarmScreenFactory.createAlarmViewModel.
 * get() asks all three providers again on every call and forwards to the static create. Callers
 * that already hold the three values can call create directly.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.data.repository.SleepSettingsStore;
import com.cyrirel.sleep.presentation.ads.mediation.nativeads.NativeAdLoader;
import com.cyrirel.sleep.presentation.sections.morning.alarm.ui.AlarmPresenter;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AlarmUiFactory implements Provider {
  private final AlarmScreenFactory module;
  private final Provider<io.reactivex.Flowable<Long>> tickerProvider;
  private final Provider<SleepSettingsStore> cfgProvider;
  private final Provider<NativeAdLoader> adsProvider;

  public AlarmUiFactory(AlarmScreenFactory module, Provider<io.reactivex.Flowable<Long>> tickerProvider, Provider<SleepSettingsStore> cfgProvider, Provider<NativeAdLoader> adsProvider) {
    this.module = module;
    this.tickerProvider = tickerProvider;
    this.cfgProvider = cfgProvider;
    this.adsProvider = adsProvider;
  }

  @Override
  public AlarmPresenter get() {
    // Java evaluates arguments left to right, so if the ticker provider throws, the settings and
    // ads providers are never asked.
    return create(module, tickerProvider.get(), cfgProvider.get(), adsProvider.get());
  }

  public static AlarmPresenter create(AlarmScreenFactory module, io.reactivex.Flowable<Long> ticker, SleepSettingsStore cfg, NativeAdLoader ads) {
    AlarmPresenter ui = module.createAlarmViewModel(ticker, cfg, ads);
    // Throws NullPointerException if the module returns null, so a missing presenter fails here
    // instead of at first use.
    Preconditions.checkNotNullFromProvides(ui);

    return ui;
  }
}
