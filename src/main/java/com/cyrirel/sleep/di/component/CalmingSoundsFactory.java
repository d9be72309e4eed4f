/*
 * Turns a CalmingSourceHolder into a provider of CalmingSoundSource. create only stores the
 * holder. The value is read from holder.getSource() when get() runs, through provideCalmingSounds,
 * which can also be called directly with a holder.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundSource;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CalmingSoundsFactory implements Provider {
  private final CalmingSourceHolder source;

  public CalmingSoundsFactory(CalmingSourceHolder source) {
    this.source = source;
  }

  public static CalmingSoundsFactory create(CalmingSourceHolder source) {
    return new CalmingSoundsFactory(source);
  }

  public static CalmingSoundSource provideCalmingSounds(CalmingSourceHolder holder) {
    CalmingSoundSource calmingMode = holder.getSource();
    // Throws NullPointerException if the holder has no source, so the returned value is never
    // null.
    Preconditions.checkNotNullFromProvides(calmingMode);

    return calmingMode;
  }

  @Override
  public CalmingSoundSource get() {
    return provideCalmingSounds(source);
  }
}
