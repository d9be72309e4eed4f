package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.common.PermissionChecker;

public final class ContextBoundFactory implements f.a.a {
  private final AppModule module;

  private final f.a.a<Context> contextProvider;

  public ContextBoundFactory(AppModule module, f.a.a<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionChecker get() {
    return provideContextBound(module, contextProvider.get());
  }

  public static ContextBoundFactory create(AppModule module, f.a.a<Context> contextProvider) {
    return new ContextBoundFactory(module, contextProvider);
  }

  public static PermissionChecker provideContextBound(AppModule instance, Context context) {
    PermissionChecker checker = instance.provideDeviceStorage(context);
    c.a.b_2.c(checker);
    return checker;
  }
}
