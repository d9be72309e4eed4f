/*
 * Shows the second onboarding page and starts its single scrolling strip when the shared progress
 * stream reports index 1. Injection runs in onCreateView through the OnboardingActivity's
 * component, so router is ready by onViewCreated. The subscription made there is kept in a
 * CompositeDisposable. onDestroyView disposes it first and then stops the strip, so no start
 * request follows the stop.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome.items

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.R
import com.cyrirel.sleep.schedulers.AppSchedulers as Schedulers
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivityHolder
import com.cyrirel.sleep.ui.base.BaseFragment
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class WelcomeSecondFragment : BaseFragment() {

    @Inject
    lateinit var router: OnboardingActivityHolder

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as OnboardingActivity).onboardingComponent.injectWelcomeItemTwo(this)
        return inflater.inflate(R.layout.item_welcome_2, container, false)
    }

    override fun onDestroyView() {
        disposables.clear()
        // Stopping clears the strip's flag so its onDraw stops posting frames.
        requireView().findViewById<ScrollImageView>(R.id.scrollImageView)!!.stopScrolling()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only index 1 gets through, so the strip starts each time this page is reported.
        disposables.add(
            router.progressSubject
                .filter(SecondPageFilter.instance)
                .observeOn(Schedulers.computation())
                .subscribe {
                    startAnimations()
                }
        )
    }

    fun startAnimations() {
        requireView().findViewById<ScrollImageView>(R.id.scrollImageView)!!.startScrolling()
    }

    companion object {
        /**
         * Creates the fragment with no arguments.
         */
        fun newInstance() = WelcomeSecondFragment()
    }
}
