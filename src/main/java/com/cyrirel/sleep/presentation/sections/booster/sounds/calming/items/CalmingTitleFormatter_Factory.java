package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items;

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsComponent;

public final class CalmingTitleFormatter_Factory implements f.a.a {
  private final f.a.a<CalmingSoundsComponent> router;

  private final f.a.a<Integer> position;

  public CalmingTitleFormatter_Factory(f.a.a<CalmingSoundsComponent> router,
      f.a.a<Integer> position) {
    this.router = router;
    this.position = position;
  }

  @Override
  public CalmingTitleFormatter get() {
    return newInstance(router.get(), position.get());
  }

  public static CalmingTitleFormatter_Factory create(f.a.a<CalmingSoundsComponent> router,
      f.a.a<Integer> position) {
    return new CalmingTitleFormatter_Factory(router, position);
  }

  public static CalmingTitleFormatter newInstance(CalmingSoundsComponent router, int position) {
    return new CalmingTitleFormatter(router, position);
  }
}
