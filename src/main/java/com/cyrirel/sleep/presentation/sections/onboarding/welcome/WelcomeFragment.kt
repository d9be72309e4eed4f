/*
 * Shows the three-page onboarding welcome pager and forwards its input to WelcomePresenter.
 * Dependencies are injected in onCreateView. The presenter is bound in onViewCreated and then
 * calls setupPager, which wires the pager, dot indicator, text flipper and policy links. Link taps
 * go into PublishSubjects and the Next button into a click stream, and the presenter subscribes to
 * both. Page changes flow back through a callback that updates the shared progress subject and the
 * flipper, and onDestroyView unregisters that callback and detaches the presenter.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Button
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.core.view.children
import androidx.viewpager2.widget.ViewPager2
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.common.PolicyLinks
import com.cyrirel.sleep.common.buildTermsAndConditionsSpan
import com.cyrirel.sleep.common.openInappBrowser
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivity
import com.cyrirel.sleep.presentation.sections.onboarding.OnboardingActivityHolder
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.ui.util.rxClick
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import me.relex.circleindicator.CircleIndicator3
import javax.inject.Inject

class WelcomeFragment : BaseFragment(), WelcomeView {

    companion object Factory {

        fun create(): WelcomeFragment = WelcomeFragment()
    }

    @Inject
    lateinit var presenter: WelcomePresenter

    /**
     * Kept so onDestroyView can unregister the same instance; it stays null until setupPager runs,
     * and then nothing is unregistered.
     */
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

    /**
     * Taps on the terms span are pushed into these subjects; a PublishSubject reaches only current
     * subscribers, so taps made before the presenter subscribes are lost.
     */
    private val termsClicks = PublishSubject.create<Unit>()
    private val privacyClicks = PublishSubject.create<Unit>()
    private val skipClicks = PublishSubject.create<Unit>()

    @Inject
    lateinit var router: OnboardingActivityHolder

    @Inject
    lateinit var policiesLinksContainer : PolicyLinks

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (requireActivity() as OnboardingActivity).apply {
            onboardingComponent.injectOnboardingPage(this@WelcomeFragment)
        }
        return inflater.inflate(R.layout.fragment_welcome, container, false)
    }

    override fun onDestroyView() {

        // Unregistered while the view still exists, because the callback looks up views through
        // requireView.
        pageChangeCallback?.let { cb ->
            requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!.unregisterOnPageChangeCallback(cb)
        }

        presenter.detachView()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding calls setupPager, so the layout must already be inflated; after that the host is
        // told the screen has loaded, and the cast requires it to implement WelcomeContainer.
        presenter.bindView(this)
        (activity as WelcomeContainer).onWelcomeEvent(WelcomeState.Loaded)
    }

    override fun setupPager() {
        val pagerAdapter = WelcomePagerAdapter(requireActivity())

        requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!.apply {
            // With three pages a limit of 2 keeps every page alive: from page 0, pages 1 and 2
            // both stay created.
            offscreenPageLimit = 2
            adapter = pagerAdapter
        }

        requireView().findViewById<CircleIndicator3>(ViewIds.indicator)!!.apply {
            setViewPager(requireView().findViewById<ViewPager2>(ViewIds.viewPager))
            // Lets the indicator follow changes in the adapter's item count.
            pagerAdapter.registerAdapterDataObserver(adapterDataObserver)
        }

        // text switcher
        val animIn: Animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.welcome_text_in)
        val animOut: Animation = AnimationUtils.loadAnimation(requireActivity(), R.anim.welcome_text_out)

        requireView().findViewById<ViewFlipper>(ViewIds.viewSwitcher)!!.apply {
            inAnimation = animIn
            outAnimation = animOut
        }

        requireView().findViewById<TextView>(ViewIds.tvTerms)!!.apply {
            // Each link in the span feeds one subject; the subscription-terms link feeds
            // skipClicks, which the presenter answers with openTerms.
            text = requireActivity().buildTermsAndConditionsSpan(
                    termsClick = { termsClicks.onNext(Unit) },
                    subsTermsClick = { skipClicks.onNext(Unit) },
                    privacyClick = { privacyClicks.onNext(Unit) }
            )
            // Without this movement method the clickable spans do not receive taps.
            movementMethod = LinkMovementMethod.getInstance()
        }

        pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                // Publishes the page index to the activity holder's shared subject, then shows the
                // flipper child with the same index, so the flipper needs one child per page.
                router.progressSubject.onNext(position)
                requireView().findViewById<ViewFlipper>(ViewIds.viewSwitcher)!!.apply {
                    // Stops any running text animation so a fast swipe starts the next transition
                    // from rest.
                    clearAnimation()
                    children.forEach { it.clearAnimation() }
                    setDisplayedChild(position)
                }
            }
        }

        requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!.registerOnPageChangeCallback(pageChangeCallback as ViewPager2.OnPageChangeCallback)
    }


    override fun setCurrentPage(page: Int) {
        requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!.apply {
            // Changing the item fires onPageSelected, so progress and text update along the same
            // path as a swipe.
            setCurrentItem(page)
        }
    }

    override fun getCurrentPage(): Int {
        return requireView().findViewById<ViewPager2>(ViewIds.viewPager)!!.currentItem
    }

    override fun openTerms() = requireActivity().openInappBrowser(policiesLinksContainer.terms)

    override fun openPrivacyPolicy() = requireActivity().openInappBrowser(policiesLinksContainer.privacyPolicy)

    override fun openUserAgreement() = requireActivity().openInappBrowser(policiesLinksContainer.subscriptionTerms)

    /**
     * Reports completion to the host activity.
     */
    override fun finishWelcome() {
        (activity as WelcomeContainer).onWelcomeEvent(WelcomeState.Completed)
    }

    override fun observeSkipClicks(): Observable<Unit> = skipClicks
    /**
     * Looks the button up on each call, so this works only while the view exists; the presenter
     * calls it during bindView.
     */
    override fun observeNextClicks(): Observable<Unit> = requireView().findViewById<Button>(ViewIds.btnNext)!!.rxClick()
    override fun observeTermsClicks(): Observable<Unit> = termsClicks
    override fun observePrivacyClicks(): Observable<Unit> = privacyClicks

}
