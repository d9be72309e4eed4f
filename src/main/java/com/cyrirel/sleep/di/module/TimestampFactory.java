/*
 * Supplies the Flowable of Long values that AppModule.secondsTicker returns, calling the module on
 * every get without caching.
 */
package com.cyrirel.sleep.di.module;

public final class TimestampFactory implements javax.inject.Provider {
  private final AppModule module;

  public TimestampFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public io.reactivex.Flowable<Long> get() {
    return provideTimestamp(module);
  }

  public static io.reactivex.Flowable<Long> provideTimestamp(AppModule instance) {
    io.reactivex.Flowable<Long> ticker = instance.secondsTicker();
    // A null Flowable throws NullPointerException here.
    dagger.internal.Preconditions.checkNotNullFromProvides(ticker);
    return ticker;
  }
}
