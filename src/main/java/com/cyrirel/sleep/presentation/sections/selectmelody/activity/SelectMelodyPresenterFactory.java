/*
 * Builds SelectMelodyPresenter objects around a BoosterPlayer obtained from a wrapped provider.
 */
package com.cyrirel.sleep.presentation.sections.selectmelody.activity;

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class SelectMelodyPresenterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<BoosterPlayer> boosterServiceProvider;

  public SelectMelodyPresenterFactory(javax.inject.Provider<BoosterPlayer> boosterServiceProvider) {
    this.boosterServiceProvider = boosterServiceProvider;
  }

  @Override
  public SelectMelodyPresenter get() {
    // The BoosterPlayer provider is queried on each call, so two presenters share a player only if
    // that provider returns the same one.
    return newInstance(boosterServiceProvider.get());
  }

  public static SelectMelodyPresenterFactory create(javax.inject.Provider<BoosterPlayer> boosterServiceProvider) {
    // Returns a new factory per call; newInstance skips the provider for callers that already hold
    // a player.
    return new SelectMelodyPresenterFactory(boosterServiceProvider);
  }

  public static SelectMelodyPresenter newInstance(BoosterPlayer boosterService) {
    return new SelectMelodyPresenter(boosterService);
  }
}
