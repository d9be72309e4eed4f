/*
 * Assigns the given InstructionPresenter to an InstructionFragment's presenter field, even though
 * the parameter is named heartRateField.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.heartrate.instruction;

public final class HeartRateInjector {
    public static void injectHeartRateField(InstructionFragment instance, InstructionPresenter heartRateField) {
        instance.presenter = heartRateField;
    }
}
