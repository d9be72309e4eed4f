/*
 * Fills the timeProvider, repository and scheduler fields of a SetAlarmWorker, one static method
 * per field, each a plain assignment that overwrites any earlier value.
 */
package com.cyrirel.sleep.presentation.jobs;

import com.cyrirel.sleep.data.repository.SleepRepository;
import com.cyrirel.sleep.time.TimeProvider;
import com.cyrirel.sleep.util.Startable;

public final class SetAlarmWorkerMembersInjector {
  public static void injectTimeProvider(SetAlarmWorker instance, TimeProvider timeProvider) {
    instance.timeProvider = timeProvider;
  }

  public static void injectRepository(SetAlarmWorker instance, SleepRepository repository) {
    instance.repository = repository;
  }

  /**
   * The scheduler is typed only as Startable.
   */
  public static void injectScheduler(SetAlarmWorker instance, Startable scheduler) {
    instance.scheduler = scheduler;
  }
}
