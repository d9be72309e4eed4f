package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.booster.breathing.BreathingMode

class BreathingHolder(val source: BreathingMode)
