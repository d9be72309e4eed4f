/*
 * Provides a RecordingSource by calling ServiceModule.createVoiceTracker with the Android Context,
 * a threeten Clock and a CalendarRepository. As a Provider it keeps one Provider for each of the
 * three inputs and resolves them together whenever get is called.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;
import com.cyrirel.sleep.data.repository.CalendarRepository;
import com.cyrirel.sleep.core.feature.voice.RecordingSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ReminderSettingsFactory implements Provider {
  private final ServiceModule module;
  private final Provider<Context> contextProvider;
  private final Provider<org.threeten.bp.Clock> clockProvider;
  private final Provider<CalendarRepository> repositoryProvider;

  public ReminderSettingsFactory(ServiceModule module, Provider<Context> contextProvider, Provider<org.threeten.bp.Clock> clockProvider, Provider<CalendarRepository> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ReminderSettingsFactory create(ServiceModule module, Provider<Context> contextProvider, Provider<org.threeten.bp.Clock> clockProvider, Provider<CalendarRepository> repositoryProvider) {
    return new ReminderSettingsFactory(module, contextProvider, clockProvider, repositoryProvider);
  }

  public static RecordingSource provideReminderSettings(ServiceModule module, Context context, org.threeten.bp.Clock clock, CalendarRepository repository) {
    // A null tracker from the module is turned into a NullPointerException here.
    RecordingSource tracker = module.createVoiceTracker(context, clock, repository);
    Preconditions.checkNotNullFromProvides(tracker);

    return tracker;
  }

  @Override
  public RecordingSource get() {
    // The context, clock and repository are resolved in that order on every call, and the module
    // is asked again for a tracker each time.
    return provideReminderSettings(module, contextProvider.get(), clockProvider.get(), repositoryProvider.get());
  }
}
