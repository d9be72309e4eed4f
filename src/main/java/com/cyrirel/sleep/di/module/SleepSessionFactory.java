/*
 * Supplies a CompositeAppInitializer that AppModule assembles from eight initializer instances.
 * Each initializer type has its own provider field. get() resolves all eight and forwards them in
 * a fixed order to the static provideSleepSession, which calls the module's provideAppInitializer
 * and rejects a null result. That static method can also be called directly with instances already
 * in hand, without going through the providers.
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
  private final AppModule instance;
  private final javax.inject.Provider<ErrorHandlingInitializer> errorHandlingInitializerProvider;
  private final javax.inject.Provider<GdprInitializer> gdprInitializerProvider;
  private final javax.inject.Provider<NoOpInitializer> noOpInitializerProvider;
  private final javax.inject.Provider<PlaceholderInitializer> placeholderInitializerProvider;
  private final javax.inject.Provider<FirebaseInitializer> firebaseInitializerProvider;
  private final javax.inject.Provider<AmplitudeInitializer> amplitudeInitializerProvider;
  private final javax.inject.Provider<AppsFlyerInitializer> appsFlyerInitializerProvider;
  private final javax.inject.Provider<AdsInitializer> adInitializerProvider;

  /**
   * The constructor only stores the module and the eight providers, so nothing is built until
   * get() runs. None of the arguments is checked for null here.
   */
  public SleepSessionFactory(AppModule instance, javax.inject.Provider<ErrorHandlingInitializer> errorHandlingInitializerProvider, javax.inject.Provider<GdprInitializer> gdprInitializerProvider, javax.inject.Provider<NoOpInitializer> noOpInitializerProvider, javax.inject.Provider<PlaceholderInitializer> placeholderInitializerProvider, javax.inject.Provider<FirebaseInitializer> firebaseInitializerProvider, javax.inject.Provider<AmplitudeInitializer> amplitudeInitializerProvider, javax.inject.Provider<AppsFlyerInitializer> appsFlyerInitializerProvider, javax.inject.Provider<AdsInitializer> adInitializerProvider) {
    this.instance = instance;
    this.errorHandlingInitializerProvider = errorHandlingInitializerProvider;
    this.gdprInitializerProvider = gdprInitializerProvider;
    this.noOpInitializerProvider = noOpInitializerProvider;
    this.placeholderInitializerProvider = placeholderInitializerProvider;
    this.firebaseInitializerProvider = firebaseInitializerProvider;
    this.amplitudeInitializerProvider = amplitudeInitializerProvider;
    this.appsFlyerInitializerProvider = appsFlyerInitializerProvider;
    this.adInitializerProvider = adInitializerProvider;
  }

  @Override
  public CompositeAppInitializer get() {
    // Java evaluates these arguments left to right, so on every call the providers are queried in
    // order from error handling through ads. Any initializer that a provider creates on demand is
    // therefore created in that order, before the module receives any of them.
    return provideSleepSession(instance, errorHandlingInitializerProvider.get(), gdprInitializerProvider.get(), noOpInitializerProvider.get(), placeholderInitializerProvider.get(), firebaseInitializerProvider.get(), amplitudeInitializerProvider.get(), appsFlyerInitializerProvider.get(), adInitializerProvider.get());
  }

  public static CompositeAppInitializer provideSleepSession(AppModule instance,
      ErrorHandlingInitializer errorHandlingInitializer, GdprInitializer gdprInitializer,
      NoOpInitializer noOpInitializer, PlaceholderInitializer placeholderInitializer,
      FirebaseInitializer firebaseInitializer, AmplitudeInitializer amplitudeInitializer,
      AppsFlyerInitializer appsFlyerInitializer, AdsInitializer adInitializer) {
    // The parameter order here mirrors the module method; the module, not this factory, decides
    // how the eight initializers are combined.
    CompositeAppInitializer initializer = instance.provideAppInitializer(errorHandlingInitializer, gdprInitializer, noOpInitializer, placeholderInitializer, firebaseInitializer, amplitudeInitializer, appsFlyerInitializer, adInitializer);
    dagger.internal.Preconditions.checkNotNullFromProvides(initializer);
    return initializer;
  }
}
