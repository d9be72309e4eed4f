/*
 * Builds a WakeTimePicker through WakeTimePickerModule from a Context, and throws a
 * NullPointerException when the module returns null.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker;

public final class WakeTimePickerProvider implements javax.inject.Provider<WakeTimePicker> {
  public static WakeTimePicker provideWakeTimePicker(WakeTimePickerModule instance,
      Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideWakeTimePicker(context));
  }
}
