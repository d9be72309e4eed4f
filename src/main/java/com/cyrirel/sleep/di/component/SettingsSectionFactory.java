/*
 * Provides the SettingsEvent returned by SettingsModule.getSource(). get() forwards to create,
 * which does the read and the null check on each call.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.settings.main.SettingsEvent;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsSectionFactory implements Provider {
  private final SettingsModule module;

  public SettingsSectionFactory(SettingsModule module) {
    this.module = module;
  }

  @Override
  public SettingsEvent get() {
    return create(module);
  }

  public static SettingsEvent create(SettingsModule module) {
    SettingsEvent event = module.getSource();
    // A null event throws NullPointerException here instead of reaching the receiving class.
    Preconditions.checkNotNullFromProvides(event);

    return event;
  }
}
