/*
 * Gives each onboarding step a case number for switch statements: the array is sized to the step
 * count, indexed by a step's ordinal, and filled once when the class loads.
 */
package com.cyrirel.sleep.presentation.sections.onboarding;

// Maps each onboarding step to its case index in a switch over the steps.
public final class OnboardingStepSwitchMap {
  /**
   * Entries run 1 to 6 in the order WELCOME, AUTH, PROBLEMS, SLEEP_SCHEDULER, HEART, WAITING; a
   * step not listed keeps the default 0, so a seventh step would match no case.
   */
  public static final int[] $SwitchMap$com$cyrirel$sleep$presentation$sections$onboarding$OnboardingStep = new int[OnboardingStep.values().length];

  static {
    // Slots follow ordinals, so reordering the steps moves slots while each name keeps its case
    // number.
    $SwitchMap$com$cyrirel$sleep$presentation$sections$onboarding$OnboardingStep[OnboardingStep.WELCOME.ordinal()] = 1;
    $SwitchMap$com$cyrirel$sleep$presentation$sections$onboarding$OnboardingStep[OnboardingStep.AUTH.ordinal()] = 2;
    $SwitchMap$com$cyrirel$sleep$presentation$sections$onboarding$OnboardingStep[OnboardingStep.PROBLEMS.ordinal()] = 3;
    $SwitchMap$com$cyrirel$sleep$presentation$sections$onboarding$OnboardingStep[OnboardingStep.SLEEP_SCHEDULER.ordinal()] = 4;
    $SwitchMap$com$cyrirel$sleep$presentation$sections$onboarding$OnboardingStep[OnboardingStep.HEART.ordinal()] = 5;
    $SwitchMap$com$cyrirel$sleep$presentation$sections$onboarding$OnboardingStep[OnboardingStep.WAITING.ordinal()] = 6;
  }
}
