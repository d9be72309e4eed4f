/*
 * Dagger module that puts into the graph the MeditationSource passed to its constructor, for
 * MeditationsComponent and its children.
 */
package com.cyrirel.sleep.di.component

import dagger.Module
import dagger.Provides
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationSource

@Module
class MeditationSourceHolder(@get:Provides val source: MeditationSource)
