package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items;

public final class CalmingTitle_Factory implements f.a.a {
  private final f.a.a<kotlin.h0.c.a<String>> title;

  public CalmingTitle_Factory(f.a.a<kotlin.h0.c.a<String>> title) {
    this.title = title;
  }

  @Override
  public CalmingSoundsReducer get() {
    return newInstance(title.get());
  }

  public static CalmingTitle_Factory create(f.a.a<kotlin.h0.c.a<String>> title) {
    return new CalmingTitle_Factory(title);
  }

  public static CalmingSoundsReducer newInstance(kotlin.h0.c.a<String> title) {
    return new CalmingSoundsReducer(title);
  }
}
