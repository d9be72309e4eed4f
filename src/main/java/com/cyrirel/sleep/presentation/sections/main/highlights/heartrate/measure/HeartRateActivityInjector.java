/*
 * Writes a HeartRateMeasurePresenter into a HeartRateActivity's presenter field and overwrites
 * whatever value it held before.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.measure;

public final class HeartRateActivityInjector {
    public static void injectMeasure(HeartRateActivity instance, HeartRateMeasurePresenter measure) {
        instance.presenter = measure;
    }
}
