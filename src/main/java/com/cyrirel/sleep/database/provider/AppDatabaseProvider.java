/*
 * Dagger factory that supplies the AppDatabase. On each get() it pulls a Context, AppSettings and
 * SettingsStore from their providers and passes them to the module's createDatabase. A null result
 * is rejected rather than injected.
 */
package com.cyrirel.sleep.database.provider;

import android.content.Context;

import com.cyrirel.sleep.database.AppDatabase;
import com.cyrirel.sleep.util.common.settings.SettingsStore;
import com.cyrirel.sleep.settings.AppSettings;

import javax.inject.Provider;

public final class AppDatabaseProvider implements Provider {
  private final DatabaseProvider module;

  private final Provider<Context> contextProvider;

  private final Provider<AppSettings> settingsProvider;

  private final Provider<SettingsStore> repositoryProvider;

  public AppDatabaseProvider(DatabaseProvider module, Provider<Context> contextProvider,
      Provider<AppSettings> settingsProvider, Provider<SettingsStore> repositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AppDatabase get() {
    // Dependencies are fetched when get() is called, not at construction, so each call asks the
    // providers again.
    return provideAppDatabase(module, contextProvider.get(), settingsProvider.get(), repositoryProvider.get());
  }

  public static AppDatabaseProvider create(DatabaseProvider module,
      Provider<Context> contextProvider, Provider<AppSettings> settingsProvider,
      Provider<SettingsStore> repositoryProvider) {
    return new AppDatabaseProvider(module, contextProvider, settingsProvider, repositoryProvider);
  }

  public static AppDatabase provideAppDatabase(DatabaseProvider instance, Context context,
      AppSettings settings, SettingsStore repository) {
    // checkNotNullFromProvides throws a NullPointerException if createDatabase returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.createDatabase(context, settings, repository));
  }
}
