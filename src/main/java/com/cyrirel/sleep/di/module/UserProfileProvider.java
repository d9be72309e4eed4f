/*
 * Supplies the PolicyLinks object from AppModule.provideLegalLinks. It asks the module on each
 * get() and rejects a null with a NullPointerException.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.common.PolicyLinks;

public final class UserProfileProvider implements javax.inject.Provider<PolicyLinks> {
  private final AppModule module;

  public UserProfileProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public PolicyLinks get() {
    return provideUserProfile(module);
  }

  public static PolicyLinks provideUserProfile(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLegalLinks());
  }
}
