package com.cyrirel.sleep.di.module;

public final class TimestampFactory implements javax.inject.Provider {
  public static io.reactivex.Flowable<Long> provideTimestamp(AppModule instance) {
    io.reactivex.Flowable<Long> ticker = instance.secondsTicker();
    dagger.internal.Preconditions.checkNotNullFromProvides(ticker);
    return ticker;
  }
}
