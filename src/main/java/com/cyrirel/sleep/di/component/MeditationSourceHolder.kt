package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationSource

class MeditationSourceHolder(val source: MeditationSource)
