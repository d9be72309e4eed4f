/*
 * Supplies the SaleSource from a GadgetSaleSourceHolder's getGadgetSaleSource, and refuses a null
 * value with a NullPointerException.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.shop.sale.SaleSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SaleFactory implements Provider {
  public static SaleSource create(GadgetSaleSourceHolder holder) {
    SaleSource source = holder.getGadgetSaleSource();
    Preconditions.checkNotNullFromProvides(source);
    return source;
  }
}
