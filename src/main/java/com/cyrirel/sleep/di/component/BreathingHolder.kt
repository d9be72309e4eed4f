/*
 * Module whose getter is a provider, binding the BreathingMode chosen at construction.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides
import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingMode

@Module
class BreathingHolder(@get:Provides val source: BreathingMode)
