package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker;

public final class WakeTimePickerProvider implements f.a.a<WakeTimePicker> {
  public static WakeTimePicker provideWakeTimePicker(WakeTimePickerModule instance,
      Context context) {
    return c.a.b_2.c(instance.provideWakeTimePicker(context));
  }
}
