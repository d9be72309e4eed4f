package com.cyrirel.sleep.di.component;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleFactory implements Provider {
  public static l.c.a.f_2 create(InitialDateHolder holder) {
    l.c.a.f_2 time = holder.getInitialDate();
    Preconditions.checkNotNullFromProvides(time);

    return time;
  }
}
