/*
 * Assigns a MeasurePresenter to a HeartResultActivity's presenter field, replacing any earlier
 * value.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure;

public final class HeartResultActivityInjector {
    public static void injectResult(HeartResultActivity instance, MeasurePresenter result) {
        instance.presenter = result;
    }
}
