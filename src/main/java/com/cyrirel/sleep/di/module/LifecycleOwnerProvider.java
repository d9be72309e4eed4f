package com.cyrirel.sleep.di.module;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerProvider implements javax.inject.Provider<LifecycleOwner> {
  public static LifecycleOwner provideLifecycleOwner(LifecycleModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLifecycleOwner());
  }
}
