/*
 * Assigns a SessionPlanner to the breathingFactory field of a BreathingInfoFragment, overwriting
 * any value already there.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing;

import com.cyrirel.sleep.timer.engine.SessionPlanner;

public final class BreathingMembersInjector {
  public static void injectBreathingFactory(BreathingInfoFragment instance,
      SessionPlanner breathingFactory) {
    instance.breathingFactory = breathingFactory;
  }
}
