package com.cyrirel.sleep.di.module;

public final class TimestampFactory implements f.a.a {
  public static e.c.h_2<Long> provideTimestamp(AppModule instance) {
    e.c.h_2<Long> ticker = instance.secondsTicker();
    c.a.b_2.c(ticker);
    return ticker;
  }
}
