/*
 * Dagger module that puts into the graph the CalmingSoundSource it receives at construction,
 * through the @Provides getter.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundSource

@Module
class CalmingSourceHolder(@get:Provides val source: CalmingSoundSource)
