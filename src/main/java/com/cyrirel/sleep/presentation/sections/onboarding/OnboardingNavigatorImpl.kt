/*
 * Carries out onboarding navigation on an injected OnboardingActivity. Each routed screen becomes
 * a new fragment that replaces the one in R.id.container. The end of the flow starts either the
 * main activity or the subscription activity in a fresh task. inject must run before any other
 * call, because every method except closeOnboarding dereferences the activity with !!.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import com.cyrirel.sleep.R
import com.cyrirel.sleep.presentation.sections.main.MainActivity
import com.cyrirel.sleep.presentation.sections.main.MainState
import com.cyrirel.sleep.presentation.sections.onboarding.heartcheck.HeartCheckFragment
import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthFragment
import com.cyrirel.sleep.presentation.sections.onboarding.waiting.WaitingFragment
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomeFragment
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.di.flow.ProblemsFragment
import com.cyrirel.sleep.di.flow.ProblemsSource
import com.cyrirel.sleep.di.setup.ScheduleFragment
import com.cyrirel.sleep.di.setup.ScheduleSource

class OnboardingNavigatorImpl() : OnboardingNavigator {
    /**
     * Set through inject; passing null clears it.
     */
    var activity: OnboardingActivity? = null
        private set

    /**
     * Creates a new fragment for the screen and replaces the container with it. When popBackStack
     * is true, the current container fragment is first removed in its own animated transaction and
     * the top back-stack entry is popped. For example, AuthSuccess while signed in takes this
     * path, so the auth screen is dropped before the problems screen is shown.
     */
    private fun showFragment(
        screen: OnboardingScreen, addToBackStack: Boolean,
        popBackStack: Boolean
    ) {
        val fragment = when (screen) {
            OnboardingScreen.WELCOME -> WelcomeFragment.create()
            OnboardingScreen.AUTH -> AuthFragment.create()
            OnboardingScreen.PROBLEMS -> ProblemsFragment.newInstance(ProblemsSource.ONBOARDING)
            OnboardingScreen.SLEEP_SCHEDULER -> ScheduleFragment.newInstance(ScheduleSource.ONBOARDING)
            OnboardingScreen.HEART -> HeartCheckFragment.newInstance()
            OnboardingScreen.WAITING -> WaitingFragment.instance()
        }
        val manager = activity!!.supportFragmentManager
        if (popBackStack) {
            var transaction = manager.beginTransaction()
            val existingFragment = manager.findFragmentById(R.id.container)
            if (existingFragment != null) {
                transaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left)
                transaction = transaction.remove(existingFragment)
                transaction.commit()
            }
            // FragmentManager.popBackStack is asynchronous, so the pop is queued rather than
            // applied at once.
            manager.popBackStack()
        }
        var transaction = manager.beginTransaction()

        // Only back-stack entries get the two extra pop animations and an entry named after the
        // screen, so pressing back plays the slide in reverse.
        if (addToBackStack) {
            transaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right
            )
            transaction.addToBackStack(screen.name)
        }

        transaction.replace(R.id.container, fragment)
        transaction.commit()
    }


    override fun openMain() {
        val intent = MainActivity.createIntent(activity!!, MainState.IdleState)
        // NEW_TASK together with CLEAR_TASK discards the onboarding task, so pressing back in the
        // new activity does not return here.
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
        activity!!.startActivity(intent)
        activity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }


    override fun openSubscription() {
        val intent =
            SubscriptionActivity.newIntent(activity!!, SubscriptionSource.ONBOARDING)
        intent.addFlags(FLAG_ACTIVITY_NEW_TASK or FLAG_ACTIVITY_CLEAR_TASK)
        activity!!.startActivity(intent)
        activity!!.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun inject(el: OnboardingActivity?) {
        activity = el
    }

    override fun showScreen(screen: OnboardingScreen, state: OnboardingState) {
        showFragment(screen, false, false)
    }

    override fun showNextScreen(screen: OnboardingScreen, state: OnboardingState, popBackStack: Boolean) {
        showFragment(screen, true, popBackStack)
    }

    override fun closeOnboarding() {
        // Safe-call, so this does nothing if no activity is injected.
        activity?.animateGreetings()
    }

    /**
     * Always reports false.
     */
    override fun canGoBack(): Boolean {
        return false
    }
}
