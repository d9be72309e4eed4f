/*
 * Supplies a SchedulePresenter that ScheduleModule builds from three dependencies: a StateHolder
 * of ScheduleState, ScheduleAnalytics and a TimeProvider. get() resolves each one from its
 * provider and passes them to the static method, which calls the module's provideScheduleViewModel
 * and rejects a null result.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.setup.ScheduleAnalytics;
import com.cyrirel.sleep.di.setup.ScheduleState;
import com.cyrirel.sleep.di.setup.SchedulePresenter;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.ui.base.StateHolder;

public final class SleepRecordSourceFactory implements javax.inject.Provider {
  private final ScheduleModule instance;
  private final javax.inject.Provider<StateHolder<ScheduleState>> stateHolderProvider;
  private final javax.inject.Provider<ScheduleAnalytics> scheduleAnalyticsProvider;
  private final javax.inject.Provider<TimeProvider> timeProviderProvider;

  /**
   * The constructor only stores its four arguments; no provider is queried until get() runs.
   */
  public SleepRecordSourceFactory(ScheduleModule instance, javax.inject.Provider<StateHolder<ScheduleState>> stateHolderProvider, javax.inject.Provider<ScheduleAnalytics> scheduleAnalyticsProvider, javax.inject.Provider<TimeProvider> timeProviderProvider) {
    this.instance = instance;
    this.stateHolderProvider = stateHolderProvider;
    this.scheduleAnalyticsProvider = scheduleAnalyticsProvider;
    this.timeProviderProvider = timeProviderProvider;
  }

  @Override
  public SchedulePresenter get() {
    // The three providers are queried left to right on every call, so each presenter gets whatever
    // instances they return at that moment.
    return provideSleepRecordSource(instance, stateHolderProvider.get(), scheduleAnalyticsProvider.get(), timeProviderProvider.get());
  }

  public static SchedulePresenter provideSleepRecordSource(ScheduleModule instance,
      StateHolder<ScheduleState> stateHolder, ScheduleAnalytics scheduleAnalytics,
      TimeProvider timeProvider) {
    SchedulePresenter presenter = instance.provideScheduleViewModel(stateHolder, scheduleAnalytics, timeProvider);
    dagger.internal.Preconditions.checkNotNullFromProvides(presenter);
    return presenter;
  }
}
