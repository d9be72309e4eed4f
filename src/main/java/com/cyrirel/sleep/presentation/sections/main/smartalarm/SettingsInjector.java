/*
 * Assigns a SmartAlarmPresenter to a SmartAlarmDialog's presenter field.
 */
package com.cyrirel.sleep.presentation.sections.main.smartalarm;

public final class SettingsInjector {
    public static void injectPresenter(SmartAlarmDialog instance, SmartAlarmPresenter presenter) {
        instance.presenter = presenter;
    }
}
