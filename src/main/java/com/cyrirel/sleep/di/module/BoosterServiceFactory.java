/*
 * Produces a BoosterNotificationFactory by passing a NotificationChannelsHelper to
 * ServiceModule.createBoosterNotifier. It can be used through the static provideBoosterService or
 * as a Provider that resolves the helper from its own Provider on each get.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterNotificationFactory;
import com.cyrirel.sleep.presentation.sections.morning.alarm.service.NotificationChannelsHelper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class BoosterServiceFactory implements Provider {
  private final ServiceModule module;
  /**
   * Resolved lazily inside get, so the NotificationChannelsHelper is only obtained when a
   * notification factory is requested.
   */
  private final Provider<NotificationChannelsHelper> serviceProvider;

  public BoosterServiceFactory(ServiceModule module, Provider<NotificationChannelsHelper> serviceProvider) {
    this.module = module;
    this.serviceProvider = serviceProvider;
  }

  public static BoosterServiceFactory create(ServiceModule module, Provider<NotificationChannelsHelper> serviceProvider) {
    return new BoosterServiceFactory(module, serviceProvider);
  }

  public static BoosterNotificationFactory provideBoosterService(ServiceModule module, NotificationChannelsHelper service) {
    BoosterNotificationFactory notificationFactory = module.createBoosterNotifier(service);
    Preconditions.checkNotNullFromProvides(notificationFactory);

    return notificationFactory;
  }

  @Override
  public BoosterNotificationFactory get() {
    // The helper is fetched from its provider on every call, and the module is asked for a new
    // notifier each time.
    return provideBoosterService(module, serviceProvider.get());
  }
}
