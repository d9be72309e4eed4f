package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.flow.ProblemsFragment

interface OnboardingSubcomponent {

    fun inject(fragment: ProblemsFragment)
}
