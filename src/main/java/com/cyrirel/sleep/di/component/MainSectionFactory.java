/*
 * Supplies the MainState taken from a MainSourceHolder. get() delegates to create, which reads the
 * holder on every call and rejects null.
 */
package com.cyrirel.sleep.di.component;

import com.cyrirel.sleep.presentation.sections.main.MainState;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MainSectionFactory implements Provider {
  private final MainSourceHolder holder;

  public MainSectionFactory(MainSourceHolder holder) {
    this.holder = holder;
  }

  @Override
  public MainState get() {
    return create(holder);
  }

  public static MainState create(MainSourceHolder holder) {
    MainState mainSource = holder.getSource();
    // Throws NullPointerException if the holder returns null.
    Preconditions.checkNotNullFromProvides(mainSource);

    return mainSource;
  }
}
