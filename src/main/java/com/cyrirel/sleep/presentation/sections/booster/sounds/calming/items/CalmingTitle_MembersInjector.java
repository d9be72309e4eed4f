/*
 * Static setters for a CalmingItemsFragment. The CalmingTitleFormatter goes into the field
 * listPresenter, and the CalmingSoundsComponent goes into router.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items;

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsComponent;

public final class CalmingTitle_MembersInjector {
  public static void injectPresenter(CalmingItemsFragment instance, CalmingTitleFormatter presenter) {
    instance.listPresenter = presenter;
  }

  public static void injectRouter(CalmingItemsFragment instance, CalmingSoundsComponent router) {
    instance.router = router;
  }
}
