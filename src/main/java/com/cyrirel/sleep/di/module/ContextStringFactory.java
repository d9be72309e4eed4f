/*
 * Supplies a Kotlin Function0 that returns a String, obtained from AppModule.favoriteSoundsTitle
 * with a Context from the upstream provider.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

public final class ContextStringFactory implements javax.inject.Provider {
  private final AppModule module;

  private final javax.inject.Provider<Context> contextProvider;

  public ContextStringFactory(AppModule module, javax.inject.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public kotlin.jvm.functions.Function0<String> get() {
    return provideContextString(module, contextProvider.get());
  }

  public static ContextStringFactory create(AppModule module, javax.inject.Provider<Context> contextProvider) {
    return new ContextStringFactory(module, contextProvider);
  }

  /**
   * Callers receive a function to invoke for the String rather than the String itself. Only the
   * function object is null-checked here, not what it later returns.
   */
  public static kotlin.jvm.functions.Function0<String> provideContextString(AppModule instance, Context context) {
    kotlin.jvm.functions.Function0<String> title = instance.favoriteSoundsTitle(context);
    dagger.internal.Preconditions.checkNotNullFromProvides(title);
    return title;
  }
}
