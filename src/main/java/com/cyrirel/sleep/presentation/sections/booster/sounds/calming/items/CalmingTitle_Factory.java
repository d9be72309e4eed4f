/*
 * Builds CalmingSoundsReducer objects. get takes a Function0 returning a String from the title
 * provider and hands that function, uncalled, to a new reducer, so the title string is produced
 * only when the reducer invokes it.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items;

public final class CalmingTitle_Factory implements javax.inject.Provider {
  private final javax.inject.Provider<kotlin.jvm.functions.Function0<String>> title;

  public CalmingTitle_Factory(javax.inject.Provider<kotlin.jvm.functions.Function0<String>> title) {
    this.title = title;
  }

  @Override
  public CalmingSoundsReducer get() {
    return newInstance(title.get());
  }

  public static CalmingTitle_Factory create(javax.inject.Provider<kotlin.jvm.functions.Function0<String>> title) {
    return new CalmingTitle_Factory(title);
  }

  public static CalmingSoundsReducer newInstance(kotlin.jvm.functions.Function0<String> title) {
    return new CalmingSoundsReducer(title);
  }
}
