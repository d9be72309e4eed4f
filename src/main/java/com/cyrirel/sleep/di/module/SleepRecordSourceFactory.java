/*
 * Holds one static method that asks ScheduleModule.provideScheduleViewModel for a
 * SchedulePresenter built from a ScheduleState holder, ScheduleAnalytics and a TimeProvider.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.setup.ScheduleAnalytics;
import com.cyrirel.sleep.di.setup.ScheduleState;
import com.cyrirel.sleep.di.setup.SchedulePresenter;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.ui.base.StateHolder;

public final class SleepRecordSourceFactory implements javax.inject.Provider {
  public static SchedulePresenter provideSleepRecordSource(ScheduleModule instance,
      StateHolder<ScheduleState> stateHolder, ScheduleAnalytics scheduleAnalytics,
      TimeProvider timeProvider) {
    // Arguments go to the module in the order received, and Dagger's check turns a null presenter
    // into a NullPointerException.
    SchedulePresenter presenter = instance.provideScheduleViewModel(stateHolder, scheduleAnalytics, timeProvider);
    dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
