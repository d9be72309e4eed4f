/*
 * Supplies the String Comparator that AppModule.versionsComparator returns; get takes no upstream
 * providers and calls the static method each time.
 */
package com.cyrirel.sleep.di.module;

import java.util.Comparator;

public final class StringComparatorFactory implements javax.inject.Provider {
  private final AppModule module;

  public StringComparatorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Comparator<String> get() {
    return provideStringComparator(module);
  }

  public static StringComparatorFactory create(AppModule module) {
    return new StringComparatorFactory(module);
  }

  /**
   * A null comparator fails Dagger's check with a NullPointerException rather than being returned.
   */
  public static Comparator<String> provideStringComparator(AppModule instance) {
    Comparator<String> comparator = instance.versionsComparator();
    dagger.internal.Preconditions.checkNotNullFromProvides(comparator);
    return comparator;
  }
}
