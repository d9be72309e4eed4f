/*
 * Injects a ScheduleFragment's dependencies by direct field assignment: setListener stores the
 * locale resolver and setHandler the presenter. Each call sets a different field.
 */
package com.cyrirel.sleep.di.setup;

import com.cyrirel.sleep.core.LocaleResolver;

public final class SetupBinder {
    public static void setListener(ScheduleFragment heroBottomFragment, LocaleResolver listener) {
        heroBottomFragment.localeResolver = listener;
    }

    public static void setHandler(ScheduleFragment scheduleFragment, SchedulePresenter presenter) {
        scheduleFragment.presenter = presenter;
    }
}
