/*
 * Supplies the LifecycleOwner returned by LifecycleModule. Each get() asks the module again, and a
 * null owner throws a NullPointerException.
 */
package com.cyrirel.sleep.di.module;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerProvider implements javax.inject.Provider<LifecycleOwner> {
  private final LifecycleModule module;

  public LifecycleOwnerProvider(LifecycleModule module) {
    this.module = module;
  }

  @Override
  public LifecycleOwner get() {
    return provideLifecycleOwner(module);
  }

  public static LifecycleOwner provideLifecycleOwner(LifecycleModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLifecycleOwner());
  }
}
