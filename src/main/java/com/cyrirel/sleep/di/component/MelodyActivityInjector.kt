package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.presentation.sections.selectmelody.activity.SelectMelodyActivity

interface MelodyActivityInjector {

    fun inject(activity: SelectMelodyActivity)
}
