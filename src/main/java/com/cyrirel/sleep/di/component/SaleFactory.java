/*
 * Provides the SaleSource held by a GadgetSaleSourceHolder, reading it on each get() call through
 * create.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SaleFactory implements Provider {
  private final GadgetSaleSourceHolder holder;

  public SaleFactory(GadgetSaleSourceHolder holder) {
    this.holder = holder;
  }

  @Override
  public SaleSource get() {
    return create(holder);
  }

  public static SaleSource create(GadgetSaleSourceHolder holder) {
    SaleSource source = holder.getSource();
    // Null from the holder throws NullPointerException, so injected SaleSource values are never
    // null.
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
