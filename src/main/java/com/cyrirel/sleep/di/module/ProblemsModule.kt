/*
 * Builds the problems presenter from the context, an injected StateHolder<ProblemsState> and
 * analytics. The state holder has to be bound by another module; ProblemsSettingsModule supplies
 * one.
 */
package com.cyrirel.sleep.di.module

import android.content.Context
import com.cyrirel.sleep.di.flow.ProblemItemsFactory
import com.cyrirel.sleep.di.flow.ProblemsAnalytics
import com.cyrirel.sleep.di.flow.ProblemsPresenter
import com.cyrirel.sleep.di.flow.ProblemsState
import com.cyrirel.sleep.ui.base.StateHolder
import dagger.Module
import dagger.Provides

@Module
class ProblemsModule {

    @Provides
    fun provideProblemsPresenter(
        context: Context,
        stateContainer: StateHolder<ProblemsState>,
        problemsAnalytics: ProblemsAnalytics
    ): ProblemsPresenter {
        // ProblemItemsFactory is created here with the context, so each presenter gets its own
        // factory.
        return ProblemsPresenter(
            ProblemItemsFactory(context),
            stateContainer,
            problemsAnalytics
        )
    }
}
