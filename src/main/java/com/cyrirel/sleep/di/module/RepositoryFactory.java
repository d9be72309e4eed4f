/*
 * Builds the HeartRateSettings object through AppModule.provideAlarmRepository from the database,
 * a string comparator and the AppSettings object. get() resolves all three from their providers in
 * that order, database first and settings last. The static helper then rejects a null result with
 * a NullPointerException.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.data.repository.HeartRateSettings;
import com.cyrirel.sleep.database.AppDatabase;

import java.util.Comparator;

public final class RepositoryFactory implements javax.inject.Provider<HeartRateSettings> {
  private final AppModule module;

  private final javax.inject.Provider<AppDatabase> databaseProvider;

  /**
   * The Comparator<String> is injected rather than created here, so its ordering is decided by
   * whatever binds it.
   */
  private final javax.inject.Provider<Comparator<String>> comparatorProvider;

  private final javax.inject.Provider<AppSettings> cacheProvider;

  public RepositoryFactory(AppModule module, javax.inject.Provider<AppDatabase> databaseProvider,
      javax.inject.Provider<Comparator<String>> comparatorProvider, javax.inject.Provider<AppSettings> cacheProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.comparatorProvider = comparatorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public HeartRateSettings get() {
    return provideRepository(module, databaseProvider.get(), comparatorProvider.get(), cacheProvider.get());
  }

  public static RepositoryFactory create(AppModule module, javax.inject.Provider<AppDatabase> databaseProvider,
      javax.inject.Provider<Comparator<String>> comparatorProvider, javax.inject.Provider<AppSettings> cacheProvider) {
    return new RepositoryFactory(module, databaseProvider, comparatorProvider, cacheProvider);
  }

  public static HeartRateSettings provideRepository(AppModule instance, AppDatabase database,
      Comparator<String> comparator, AppSettings cache) {
    // The three inputs are passed in the order the module method declares them.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAlarmRepository(database, comparator, cache));
  }
}
