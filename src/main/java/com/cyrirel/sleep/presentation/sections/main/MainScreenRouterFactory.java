/*
 * Hands out MainScreenRouter instances through one shared factory. The factory is created once,
 * lazily, when getInstance first loads the holder class. get() and newRouter still construct a new
 * router on every call.
 */
package com.cyrirel.sleep.presentation.sections.main;

import javax.inject.Provider;

public final class MainScreenRouterFactory implements Provider<MainScreenRouter> {
  private static final class SingletonHolder {
    private static final MainScreenRouterFactory INSTANCE = new MainScreenRouterFactory();
  }

  public static MainScreenRouterFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static MainScreenRouter newRouter() {
    return new MainScreenRouter();
  }

  @Override
  public MainScreenRouter get() {
    return newRouter();
  }
}
