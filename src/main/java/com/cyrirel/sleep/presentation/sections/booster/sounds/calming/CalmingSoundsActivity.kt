/*
 * Hosts the calming sounds screen: a tab pager of sound lists and favorites plus a horizontal
 * sleep timer strip. User and lifecycle events are pushed into PublishSubjects and exposed as
 * Observables. These events are timer picks in milliseconds, close and back presses, pauses, the
 * create signal and unlock sheet dismissals. The presenter subscribes to them in bindView and
 * drives the screen back through the CalmingSoundsView callbacks. Timer values are stored as
 * minutes in timerMinutes but travel as milliseconds, so each direction converts through TimeUnit
 * and finds the row by index. Setup must finish before bindView, and onDestroy releases the
 * handler callbacks, the heart animator and the connectivity checker.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import android.animation.Animator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.common.ConnectivityChecker
import com.cyrirel.sleep.common.EmptyTabSelectedListener
import com.cyrirel.sleep.di.component.CalmingSoundsActivityInjector as CalmingComponent
import com.cyrirel.sleep.di.component.CalmingSourceHolder
import com.cyrirel.sleep.di.module.BoostServiceModule
import com.cyrirel.sleep.presentation.sections.booster.customize.timer.TimerAdapter
import com.cyrirel.sleep.presentation.sections.booster.customize.timer.TimerItemDecoration
import com.cyrirel.sleep.presentation.sections.booster.customize.timer.TimerLayoutManager
import com.cyrirel.sleep.presentation.sections.booster.durations.DurationOptions
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.booster.sounds.GoOnlineDialog
import com.cyrirel.sleep.presentation.sections.booster.sounds.HeartAnimator
import com.cyrirel.sleep.presentation.sections.booster.sounds.subscription.UnlockSoundsDialog
import com.cyrirel.sleep.presentation.sections.booster.sounds.subscription.UnlockSource
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker
import com.cyrirel.sleep.presentation.sections.debug.DebugActivity
import com.cyrirel.sleep.presentation.utils.view.ConnectivityPopup
import com.cyrirel.sleep.presentation.utils.view.ThrottledClickListener
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.CloseViewAction
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import com.google.android.material.tabs.TabLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_calming_sounds.*
import com.jalvivo.rxbilling.client.RxBilling

class CalmingSoundsActivity : BaseActivity(),
        CalmingComponentProvider,
        CalmingSoundsView {

    @Inject
    lateinit var rxBilling: RxBilling

    @Inject
    lateinit var serviceConnection: BoosterPlayer

    @Inject
    lateinit var presenter: CalmingSoundsPresenter
    @Inject
    lateinit var router: CalmingSoundsComponent

    @Inject
    lateinit var timeDurationFormatter: WakeTimePicker

    private lateinit var component: CalmingComponent
    private lateinit var connectivityChecker: ConnectivityChecker

    /**
     * Timer choices in minutes; adapter rows share this list's indexes, so row i stands for
     * timerMinutes[i].
     */
    private val timerMinutes = DurationOptions(false).durations

    private lateinit var timerAdapter: TimerAdapter

    /**
     * PublishSubjects keep no value for late subscribers, so anything emitted before the presenter
     * subscribes in bindView is lost.
     */
    private val createSubject = PublishSubject.create<Unit>()
    private val closeSubject = PublishSubject.create<CloseViewAction>()
    private val pauseSubject = PublishSubject.create<Unit>()
    private val sheetDismissSubject = PublishSubject.create<Unit>()
    private val timerSubject = PublishSubject.create<Long>()
    /**
     * Backed by the onPause emissions; the system back button goes to closeSubject instead.
     */
    override fun backClicks(): Observable<Unit> = pauseEvents

    override fun timerSelections(): Observable<Long> = timerSubject

    private val createEvents: Observable<Unit> = createSubject
    private val closeEvents: Observable<CloseViewAction> = closeSubject
    private val pauseEvents: Observable<Unit> = pauseSubject
    private val sheetDismissEvents: Observable<Unit> = sheetDismissSubject

    /**
     * Main-looper handler for the delayed pager change; onDestroy clears its callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built and injected before super.onCreate, so the fields and
        // getComponent are ready when the framework restores fragments there. The cast throws if
        // the intent carries no source extra, which is why callers should use createIntent.
        component = appComponent
                .getCalmingSoundsInjector(BoostServiceModule(this), CalmingSourceHolder(intent.getSerializableExtra(EXTRA_SOURCE) as CalmingSoundSource))
        component.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_calming_sounds)
        setupTimer()
        // The player connection and the billing connection follow this activity's lifecycle as
        // observers.
        lifecycle.addObserver(serviceConnection)
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
        connectivityChecker = ConnectivityChecker(this)
        connectivityChecker.start()
        // bindView must come before the create emission, or the presenter never receives it.
        presenter.bindView(this)
        createSubject.onNext(Unit)
    }

    override fun getComponent(): CalmingComponent {
        return component
    }

    private var heartAnimator: Animator? = null
    private fun setupTimer() {
        // The callback gets a row index and emits its minutes as milliseconds; for example, an
        // entry of 30 emits 1,800,000.
        timerAdapter = TimerAdapter({
            TimeUnit.MINUTES
                    .toMillis(timerMinutes[it])
                    .run { timerSubject.onNext(this) }
        }, timeDurationFormatter)
        // updateSoundState uses the same start offset for its jump scroll, so both place the
        // selected row alike.
        timerView.layoutManager = TimerLayoutManager(this, LinearLayoutManager.HORIZONTAL, resources.getDimensionPixelSize(R.dimen.sleep_timer_start_offset))
        timerView.adapter = timerAdapter
        timerView.itemAnimator = TimerItemAnimator()
        timerAdapter.setEnabled(true)
        timerAdapter.setItems(timerMinutes)
        timerView.addItemDecoration(TimerItemDecoration(resources.getDimensionPixelSize(R.dimen.sleep_timer_item_decoration)))
        ivClose.setOnClickListener { closeSubject.onNext(CloseViewAction.Done) }

        // The connectivity popup is tied to the tabs view and follows the activity lifecycle as an
        // observer.
        ConnectivityPopup(this, tabs)
                .run { lifecycle.addObserver(this) }

        tvVersion.setOnClickListener(ThrottledClickListener(
                action = {
                    startActivity(DebugActivity.createIntent(this))
                }))
    }

    override fun favoriteClicks(): Observable<Unit> = createEvents

    /**
     * super is not called, so back never finishes the activity directly; the presenter reacts to
     * closeSubject and calls close.
     */
    override fun onBackPressed() {
        closeSubject.onNext(CloseViewAction.SystemBack)
    }

    override fun updateTabs(tabsData: List<String>) {
        // Each call installs a new adapter built from tabsData, in which index 1 is the favorites
        // page.
        val adapter = CalmingTabsAdapter(this, tabsData)
        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 1
        with(tabs) {
            setupWithViewPager(viewPager)
        }
        val inflater = LayoutInflater.from(this)
        val tabCount = tabs.tabCount
        // setupWithViewPager recreates the tabs, so the custom title views are attached
        // afterwards, one per tab.
        for (index in 0 until tabCount) {
            tabs.getTabAt(index)?.apply {
                val tab = inflater.inflate(R.layout.item_sounds_tab, tabs, false)
                tab.findViewById<TextView>(R.id.tvTitle).text = adapter.getTabTitle(index)
                customView = tab
            }
        }

        // Selected tab positions go to the router's selectionSubject; every call of updateTabs
        // adds another such listener.
        tabs.addOnTabSelectedListener(object : EmptyTabSelectedListener() {
            override fun onTabSelected(tab: TabLayout.Tab) {
                router.selectionSubject.onNext(tab.position)
            }
        })

        // keep more pages alive once the first ones are shown
        handler.postDelayed({
            // Runs 500 ms after setup; onDestroy removes it if the activity is destroyed first.
            viewPager.offscreenPageLimit = 5
        }, 500)
    }

    override fun showCalmingSounds() {
        // Index 1 is the favorites tab as CalmingTabsAdapter builds it; the !! throws if
        // updateTabs has not yet created at least two tabs.
        val favoritesTab = tabs.getTabAt(1)!!
        val heartView = favoritesTab.view.findViewById<View>(R.id.ivHeart)
        // Cancelling the previous animator keeps repeated calls from stacking heartbeats on the
        // same view.
        heartAnimator?.cancel()
        heartAnimator = HeartAnimator.createHeartBeat(heartView).apply {
            start()
        }
    }

    override fun setSleepTimer(timer: Long) {
        // Milliseconds are truncated to whole minutes before the lookup, so 1,800,000 ms finds 30;
        // a value missing from timerMinutes yields index -1.
        timerAdapter.selectPosition(timerMinutes
                .indexOf(TimeUnit.MILLISECONDS.toMinutes(timer)))
    }

    override fun playerStates(): Observable<CloseViewAction> = closeEvents

    /**
     * Backed by the connectivity checker's state stream.
     */
    override fun playingChanges(): Observable<Boolean> = connectivityChecker.state

    override fun updateSoundState(time: Long, smooth: Boolean) {
        // This uses the same minute lookup as setSleepTimer. With smooth set it animates to the
        // row; otherwise it jumps there and pins the row at the start offset.
        val itemPos = timerMinutes
                .indexOf(TimeUnit.MILLISECONDS.toMinutes(time))
        if (smooth) {
            timerView.smoothScrollToPosition(itemPos)
        } else {
            (timerView.layoutManager as LinearLayoutManager)
                    .scrollToPositionWithOffset(itemPos, resources.getDimensionPixelSize(R.dimen.sleep_timer_start_offset))
        }
    }

    override fun onDestroy() {
        // Passing null removes every pending callback, including the delayed offscreen limit
        // change, so it cannot touch the pager after destroy.
        handler.removeCallbacksAndMessages(null)
        heartAnimator?.cancel()
        connectivityChecker.stop()

        // Detaches the presenter before the base class runs its own teardown.
        presenter.detachView()
        super.onDestroy()
    }

    override fun close() {
        finish()
    }

    /**
     * Shows the go-online dialog, allowing state loss so it can appear even after the state is
     * saved.
     */
    override fun openSleepTimer() {
        GoOnlineDialog
                .newInstance()
                .showAllowingStateLoss(supportFragmentManager)

    }

    override fun releasePlayer() {
        UnlockSoundsDialog.newInstance(UnlockSource.CalmingSound).apply {
            // The listener clears itself after the first dismissal, so each shown sheet emits at
            // most one event.
            setDismissListener {
                sheetDismissSubject.onNext(Unit)
                setDismissListener(null)
            }
            show(supportFragmentManager, null)
        }
    }

    /**
     * Play clicks are the unlock sheet dismissals.
     */
    override fun playClicks(): Observable<Unit> = sheetDismissEvents

    override fun onPause() {
        super.onPause()
        // Emitted after super.onPause on every pause, including the one that precedes finishing.
        pauseSubject.onNext(Unit)
    }

    override fun finish() {
        super.finish()
        // Replaces the exit transition right after finish, using the stay and exit_to_bottom
        // animations.
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    class TimerItemAnimator : DefaultItemAnimator() {
        /**
         * Returning true lets change animations reuse the same holder instead of cross-fading a
         * copy, so timer rows update in place.
         */
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
    }

    companion object {
        private const val EXTRA_SOURCE = "source"
        /**
         * The enum is Serializable, which is how onCreate reads it back through
         * getSerializableExtra.
         */
        fun createIntent(context: Context, source: CalmingSoundSource): Intent {
            return Intent(context, CalmingSoundsActivity::class.java)
                    .putExtra(EXTRA_SOURCE, source)
        }
    }
}
