/*
 * Supplies CalmingSoundsComponent objects through one shared factory held in a lazily loaded
 * holder class. create returns that shared factory, while get and newInstance build a new
 * component on each call.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming;

public final class CalmingSoundsConfig_Factory implements javax.inject.Provider {
  @Override
  public CalmingSoundsComponent get() {
    return newInstance();
  }

  public static CalmingSoundsConfig_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalmingSoundsComponent newInstance() {
    return new CalmingSoundsComponent();
  }

  private static final class InstanceHolder {
    private static final CalmingSoundsConfig_Factory INSTANCE = new CalmingSoundsConfig_Factory();
  }
}
