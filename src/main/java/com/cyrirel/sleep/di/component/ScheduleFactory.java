/*
 * Supplies an org.threeten.bp.LocalDate read from InitialDateHolder.getInitialDate() on each call;
 * this class keeps no copy or cache of it.
 */
package com.cyrirel.sleep.di.component;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ScheduleFactory implements Provider {
  private final InitialDateHolder holder;

  public ScheduleFactory(InitialDateHolder holder) {
    this.holder = holder;
  }

  @Override
  public org.threeten.bp.LocalDate get() {
    return create(holder);
  }

  public static org.threeten.bp.LocalDate create(InitialDateHolder holder) {
    org.threeten.bp.LocalDate time = holder.getInitialDate();
    // Throws NullPointerException when the holder has no date.
    Preconditions.checkNotNullFromProvides(time);

    return time;
  }
}
