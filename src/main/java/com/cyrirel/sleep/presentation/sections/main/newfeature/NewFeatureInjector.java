/*
 * Assigns a NewFeaturePresenter to a NewFeatureDialogFragment's presenter field, overwriting any
 * earlier one.
 */
package com.cyrirel.sleep.presentation.sections.main.newfeature;

public final class NewFeatureInjector {
    public static void injectPresenter(NewFeatureDialogFragment instance, NewFeaturePresenter presenter) {
        instance.presenter = presenter;
    }
}
