/*
 * Supplies ProblemsPresenter to Dagger through ProblemsModule. The constructor keeps the module
 * plus providers for a Context, a ProblemsState holder and analytics. Each get() resolves those
 * three in that order and passes them to provideNotificationRouter. That method asks the module
 * for the presenter and null-checks the result.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.di.flow.ProblemsAnalytics;
import com.cyrirel.sleep.di.flow.ProblemsPresenter;
import com.cyrirel.sleep.di.flow.ProblemsState;
import com.cyrirel.sleep.ui.base.StateHolder;

public final class NotificationRouterProvider implements javax.inject.Provider<ProblemsPresenter> {
  private final ProblemsModule instance;
  private final javax.inject.Provider<Context> contextProvider;
  /**
   * The generic argument pins this to a StateHolder of ProblemsState, so a holder for any other
   * state type cannot be wired in here.
   */
  private final javax.inject.Provider<StateHolder<ProblemsState>> stateHolderProvider;
  private final javax.inject.Provider<ProblemsAnalytics> analyticsProvider;

  public NotificationRouterProvider(ProblemsModule instance, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<StateHolder<ProblemsState>> stateHolderProvider, javax.inject.Provider<ProblemsAnalytics> analyticsProvider) {
    this.instance = instance;
    this.contextProvider = contextProvider;
    this.stateHolderProvider = stateHolderProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProblemsPresenter get() {
    // All three providers are queried on every call, left to right. An exception from the context
    // provider therefore leaves the state holder and analytics unresolved.
    return provideNotificationRouter(instance, contextProvider.get(), stateHolderProvider.get(), analyticsProvider.get());
  }

  public static ProblemsPresenter provideNotificationRouter(ProblemsModule instance, Context context, StateHolder<ProblemsState> stateHolder, ProblemsAnalytics analytics) {
    // Throws NullPointerException if provideProblemsPresenter returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProblemsPresenter(context, stateHolder, analytics));
  }
}
