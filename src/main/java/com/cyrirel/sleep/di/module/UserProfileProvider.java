package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.common.PolicyLinks;

public final class UserProfileProvider implements f.a.a<PolicyLinks> {
  public static PolicyLinks provideUserProfile(AppModule instance) {
    return c.a.b_2.c(instance.provideLegalLinks());
  }
}
