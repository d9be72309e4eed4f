package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.settings.legal.LegalActivity

interface LegalInjector {

    fun inject(activity: LegalActivity)
}
