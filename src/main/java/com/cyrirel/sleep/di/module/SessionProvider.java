/*
 * Builds the MelodiesPresenter through MelodyPlayerModule from the sound player, the sounds list
 * action and the subscription products action. It throws a NullPointerException if the module
 * returns null.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.screens.MelodiesPresenter;
import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer;
import com.cyrirel.sleep.core.feature.sounds.SoundsListAction;
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction;

public final class SessionProvider implements javax.inject.Provider<MelodiesPresenter> {
  public static MelodiesPresenter provideSession(MelodyPlayerModule instance,
      SleepSoundPlayer soundPlayer, SoundsListAction listAction,
      SubscriptionProductsAction subscriptionProductsAction) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMelodyPlayerPresenter(soundPlayer, listAction, subscriptionProductsAction));
  }
}
