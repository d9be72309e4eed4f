/*
 * Holds one static method that returns the Startable from JobsModule.provideJobs, failing Dagger's
 * check with NullPointerException on null.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.util.Startable;

public final class SleepSchedulerFactory implements javax.inject.Provider {
  public static Startable provideSleepScheduler(JobsModule instance) {
    Startable jobs = instance.provideJobs();
    dagger.internal.Preconditions.checkNotNullFromProvides(jobs);
    return jobs;
  }
}
