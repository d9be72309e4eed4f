/*
 * Dagger module that binds the LocalDate given at construction into the graph.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides
import org.threeten.bp.LocalDate

@Module
class InitialDateHolder(@get:Provides val initialDate: LocalDate)
