/*
 * Assigns a LoginSource to an AuthActivity's source field.
 */
package com.cyrirel.sleep.presentation.sections.auth;

public final class AuthActivityMembersInjector {
  public static void injectSource(AuthActivity instance, LoginSource source) {
    instance.source = source;
  }
}
