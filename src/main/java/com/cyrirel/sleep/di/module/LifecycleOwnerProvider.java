package com.cyrirel.sleep.di.module;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerProvider implements f.a.a<LifecycleOwner> {
  public static LifecycleOwner provideLifecycleOwner(LifecycleModule instance) {
    return c.a.b_2.c(instance.provideLifecycleOwner());
  }
}
