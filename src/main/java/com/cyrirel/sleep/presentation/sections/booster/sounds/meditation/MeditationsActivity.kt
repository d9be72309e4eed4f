/*
 * Hosts the tabbed meditation screen and exposes user actions as Rx streams to the presenter it
 * binds. onCreate builds a MeditationsComponent from the source in the intent, injects itself,
 * attaches player, billing and connectivity helpers, binds the presenter and only then fires the
 * created event. The close icon and system back go out through lifecycleEvents; dismissing the
 * unlock dialog goes out through closeClicks. The MeditationsView methods rebuild the tabs,
 * animate the favourites tab, show dialogs and finish with a slide-down animation.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.viewpager.widget.ViewPager
import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.component.MeditationSourceHolder
import com.cyrirel.sleep.di.component.MeditationsComponent
import com.cyrirel.sleep.di.module.BoostServiceModule
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.booster.sounds.GoOnlineDialog
import com.cyrirel.sleep.presentation.sections.booster.sounds.HeartAnimator
import com.cyrirel.sleep.presentation.sections.booster.sounds.subscription.UnlockSoundsDialog
import com.cyrirel.sleep.presentation.sections.booster.sounds.subscription.UnlockSource
import com.cyrirel.sleep.presentation.utils.view.ConnectivityPopup
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.CloseViewAction
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.cyrirel.sleep.common.ConnectivityChecker
import com.cyrirel.sleep.common.EmptyTabSelectedListener
import com.jalvivo.rxbilling.client.RxBilling
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MeditationsActivity : BaseActivity(), MeditationsView, ComponentProvider {
    private val createdSubject = PublishSubject.create<Unit>()
    private val closeSubject = PublishSubject.create<CloseViewAction>()
    private val backSubject = PublishSubject.create<Unit>()

    private val handler = Handler(Looper.getMainLooper())

    private val createdStream: Observable<Unit> = createdSubject
    /**
     * Fed only by the unlock dialog's dismiss listener, not by the close icon.
     */
    private val closeStream: Observable<Unit> = backSubject

    override val closeClicks: Observable<Unit> get() = closeStream

    /**
     * Emits Done for the close icon and SystemBack for the back button.
     */
    override val lifecycleEvents: Observable<CloseViewAction> =
        closeSubject

    /**
     * Reads connectivityChecker on each access, so subscribing before onCreate assigns it throws
     * UninitializedPropertyAccessException.
     */
    override val permissionGranted: Observable<Boolean> get() =
        connectivityChecker.state

    /**
     * Emits once, right after onCreate binds the presenter. PublishSubject does not replay, so
     * later subscribers never see it.
     */
    override val retryClicks: Observable<Unit> = createdStream

    /**
     * Assigned before super.onCreate so fragments recreated from saved state during that call can
     * already reach it.
     */
    override lateinit var component: MeditationsComponent

    @Inject
    lateinit var rxBilling: RxBilling

    @Inject
    lateinit var presenter: MeditationPresenter

    @Inject
    lateinit var router: MeditationsViewModel

    @Inject
    lateinit var serviceConnection: BoosterPlayer

    /**
     * Kept so a repeated showLoading cancels the running heartbeat before starting a new one.
     */
    private var heartAnimator: Animator? = null
    private lateinit var connectivityChecker: ConnectivityChecker

    private fun setupClickListeners() {
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener {
            closeSubject.onNext(CloseViewAction.Done)
        }

        val tabs = findViewById<TabLayout>(R.id.tabs)
        // Anchored to the tab strip and tied to the activity lifecycle through the observer added
        // next.
        val connectivity = ConnectivityPopup(this, tabs)
        lifecycle.addObserver(connectivity)
    }

    /**
     * Shows the go-online dialog; showAllowingStateLoss lets it appear after state has been saved.
     */
    override fun hideLoading() {
        GoOnlineDialog.newInstance()
            .showAllowingStateLoss(supportFragmentManager)
    }

    override fun showLoading() {
        // The !! throws unless the pager already has at least two tabs, so this must follow
        // showSoundTags. Index 1 is the favourites page in SoundsTabsAdapter.
        val tab = findViewById<TabLayout>(R.id.tabs).getTabAt(1)!!
        val heartView = tab.view.findViewById<View>(R.id.ivHeart)

        heartAnimator?.cancel()
        heartAnimator = HeartAnimator.createHeartBeat(heartView).apply {
            start()
        }
    }

    override fun close() {
        finish()
    }

    /**
     * Overriding finish applies the exit animation to every way the activity closes, including
     * close().
     */
    override fun finish() {
        super.finish()

        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun showSoundTags(tabsData: List<String>) {
        val tabsAdapter = SoundsTabsAdapter(this, tabsData)
        findViewById<ViewPager>(R.id.viewPager).adapter = tabsAdapter
        // Starts with a single neighbouring page so only the first pages are built at once.
        findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 1

        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById(R.id.viewPager))
        // Reports every tab change to router.tabIndex as a zero-based position.
        findViewById<TabLayout>(R.id.tabs).addOnTabSelectedListener(object :
            EmptyTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                router.tabIndex.onNext(tab.position)
            }
        })

        val inflater = LayoutInflater.from(this)
        // setupWithViewPager creates one tab per adapter page, so this loop gives each tab a
        // custom view with its title from the same list.
        for (i in 0 until findViewById<TabLayout>(R.id.tabs).tabCount) {
            val tab = findViewById<TabLayout>(R.id.tabs).getTabAt(i)
            if (tab != null) {
                val customView =
                    inflater.inflate(R.layout.item_sounds_tab, findViewById(R.id.tabs), false)
                val title: TextView = customView.findViewById(R.id.tvTitle)
                title.text = tabsAdapter.getTabTitle(i)
                tab.customView = customView
            }
        }

        // Raise the page limit after a short delay so the remaining pages load later
        handler.postDelayed({
            findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = 5
        }, 500)
    }

    override fun showEmptyState() {
        UnlockSoundsDialog
            .newInstance(UnlockSource.Meditation)
            .also {
                // The listener clears itself after its first call, so later dismissals emit
                // nothing more on backSubject.
                it.setDismissListener {
                    backSubject.onNext(Unit)
                    it.setDismissListener(null)
                }
            }.show(supportFragmentManager, null)
    }

    /**
     * super is not called, so the back button does not close the screen itself; it only emits
     * SystemBack.
     */
    override fun onBackPressed() {
        closeSubject.onNext(CloseViewAction.SystemBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The cast fails with an exception if the extra is missing, so the activity must be
        // started with an intent from createIntent.
        component = appComponent
            .getMeditationsComponent(
                BoostServiceModule(this),
                MeditationSourceHolder(intent.getSerializableExtra(EXTRA_SOURCE) as MeditationSource)
            ).also { it.injectMeditations(this) }
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meditations)

        setupClickListeners()

        // Both helpers follow the activity lifecycle from here.
        lifecycle.addObserver(serviceConnection)
        lifecycle.addObserver(BillingConnectionManager(rxBilling))

        connectivityChecker = ConnectivityChecker(this)
            .also { it.start() }

        // Binding comes before createdSubject.onNext, so the presenter's subscriptions exist when
        // the one-time created event fires.
        presenter.bindView(this)

        createdSubject.onNext(Unit)
    }

    override fun onDestroy() {
        // Drops the delayed page-limit change if it has not run yet, so it cannot touch the pager
        // after destroy.
        handler.removeCallbacksAndMessages(null)
        connectivityChecker.stop()
        presenter.detachView()
        super.onDestroy()
    }

    companion object {
        /**
         * Builds the only intent shown that carries the MeditationSource onCreate expects.
         */
        fun createIntent(context: Context, source: MeditationSource): Intent =
            Intent(context, MeditationsActivity::class.java)
                .putExtra(EXTRA_SOURCE, source)
    }
}

/**
 * Extra key shared by createIntent and onCreate.
 */
private const val EXTRA_SOURCE = "source"
