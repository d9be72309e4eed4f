/*
 * Static setters for a FavoriteSoundsFragment. One puts a CalmingTitleFormatter into its presenter
 * field and the other puts a CalmingSoundsComponent into its router field, each by direct
 * assignment.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.favorites;

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsComponent;
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingTitleFormatter;

public final class CalmingControls_MembersInjector {
  public static void injectPresenter(FavoriteSoundsFragment instance,
      CalmingTitleFormatter presenter) {
    instance.presenter = presenter;
  }

  public static void injectRouter(FavoriteSoundsFragment instance, CalmingSoundsComponent router) {
    instance.router = router;
  }
}
