package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.common.PolicyLinks;

public final class UserProfileProvider implements javax.inject.Provider<PolicyLinks> {
  public static PolicyLinks provideUserProfile(AppModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLegalLinks());
  }
}
