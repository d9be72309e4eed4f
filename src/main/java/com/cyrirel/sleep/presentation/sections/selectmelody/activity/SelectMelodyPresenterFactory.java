package com.cyrirel.sleep.presentation.sections.selectmelody.activity;

import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer;

public final class SelectMelodyPresenterFactory implements f.a.a {
  private final f.a.a<BoosterPlayer> boosterServiceProvider;

  public SelectMelodyPresenterFactory(f.a.a<BoosterPlayer> boosterServiceProvider) {
    this.boosterServiceProvider = boosterServiceProvider;
  }

  @Override
  public SelectMelodyPresenter get() {
    return newInstance(boosterServiceProvider.get());
  }

  public static SelectMelodyPresenterFactory create(f.a.a<BoosterPlayer> boosterServiceProvider) {
    return new SelectMelodyPresenterFactory(boosterServiceProvider);
  }

  public static SelectMelodyPresenter newInstance(BoosterPlayer boosterService) {
    return new SelectMelodyPresenter(boosterService);
  }
}
