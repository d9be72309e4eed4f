/*
 * Gets a ConnectivityChecker from AppModule by passing the Android Context to provideAudioStorage,
 * and throws a NullPointerException if that call returns null.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;
import com.cyrirel.sleep.common.ConnectivityChecker;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextInfoFactory implements Provider {
  public static ConnectivityChecker create(AppModule module, Context context) {
    ConnectivityChecker connectivityChecker = module.provideAudioStorage(context);
    Preconditions.checkNotNullFromProvides(connectivityChecker);

    return connectivityChecker;
  }
}
