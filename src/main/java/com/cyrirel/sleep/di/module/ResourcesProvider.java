/*
 * Gets Resources from AppModule for a given Context, and throws a NullPointerException if the
 * module yields null.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcesProvider implements javax.inject.Provider<Resources> {
  public static Resources provideResources(AppModule instance, Context context) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideResources(context));
  }
}
