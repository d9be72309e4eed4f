/*
 * Runs a two-page onboarding pager for the energy feature and lets a bound presenter react to it.
 * The presenter gets page selections through pageChanges and Start taps through startClicks, and
 * it answers by calling openRateScreen. onCreate must inject, build the pager and bind the
 * presenter before it emits the current page. Because the subject does not replay, a page pushed
 * before binding would be lost. Closing or leaving always finishes this activity, each path with
 * its own transition animation.
 */
package com.cyrirel.sleep.presentation.sections.main.foryou.energy.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.transition.TransitionManager
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.jalvivo.rxbilling.client.RxBilling
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.util.rxClick
import com.cyrirel.sleep.extensions.view.toggleVisibility
import com.cyrirel.sleep.presentation.sections.main.foryou.energy.rate.EnergyRateActivity
import com.cyrirel.sleep.presentation.sections.main.foryou.energy.rate.EnergyRateSource
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_energy_onboarding.*

class EnergyOnboardingActivity : BaseActivity(), EnergyOnboardingView {

    @Inject
    lateinit var presenter: EnergyOnboardingPresenter
    @Inject
    lateinit var rxBilling: RxBilling

    // Emits each selected page index: the initial page from onCreate, then every page selected
    // later by the pager listener.
    private val pageSubject = PublishSubject.create<Int>()

    override fun openRateScreen() {
        // Opens the rate screen with the Onboarding source, then finishes, so Back from the rate
        // screen does not return to onboarding.
        startActivity(EnergyRateActivity.createIntent(this, EnergyRateSource.Onboarding))
        finish()
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    override fun onBackPressed() {
        // Back plays the same slide-to-bottom exit as the close button instead of the default
        // transition.
        close()
    }

    private fun close() {
        finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun pageChanges(): Observable<Int> {
        return pageSubject
    }

    override fun startClicks(): Observable<Unit> {
        return btnStart.rxClick()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_energy_onboarding)
        appComponent.energyOnboardingComponent().inject(this)
        setupPager()
        updateButtons()
        // Hands the billing client's connection to a lifecycle observer, which follows this
        // activity's lifecycle events.
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
        presenter.bindView(this)
        // Emitted only after bindView so the presenter's subscription receives the starting page,
        // normally 0.
        pageSubject.onNext(viewPager.currentItem)
    }

    override fun onDestroy() {
        presenter.unbindView()
        super.onDestroy()
    }

    private fun setupPager() {
        val adapter: PagerAdapter = OnboardingPagerAdapter(this)
        viewPager.adapter = adapter
        indicator.setViewPager(viewPager)
        adapter.registerDataSetObserver(indicator.dataSetObserver)
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                pageSubject.onNext(position)
                updateButtons()
            }
        })
        btnClose.setOnClickListener { close() }
        // Next always jumps to index 1, which updateButtons treats as the last page.
        btnNext.setOnClickListener { viewPager.currentItem = 1 }
    }

    private fun updateButtons() {
        // Animates the Next/Start visibility swap within rootLayout.
        TransitionManager.beginDelayedTransition(rootLayout)
        // On page 0, Next is shown and Start is hidden. On page 1 they swap, so Start, which feeds
        // startClicks, appears only on the last page.
        val last = viewPager.currentItem == 1
        btnNext.toggleVisibility(!last)
        btnStart.toggleVisibility(last)
    }

    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, EnergyOnboardingActivity::class.java)
        }
    }
}
