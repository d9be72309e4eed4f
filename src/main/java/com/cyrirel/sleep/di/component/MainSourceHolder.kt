/*
 * Dagger module that puts into the graph the MainState passed to its constructor.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides
import com.cyrirel.sleep.presentation.sections.main.MainState

@Module
class MainSourceHolder(@get:Provides val source: MainState)
