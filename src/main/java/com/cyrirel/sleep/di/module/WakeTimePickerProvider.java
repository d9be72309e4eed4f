/*
 * Supplies WakeTimePicker to Dagger by resolving a Context and passing it to WakeTimePickerModule.
 * A null result from the module is rejected.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker;

public final class WakeTimePickerProvider implements javax.inject.Provider<WakeTimePicker> {
  private final WakeTimePickerModule instance;
  private final javax.inject.Provider<Context> contextProvider;

  public WakeTimePickerProvider(WakeTimePickerModule instance, javax.inject.Provider<Context> contextProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
  }

  @Override
  public WakeTimePicker get() {
    return provideWakeTimePicker(instance, contextProvider.get());
  }

  public static WakeTimePicker provideWakeTimePicker(WakeTimePickerModule instance,
      Context context) {
    // checkNotNullFromProvides throws NullPointerException if provideWakeTimePicker returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWakeTimePicker(context));
  }
}
