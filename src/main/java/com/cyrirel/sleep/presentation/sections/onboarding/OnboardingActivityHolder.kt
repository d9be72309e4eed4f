/*
 * Singleton that holds the current onboarding activity reference and a progress stream; a new
 * subscriber to the behavior subject gets the latest Int emitted.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import com.cyrirel.sleep.ui.base.ActivityHolder
import io.reactivex.subjects.BehaviorSubject
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class OnboardingActivityHolder @Inject constructor() : ActivityHolder<OnboardingActivity> {

    override var activity: OnboardingActivity? = null

    val progressSubject: BehaviorSubject<Int> = BehaviorSubject.create()
}
