/*
 * Assigns an InspirationPresenter to an InspirationFragment's presenter field.
 */
package com.cyrirel.sleep.presentation.sections.morning.inspiration;

public final class SummaryInjector {
    public static void injectPresenter(InspirationFragment instance, InspirationPresenter presenter) {
        instance.presenter = presenter;
    }
}
