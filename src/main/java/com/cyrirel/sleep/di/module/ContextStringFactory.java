package com.cyrirel.sleep.di.module;

import android.content.Context;

public final class ContextStringFactory implements f.a.a {
  private final AppModule module;

  private final f.a.a<Context> contextProvider;

  public ContextStringFactory(AppModule module, f.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public kotlin.h0.c.a<String> get() {
    return provideContextString(module, contextProvider.get());
  }

  public static ContextStringFactory create(AppModule module, f.a.a<Context> contextProvider) {
    return new ContextStringFactory(module, contextProvider);
  }

  public static kotlin.h0.c.a<String> provideContextString(AppModule instance, Context context) {
    kotlin.h0.c.a<String> title = instance.favoriteSoundsTitle(context);
    c.a.b_2.c(title);
    return title;
  }
}
