/*
 * Sets an AlarmsFragment's presenter field from outside the fragment, one assignment per call.
 */
package com.cyrirel.sleep.presentation.sections.main.alarms;

public final class TabInjector {
    public static void injectPresenter(AlarmsFragment instance, AlarmListPresenter presenter) {
        instance.presenter = presenter;
    }
}
