package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundSource

class CalmingSourceHolder(val source: CalmingSoundSource)
