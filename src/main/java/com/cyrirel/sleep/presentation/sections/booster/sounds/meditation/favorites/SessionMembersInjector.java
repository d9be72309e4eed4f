/*
 * Fills two fields of a FavoritesFragment, one static method per field: presenter gets a
 * FavoritesPresenter and router gets a MeditationsViewModel.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.favorites;

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsViewModel;

public final class SessionMembersInjector {
  public static void injectSessionTimer(FavoritesFragment instance, FavoritesPresenter sessionTimer) {
    instance.presenter = sessionTimer;
  }

  public static void injectSessionSource(FavoritesFragment instance,
      MeditationsViewModel sessionSource) {
    instance.router = sessionSource;
  }
}
