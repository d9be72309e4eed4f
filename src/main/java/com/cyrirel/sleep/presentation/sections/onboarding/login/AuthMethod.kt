/*
 * Closed set of sign-in providers, Google or Facebook, passed to auth analytics.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.login

sealed class AuthMethod {

    object Google : AuthMethod()

    object Facebook : AuthMethod()


}
