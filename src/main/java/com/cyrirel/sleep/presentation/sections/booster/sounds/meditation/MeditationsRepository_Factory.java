/*
 * Supplies MeditationsViewModel objects through one shared factory held in a lazily loaded holder
 * class. create returns that factory, and each get or newInstance call builds a fresh view model.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation;

public final class MeditationsRepository_Factory implements javax.inject.Provider {
  @Override
  public MeditationsViewModel get() {
    return newInstance();
  }

  public static MeditationsRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MeditationsViewModel newInstance() {
    return new MeditationsViewModel();
  }

  private static final class InstanceHolder {
    private static final MeditationsRepository_Factory INSTANCE = new MeditationsRepository_Factory();
  }
}
