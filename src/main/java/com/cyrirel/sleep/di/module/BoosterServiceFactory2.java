/*
 * Supplies the BoosterPlayer that BoostServiceModule.provideBoostServiceConnection returns. The
 * factory takes no upstream providers, so get needs only the stored module.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class BoosterServiceFactory2 implements javax.inject.Provider {
  private final BoostServiceModule component;

  public BoosterServiceFactory2(BoostServiceModule component) {
    this.component = component;
  }

  @Override
  public BoosterPlayer get() {
    return provideBoosterService(component);
  }

  public static BoosterServiceFactory2 create(BoostServiceModule component) {
    return new BoosterServiceFactory2(component);
  }

  /**
   * A null from the module fails Dagger's not-null check with a NullPointerException rather than
   * being returned.
   */
  public static BoosterPlayer provideBoosterService(BoostServiceModule instance) {
    BoosterPlayer player = instance.provideBoostServiceConnection();
    dagger.internal.Preconditions.checkNotNullFromProvides(player);
    return player;
  }
}
