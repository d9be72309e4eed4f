package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.ui.base.ActivityHolder
import io.reactivex.subjects.BehaviorSubject

class OnboardingActivityHolder : ActivityHolder<OnboardingActivity> {

    override var activity: OnboardingActivity? = null

    val progressSubject: BehaviorSubject<Int> = BehaviorSubject.create()
}
