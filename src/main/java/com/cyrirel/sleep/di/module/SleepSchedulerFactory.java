package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.util.Startable;

public final class SleepSchedulerFactory implements f.a.a {
  public static Startable provideSleepScheduler(JobsModule instance) {
    Startable jobs = instance.provideJobs();
    c.a.b_2.c(jobs);
    return jobs;
  }
}
