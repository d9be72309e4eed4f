/*
 * Supplies CalmingTitleFormatter objects from a router provider and an Integer position provider.
 * get reads both providers on each call and hands the values to newInstance, which calls the
 * formatter constructor.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items;

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsComponent;

public final class CalmingTitleFormatter_Factory implements javax.inject.Provider {
  private final javax.inject.Provider<CalmingSoundsComponent> router;

  private final javax.inject.Provider<Integer> position;

  public CalmingTitleFormatter_Factory(javax.inject.Provider<CalmingSoundsComponent> router,
      javax.inject.Provider<Integer> position) {
    this.router = router;
    this.position = position;
  }

  @Override
  public CalmingTitleFormatter get() {
    return newInstance(router.get(), position.get());
  }

  public static CalmingTitleFormatter_Factory create(javax.inject.Provider<CalmingSoundsComponent> router,
      javax.inject.Provider<Integer> position) {
    return new CalmingTitleFormatter_Factory(router, position);
  }

  /**
   * position is a primitive int, so get unboxes the provider's Integer. A null Integer throws
   * NullPointerException before any formatter is built.
   */
  public static CalmingTitleFormatter newInstance(CalmingSoundsComponent router, int position) {
    return new CalmingTitleFormatter(router, position);
  }
}
