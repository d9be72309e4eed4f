package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.screens.MelodiesPresenter;
import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer;
import com.cyrirel.sleep.core.feature.sounds.SoundsListAction;
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction;

public final class SessionProvider implements f.a.a<MelodiesPresenter> {
  public static MelodiesPresenter provideSession(MelodyPlayerModule instance,
      SleepSoundPlayer soundPlayer, SoundsListAction listAction,
      SubscriptionProductsAction subscriptionProductsAction) {
    return c.a.b_2.c(instance.provideMelodyPlayerPresenter(soundPlayer, listAction, subscriptionProductsAction));
  }
}
