package com.cyrirel.sleep.di.module;

import android.content.Context;

import com.cyrirel.sleep.di.flow.ProblemsAnalytics;
import com.cyrirel.sleep.di.flow.ProblemsPresenter;
import com.cyrirel.sleep.di.flow.ProblemsState;
import com.cyrirel.sleep.ui.base.StateHolder;

public final class NotificationRouterProvider implements f.a.a<ProblemsPresenter> {
  public static ProblemsPresenter provideNotificationRouter(ProblemsModule instance, Context context, StateHolder<ProblemsState> stateHolder, ProblemsAnalytics analytics) {
    return c.a.b_2.c(instance.provideProblemsPresenter(context, stateHolder, analytics));
  }
}
