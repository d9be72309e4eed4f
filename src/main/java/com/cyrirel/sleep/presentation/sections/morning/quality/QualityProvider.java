/*
 * Supplies QualityRouter objects: create returns one shared provider from a lazily loaded holder
 * class, while get and newInstance build a new router on each call.
 */
package com.cyrirel.sleep.presentation.sections.morning.quality;

public final class QualityProvider implements javax.inject.Provider {
  @Override
  public QualityRouter get() {
    return newInstance();
  }

  public static QualityProvider create() {
    return SingletonHolder.INSTANCE;
  }

  public static QualityRouter newInstance() {
    return new QualityRouter();
  }

  private static final class SingletonHolder {
    private static final QualityProvider INSTANCE = new QualityProvider();
  }
}
