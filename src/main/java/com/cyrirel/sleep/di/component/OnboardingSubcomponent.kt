package com.cyrirel.sleep.di.component

import dagger.Subcomponent
import com.cyrirel.sleep.di.flow.ProblemsFragment

@Subcomponent
interface OnboardingSubcomponent {

    fun inject(fragment: ProblemsFragment)
}
