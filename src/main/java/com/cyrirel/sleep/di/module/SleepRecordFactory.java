/*
 * Provides a HistogramParser from AppModule.provideRingtoneProvider(). create only wraps the
 * module in a provider. provideHistogramParser makes the call and the null check, and get()
 * delegates to it on each request.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.records.HistogramParser;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SleepRecordFactory implements Provider {
  private final AppModule module;

  public SleepRecordFactory(AppModule module) {
    this.module = module;
  }

  public static SleepRecordFactory create(AppModule module) {
    return new SleepRecordFactory(module);
  }

  public static HistogramParser provideHistogramParser(AppModule module) {
    HistogramParser histogramParser = module.provideRingtoneProvider();
    // A null parser throws NullPointerException here.
    Preconditions.checkNotNullFromProvides(histogramParser);

    return histogramParser;
  }

  @Override
  public HistogramParser get() {
    return provideHistogramParser(module);
  }
}
