/*
 * Fills two fields of a MeditationListFragment: presenter gets a MeditationsPresenter and router
 * gets a MeditationsViewModel, each through its own static method with no checks.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list;

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsViewModel;

public final class PlayerMembersInjector {
  public static void injectPlayer(MeditationListFragment instance, MeditationsPresenter player) {
    instance.presenter = player;
  }

  public static void injectSoundSource(MeditationListFragment instance,
      MeditationsViewModel soundSource) {
    instance.router = soundSource;
  }
}
