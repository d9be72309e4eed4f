/*
 * Holds one static method that passes eight initializers to AppModule.initialize and returns the
 * CompositeAppInitializer it builds.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.initializer.CompositeAppInitializer;
import com.cyrirel.sleep.init.AdsInitializer;
import com.cyrirel.sleep.init.AmplitudeInitializer;
import com.cyrirel.sleep.init.AppsFlyerInitializer;
import com.cyrirel.sleep.init.ErrorHandlingInitializer;
import com.cyrirel.sleep.init.FirebaseInitializer;
import com.cyrirel.sleep.init.GdprInitializer;
import com.cyrirel.sleep.init.NoOpInitializer;
import com.cyrirel.sleep.init.PlaceholderInitializer;

public final class SleepSessionFactory implements javax.inject.Provider {
  public static CompositeAppInitializer provideSleepSession(AppModule instance,
      ErrorHandlingInitializer errorHandlingInitializer, GdprInitializer gdprInitializer,
      NoOpInitializer noOpInitializer, PlaceholderInitializer placeholderInitializer,
      FirebaseInitializer firebaseInitializer, AmplitudeInitializer amplitudeInitializer,
      AppsFlyerInitializer appsFlyerInitializer, AdsInitializer adInitializer) {
    // Each initializer is forwarded in the position it arrives in, error handling first and ads
    // last, so the module receives them in that order.
    CompositeAppInitializer initializer = instance.initialize(errorHandlingInitializer, gdprInitializer, noOpInitializer, placeholderInitializer, firebaseInitializer, amplitudeInitializer, appsFlyerInitializer, adInitializer);
    // A null composite from initialize throws NullPointerException here through Dagger's check.
    dagger.internal.Preconditions.checkNotNullFromProvides(initializer);
    return initializer;
  }
}
