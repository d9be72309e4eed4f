/*
 * Sets a SetAlarmActivity's locale resolver, presenter and timeDurationFormatter field through
 * three one-line static setters. The timeDurationFormatter field holds a WakeTimePicker, so any
 * code that reads it gets the picker passed here. The calls are independent of each other.
 */
package com.cyrirel.sleep.presentation.sections.main.setalarm;

import com.cyrirel.sleep.core.LocaleResolver;
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker;

public final class SetAlarmActivityInjector {
    public static void injectLocaleResolver(SetAlarmActivity instance, LocaleResolver localeResolver) {
        instance.localeResolver = localeResolver;
    }

    public static void injectPresenter(SetAlarmActivity instance, SetAlarmPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectTimeDurationFormatter(SetAlarmActivity instance, WakeTimePicker timeDurationFormatter) {
        instance.timeDurationFormatter = timeDurationFormatter;
    }
}
