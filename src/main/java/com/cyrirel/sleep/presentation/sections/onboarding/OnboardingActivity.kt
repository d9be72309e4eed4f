/*
 * Hosts the whole onboarding flow in one activity that implements every screen's container or
 * callback interface. It converts each screen callback into an OnboardingEvent, through the
 * injected ActionMapper or directly, and hands it to the presenter's dispatch. Injection from the
 * onboarding component must finish in onCreate before the navigator, billing observer or presenter
 * is used, and onDestroy undoes the presenter and navigator links. The same component supplies the
 * subcomponents that the embedded screens request. animateGreetings plays a greeting text sequence
 * and then fades in the screen container.
 */
package com.cyrirel.sleep.presentation.sections.onboarding

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import android.widget.TextView
import com.jalvivo.rxbilling.client.RxBilling
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.di.component.OnboardingComponent
import com.cyrirel.sleep.di.component.OnboardingSubcomponent
import com.cyrirel.sleep.di.component.OnboardingWelcomeSubcomponent
import com.cyrirel.sleep.di.component.WelcomeModule
import com.cyrirel.sleep.di.component.WelcomeSubcomponent
import com.cyrirel.sleep.api.SignInResult
import com.cyrirel.sleep.presentation.gdpr.AnalyticsControllerImpl
import com.cyrirel.sleep.presentation.sections.onboarding.heartcheck.HeartCheckAction
import com.cyrirel.sleep.presentation.sections.onboarding.heartcheck.HeartCheckRouter
import com.cyrirel.sleep.presentation.sections.onboarding.login.AuthContainer
import com.cyrirel.sleep.presentation.sections.onboarding.login.LoginSource
import com.cyrirel.sleep.presentation.sections.onboarding.waiting.WaitingAction
import com.cyrirel.sleep.presentation.sections.onboarding.waiting.WaitingContainer
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomeContainer
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.WelcomeState
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.MvpView
import com.cyrirel.sleep.di.flow.ProblemsAction
import com.cyrirel.sleep.di.flow.ProblemsView
import com.cyrirel.sleep.di.setup.SleepScheduleContainer
import com.cyrirel.sleep.di.setup.ScheduleEvent
import com.cyrirel.sleep.ui.util.appearFromBottomAnimation
import com.cyrirel.sleep.ui.util.disappearToTopAnimation
import com.cyrirel.sleep.ui.util.dipToPx
import com.cyrirel.sleep.ui.util.gone
import com.cyrirel.sleep.ui.util.visible
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import javax.inject.Inject

class OnboardingActivity : BaseActivity(), MvpView,
        WelcomeContainer,
        AuthContainer,
        HeartCheckRouter,
        WaitingContainer,
        SleepScheduleContainer,
        ProblemsView {


    companion object {
        /**
         * Builds an explicit intent with no extras; the caller starts it.
         */
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, OnboardingActivity::class.java)
        }
    }

    @Inject
    lateinit var onboardingNavigator: OnboardingNavigator

    @Inject
    lateinit var presenter: OnboardingPresenter

    @Inject
    lateinit var actionMapper: ActionMapper

    @Inject
    lateinit var rxBilling: RxBilling

    @Inject
    lateinit var analyticsController: AnalyticsControllerImpl


    /**
     * Assigned in onCreate. Any earlier read, for example through viewState, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onboardingComponent: OnboardingComponent


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_onboarding)

        // The component must be obtained and injected before any @Inject field in this class is
        // touched.
        onboardingComponent = appComponent.getOnboardingComponent()
        onboardingComponent.injectOnboardingActivity(this)

        // Gives the navigator this activity. onDestroy clears it with null, so the navigator does
        // not keep a destroyed activity.
        onboardingNavigator.inject(this)

        // Registers BillingConnectionManager over the injected RxBilling as an observer of this
        // activity's lifecycle.
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
        // The view is attached before observation starts, so the presenter already holds this view
        // when observeLoginAndAgreement runs.
        presenter.attachView(this)
        presenter.observeLoginAndAgreement()
    }


    override fun onDestroy() {
        // Detaches the presenter and clears the navigator before super.onDestroy.
        presenter.detachView()
        onboardingNavigator.inject(null)
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The analytics controller holds this activity only between onStart and onStop; onStop
        // clears it before calling super.
        analyticsController.setActivity(this)
    }

    override fun onStop() {
        analyticsController.setActivity(null)
        super.onStop()
    }


    /**
     * Computed getter: every access calls getOnboardingSubcomponent again instead of caching the
     * result.
     */
    override val viewState: OnboardingSubcomponent get() {
        return onboardingComponent.getOnboardingSubcomponent()
    }


    override fun onBackPressed() {
        // The navigator handles back first. The default back behaviour runs only when canGoBack
        // returns false; otherwise the press is consumed here.
        if (!onboardingNavigator.canGoBack()) {
            super.onBackPressed()
        }
    }


    override fun getComponent(): OnboardingWelcomeSubcomponent {
        return onboardingComponent.getOnboardingWelcomeSubcomponent()
    }


    /**
     * Every access builds a new WelcomeModule that is fixed to LoginSource.Settings2.
     */
    override val authComponent: WelcomeSubcomponent get() {
        return onboardingComponent.getWelcomeSubcomponent(WelcomeModule(LoginSource.Settings2))
    }

    /**
     * Closing the auth screen reaches the presenter as a SkipClick. This callback and
     * showLoginState bypass ActionMapper.
     */
    override fun closeAuth() {
        presenter.dispatch(OnboardingEvent.ClickEvent.SkipClick)
    }

    override fun showLoginState(loginState: SignInResult.SignedIn) {
        // The signed-in result is wrapped in AuthSuccess, whose field accepts any SignInResult.
        presenter.dispatch(OnboardingEvent.ClickEvent.AuthSuccess(loginState))
    }

    override fun onWelcomeEvent(action: WelcomeState) {
        // The welcome, heart-check and waiting callbacks each go through ActionMapper before
        // dispatch.
        presenter.dispatch(actionMapper.mapWelcomeAction(action))
    }

    override fun navigate(action: HeartCheckAction) {
        presenter.dispatch(actionMapper.mapGreetingsAction(action))
    }

    override fun onWaitingAction(action: WaitingAction) {
        presenter.dispatch(actionMapper.mapWaitingAction(action))
    }


    /**
     * Plays three phases in sequence. The title and subtitle rise into view, then after a 2000 ms
     * pause they leave upward and are hidden, and finally the container fades from alpha 0 to 1
     * over 500 ms.
     */
    fun animateGreetings() {

        // The !! throws a NullPointerException if the current layout lacks these views.
        val tvTitle = findViewById<TextView>(ViewIds.tvGreetingsTitle)!!
        tvTitle.visible()

        val tvSubtitle = findViewById<TextView>(ViewIds.tvGreetingsSubtitle)!!
        tvSubtitle.visible()

        // One pixel distance, derived from 80 dp, is shared by the rise-in and leave-upward
        // animations.
        val distance = dipToPx(80f).toFloat()
        val appear = AnimatorSet().apply {
            playTogether(
                    tvTitle.appearFromBottomAnimation(distance),
                    tvSubtitle.appearFromBottomAnimation(distance).apply {
                        // Within each phase the subtitle starts 100 ms after the title, which
                        // staggers the two lines.
                        startDelay = 100
                    }
            )
        }
        val disappear = AnimatorSet().apply {
            playTogether(
                    tvTitle.disappearToTopAnimation(distance),
                    tvSubtitle.disappearToTopAnimation(distance).apply {
                        startDelay = 100
                    }
            )
            // In the sequential set this delay counts from the end of appear, so the text stays up
            // for about 2 seconds.
            startDelay = 2000
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    // Once the texts have moved out, gone removes them from layout.
                    tvTitle.gone()
                    tvSubtitle.gone()
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationStart(animator: Animator) {
                }

            })
        }

        val containerAnimator = ObjectAnimator.ofFloat(findViewById<FrameLayout>(ViewIds.container), "alpha", 0f, 1f).apply {
            duration = 500
            // These assignments run while the animator is built, not when it plays. The container
            // and both texts are at alpha 0 before the sequence starts.
            findViewById<FrameLayout>(ViewIds.container)!!.alpha = 0f
            tvTitle.alpha = 0f
            tvSubtitle.alpha = 0f
        }

        AnimatorSet().apply {
            // Each set starts only after the previous one ends, so the container appears last.
            playSequentially(appear, disappear, containerAnimator)
            start()
        }


    }

    override fun handleAction(action: ProblemsAction) {
        // Problems and sleep-schedule callbacks also pass through ActionMapper to the presenter.
        presenter.dispatch(actionMapper.mapProblemsAction(action))
    }

    override fun dispatchEvent(action: ScheduleEvent) {
        presenter.dispatch(actionMapper.mapSleepSchedulerAction(action))
    }


}
