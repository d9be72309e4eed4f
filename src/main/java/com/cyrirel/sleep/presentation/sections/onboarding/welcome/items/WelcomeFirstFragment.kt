/*
 * Shows the first onboarding page and starts its two scrolling strips when the shared progress
 * stream reports index 0. Injection runs in onCreateView through the host's onboarding component.
 * It casts the host to OnboardingActivity, so the fragment must live there, and router is set
 * before onViewCreated subscribes. The subscription is held in a CompositeDisposable.
 * onDestroyView stops both strips and clears it before the view goes.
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

class WelcomeFirstFragment : BaseFragment() {

    @Inject
    lateinit var router: OnboardingActivityHolder

    private val disposables: CompositeDisposable = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as OnboardingActivity).onboardingComponent.injectWelcomeItem(this)
        return inflater.inflate(R.layout.item_welcome_1, container, false)
    }

    override fun onDestroyView() {
        // Clearing each strip's flag stops its onDraw from posting further frames.
        requireView().findViewById<ScrollImageView>(R.id.scrollImageView)!!.stopScrolling()
        requireView().findViewById<ScrollImageView>(R.id.scrollImageViewSecond)!!.stopScrolling()
        // clear disposes the progress subscription but keeps the container usable if a new view is
        // created later.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only index 0 gets through, so the strips start when this page is reached, and again on
        // each later report of it.
        disposables.add(
            router.progressSubject
                .filter(FirstPageFilter.instance)
                .observeOn(Schedulers.computation())
                .subscribe {
                    startAnimations()
                }
        )
    }

    fun startAnimations() {
        requireView().findViewById<ScrollImageView>(R.id.scrollImageView)!!.startScrolling()
        requireView().findViewById<ScrollImageView>(R.id.scrollImageViewSecond)!!.startScrolling()
    }

    companion object {
        /**
         * Creates the fragment with no arguments, so it needs no saved state to rebuild.
         */
        fun newInstance() = WelcomeFirstFragment()
    }
}
