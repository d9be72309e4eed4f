/*
 * Fills an AuthFragment's login source and presenter, and puts the LoginErrorMapper into the field
 * named errorDialogFactory, each by plain assignment.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login;

public final class AuthInjector {
  public static void injectSource(AuthFragment instance, LoginSource source) {
    instance.source = source;
  }

  public static void injectPresenter(AuthFragment instance, AuthPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectErrorMapper(AuthFragment instance, LoginErrorMapper errorMapper) {
    instance.errorDialogFactory = errorMapper;
  }
}
