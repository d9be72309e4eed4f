/*
 * Supplies the Startable that JobsModule builds through provideJobs and throws
 * NullPointerException if the module returns null; get() needs no other dependencies.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.util.Startable;

public final class SleepSchedulerFactory implements javax.inject.Provider {
  private final JobsModule instance;

  public SleepSchedulerFactory(JobsModule instance) {
    this.instance = instance;
  }

  @Override
  public Startable get() {
    return provideSleepScheduler(instance);
  }

  public static Startable provideSleepScheduler(JobsModule instance) {
    Startable jobs = instance.provideJobs();
    dagger.internal.Preconditions.checkNotNullFromProvides(jobs);
    return jobs;
  }
}
