/*
 * Dagger module that binds the Int index given at construction into the graph.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides

@Module
class IndexHolder(@get:Provides val index: Int)
