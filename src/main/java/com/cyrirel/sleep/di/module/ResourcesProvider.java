package com.cyrirel.sleep.di.module;

import android.content.Context;
import android.content.res.Resources;

public final class ResourcesProvider implements f.a.a<Resources> {
  public static Resources provideResources(AppModule instance, Context context) {
    return c.a.b_2.c(instance.provideResources(context));
  }
}
