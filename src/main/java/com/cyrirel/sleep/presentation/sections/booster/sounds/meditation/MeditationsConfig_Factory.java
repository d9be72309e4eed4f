package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation;

public final class MeditationsConfig_Factory implements f.a.a {
  private final f.a.a<kotlin.h0.c.a<String>> title;

  public MeditationsConfig_Factory(f.a.a<kotlin.h0.c.a<String>> title) {
    this.title = title;
  }

  @Override
  public MeditationStateReducer get() {
    return newInstance(title.get());
  }

  public static MeditationsConfig_Factory create(f.a.a<kotlin.h0.c.a<String>> title) {
    return new MeditationsConfig_Factory(title);
  }

  public static MeditationStateReducer newInstance(kotlin.h0.c.a<String> title) {
    return new MeditationStateReducer(title);
  }
}
