/*
 * Builds MeditationStateReducer objects. Each get call takes the String-returning Function0 from
 * the title provider and passes it, uncalled, to a new reducer. Every call therefore yields a
 * separate reducer, and the title text is produced only when that reducer invokes the function.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation;

public final class MeditationsConfig_Factory implements javax.inject.Provider {
  private final javax.inject.Provider<kotlin.jvm.functions.Function0<String>> title;

  public MeditationsConfig_Factory(javax.inject.Provider<kotlin.jvm.functions.Function0<String>> title) {
    this.title = title;
  }

  @Override
  public MeditationStateReducer get() {
    return newInstance(title.get());
  }

  public static MeditationsConfig_Factory create(javax.inject.Provider<kotlin.jvm.functions.Function0<String>> title) {
    return new MeditationsConfig_Factory(title);
  }

  public static MeditationStateReducer newInstance(kotlin.jvm.functions.Function0<String> title) {
    return new MeditationStateReducer(title);
  }
}
