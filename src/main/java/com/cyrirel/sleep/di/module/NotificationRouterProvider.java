/*
 * Builds the ProblemsPresenter through ProblemsModule from a Context, the StateHolder of
 * ProblemsState and the problems analytics. It fails with a NullPointerException on a null result.
 */
package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.di.flow.ProblemsAnalytics;
import com.cyrirel.sleep.di.flow.ProblemsPresenter;
import com.cyrirel.sleep.di.flow.ProblemsState;
import com.cyrirel.sleep.ui.base.StateHolder;

public final class NotificationRouterProvider implements javax.inject.Provider<ProblemsPresenter> {
  public static ProblemsPresenter provideNotificationRouter(ProblemsModule instance, Context context, StateHolder<ProblemsState> stateHolder, ProblemsAnalytics analytics) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideProblemsPresenter(context, stateHolder, analytics));
  }
}
