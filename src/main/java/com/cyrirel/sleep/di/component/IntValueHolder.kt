/*
 * Dagger module that binds the Int value given at construction into the graph.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides

@Module
class IntValueHolder(@get:Provides val value: Int)
