/*
 * Exposes the int held by an IntValueHolder as a Provider, and get boxes the value into an
 * Integer.
 */
package com.cyrirel.sleep.di.component;

import javax.inject.Provider;

public final class IntegerProviderFactory implements Provider {
  private final IntValueHolder source;

  public IntegerProviderFactory(IntValueHolder source) {
    this.source = source;
  }

  public static IntegerProviderFactory create(IntValueHolder source) {
    return new IntegerProviderFactory(source);
  }

  /**
   * The method returns a primitive int, and unlike the other factories it has no null check.
   */
  public static int provideInteger(IntValueHolder holder) {
    return holder.getValue();
  }

  @Override
  public Integer get() {
    return provideInteger(source);
  }
}
