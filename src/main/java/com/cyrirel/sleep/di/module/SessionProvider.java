/*
 * Supplies MelodiesPresenter to Dagger through MelodyPlayerModule. The constructor stores the
 * module and providers for a SleepSoundPlayer, a SoundsListAction and a
 * SubscriptionProductsAction. Each get() resolves those three in that order and delegates to
 * provideSession. That method calls provideMelodyPlayerPresenter and null-checks what it returns.
 */
package com.cyrirel.sleep.di.module;

import com.cyrirel.sleep.di.screens.MelodiesPresenter;
import com.cyrirel.sleep.onboarding.audio.SleepSoundPlayer;
import com.cyrirel.sleep.core.feature.sounds.SoundsListAction;
import com.cyrirel.sleep.core.feature.subscription.SubscriptionProductsAction;

public final class SessionProvider implements javax.inject.Provider<MelodiesPresenter> {
  /**
   * Stored under the name module, but passed to provideSession as its instance parameter.
   */
  private final MelodyPlayerModule module;
  private final javax.inject.Provider<SleepSoundPlayer> soundPlayerProvider;
  private final javax.inject.Provider<SoundsListAction> listActionProvider;
  private final javax.inject.Provider<SubscriptionProductsAction> subscriptionProductsActionProvider;

  public SessionProvider(MelodyPlayerModule module, javax.inject.Provider<SleepSoundPlayer> soundPlayerProvider,
      javax.inject.Provider<SoundsListAction> listActionProvider,
      javax.inject.Provider<SubscriptionProductsAction> subscriptionProductsActionProvider) {
    this.module = module;
    this.soundPlayerProvider = soundPlayerProvider;
    this.listActionProvider = listActionProvider;
    this.subscriptionProductsActionProvider = subscriptionProductsActionProvider;
  }

  @Override
  public MelodiesPresenter get() {
    // The player, list action and products action are resolved anew on each call, left to right,
    // in the same order as the module's parameters.
    return provideSession(module, soundPlayerProvider.get(), listActionProvider.get(), subscriptionProductsActionProvider.get());
  }

  public static MelodiesPresenter provideSession(MelodyPlayerModule instance,
      SleepSoundPlayer soundPlayer, SoundsListAction listAction,
      SubscriptionProductsAction subscriptionProductsAction) {
    // Throws NullPointerException if the module returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideMelodyPlayerPresenter(soundPlayer, listAction, subscriptionProductsAction));
  }
}
