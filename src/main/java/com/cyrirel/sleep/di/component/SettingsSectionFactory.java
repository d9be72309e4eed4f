/*
 * Takes the SettingsEvent from SettingsModule.provideSettingsEvent, and throws a
 * NullPointerException if the module returns null.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.settings.main.SettingsEvent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsSectionFactory implements Provider {
  public static SettingsEvent create(SettingsModule module) {
    SettingsEvent event = module.provideSettingsEvent();
    Preconditions.checkNotNullFromProvides(event);

    return event;
  }
}
