/*
 * Screen-scoped Dagger subcomponent for onboarding. It injects the activity and the welcome,
 * heart-check and waiting fragments, plus the three welcome pages, using bindings from
 * OnboardingModule. It also creates three child subcomponents that inherit those bindings.
 */
package com.cyrirel.sleep.di.component

import com.cyrirel.sleep.di.module.OnboardingModule
import dagger.Subcomponent
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.presentation.sections.onboarding.heartcheck.HeartCheckFragment
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomeFragment
import com.cyrirel.sleep.presentation.sections.onboarding.waiting.WaitingFragment
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.items.WelcomeFirstFragment
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.items.WelcomeSecondFragment
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.items.WelcomeThirdFragment

/**
 * Bindings in OnboardingModule that are marked ScreenScope are shared by the activity and all the
 * fragments injected through one instance.
 */
@ScreenScope
@Subcomponent(modules = [OnboardingModule::class])
interface OnboardingComponent {
    fun injectOnboardingActivity(target: OnboardingActivity)
    fun injectOnboardingPage(target: WelcomeFragment)
    fun injectOnboardingStep(target: HeartCheckFragment)
    fun injectWaitingPage(target: WaitingFragment)
    fun injectWelcomeItem(target: WelcomeFirstFragment)
    fun injectWelcomeItemTwo(target: WelcomeSecondFragment)
    fun injectWelcomeItemThree(target: WelcomeThirdFragment)
    /**
     * Only this child needs a WelcomeModule instance from the caller, and its bindings are added
     * on top of this component's bindings.
     */
    fun getWelcomeSubcomponent(module: WelcomeModule): WelcomeSubcomponent
    /**
     * Takes no module instance, so it relies on this component's bindings plus any modules it can
     * build itself.
     */
    fun getOnboardingSubcomponent(): OnboardingSubcomponent
    fun getOnboardingWelcomeSubcomponent(): OnboardingWelcomeSubcomponent
}
