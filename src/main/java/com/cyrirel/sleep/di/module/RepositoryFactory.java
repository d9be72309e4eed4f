package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.settings.AppSettings;
import com.cyrirel.sleep.data.repository.HeartRateSettings;
import com.cyrirel.sleep.database.AppDatabase;

import java.util.Comparator;

public final class RepositoryFactory implements f.a.a<HeartRateSettings> {
  private final AppModule module;

  private final f.a.a<AppDatabase> databaseProvider;

  private final f.a.a<Comparator<String>> comparatorProvider;

  private final f.a.a<AppSettings> cacheProvider;

  public RepositoryFactory(AppModule module, f.a.a<AppDatabase> databaseProvider,
      f.a.a<Comparator<String>> comparatorProvider, f.a.a<AppSettings> cacheProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.comparatorProvider = comparatorProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public HeartRateSettings get() {
    return provideRepository(module, databaseProvider.get(), comparatorProvider.get(), cacheProvider.get());
  }

  public static RepositoryFactory create(AppModule module, f.a.a<AppDatabase> databaseProvider,
      f.a.a<Comparator<String>> comparatorProvider, f.a.a<AppSettings> cacheProvider) {
    return new RepositoryFactory(module, databaseProvider, comparatorProvider, cacheProvider);
  }

  public static HeartRateSettings provideRepository(AppModule instance, AppDatabase database,
      Comparator<String> comparator, AppSettings cache) {
    return c.a.b_2.c(instance.provideAlarmRepository(database, comparator, cache));
  }
}
