/*
 * Assigns the given SurveyPresenter to a SurveyPopupActivity's presenter field, overwriting any
 * earlier one.
 */
package com.cyrirel.sleep.presentation.sections.survey;

public final class SurveyPopupActivityInjector {
  public static void setPresenter(SurveyPopupActivity instance, SurveyPresenter presenter) {
    instance.presenter = presenter;
  }
}
