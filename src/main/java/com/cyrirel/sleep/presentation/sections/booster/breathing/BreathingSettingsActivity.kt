/*
 * Lets the user pick a breathing option from a vertical list and a duration from a horizontal
 * timer of 1 to 5 minutes. User input goes into PublishSubjects that the presenter reads through
 * the BreathingSettingsView observables. The presenter drives the screen back through renderState,
 * setMinutes, setItemSelected, showMessage and close. The list and timer adapters are built in
 * setupViews before attachView, so presenter calls made during attachment find them initialised.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.component.BreathingHolder
import com.cyrirel.sleep.di.module.BoostServiceModule
import com.cyrirel.sleep.presentation.sections.booster.customize.timer.TimerAdapter
import com.cyrirel.sleep.presentation.sections.booster.customize.timer.TimerItemDecoration
import com.cyrirel.sleep.presentation.sections.booster.customize.timer.TimerLayoutManager
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.sections.common.waketimepicker.WakeTimePicker
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.CloseViewAction
import com.cyrirel.sleep.ui.base.showAllowingStateLoss
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_breathing_settings.*

class BreathingSettingsActivity : BaseActivity(R.layout.activity_breathing_settings), BreathingSettingsView {

    @Inject
    lateinit var presenter: BreathingPresenter

    @Inject
    lateinit var serviceConnection: BoosterPlayer

    @Inject
    lateinit var timeDurationFormatter: WakeTimePicker


    private lateinit var adapter: BreathingSettingsAdapter
    private lateinit var timerAdapter: TimerAdapter

    // Timer positions map to these values by index, so position 0 is 1 minute and position 4 is 5
    // minutes.
    private val timerValues: List<Long> = (1L..5L).toList()

    // Subjects do not replay, so an event emitted before the presenter subscribes is lost.
    private val itemClicks: PublishSubject<BreathingSettingsItem.ConfigItem> = PublishSubject.create()
    private val itemPreviews: PublishSubject<BreathingSettingsItem.ConfigItem> = PublishSubject.create()
    private val minuteSelections: PublishSubject<Long> = PublishSubject.create()
    private val closeActions: PublishSubject<CloseViewAction> = PublishSubject.create()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The extra is required; createIntent stores it under the same "source" key, and a missing
        // extra throws here.
        val source = intent.getParcelableExtra<Parcelable>("source")!! as BreathingMode
        // The chosen mode is handed to the injector, so the injected presenter is built for this
        // source.
        appComponent
                .getBreathingSettingsInjector(BreathingHolder(source), BoostServiceModule(this))
                .inject(this)
        setupViews()
        // Ties the player connection to the activity lifecycle so it follows start and stop.
        lifecycle.addObserver(serviceConnection)
        presenter.attachView(this)
    }

    private fun setupViews() {

        close.setOnClickListener {
            closeActions.onNext(CloseViewAction.Done)
        }

        adapter = BreathingSettingsAdapter(
                { itemClicks.onNext(it) },
                {
                    // A preview both notifies the presenter and opens the info sheet for that
                    // item's id.
                    itemPreviews.onNext(it)
                    BreathingInfoFragment.newInstance(it.id).showAllowingStateLoss(supportFragmentManager)
                })

        recyclerView.run {
            adapter = this@BreathingSettingsActivity.adapter
            layoutManager = LinearLayoutManager(this@BreathingSettingsActivity)
            itemAnimator = ReuseItemAnimator()
        }

        timerAdapter = TimerAdapter({ position ->
            minuteSelections.onNext(timerValues[position])
        }, timeDurationFormatter)

        timerView.run {
            val offset = resources.getDimensionPixelSize(R.dimen.sleep_timer_start_offset)
            // The start offset is shared with setItemSelected, so programmatic scrolls line up
            // with the initial layout.
            layoutManager = TimerLayoutManager(this@BreathingSettingsActivity, RecyclerView.HORIZONTAL, offset)
            adapter = timerAdapter
            itemAnimator = TimerItemAnimator()
        }
        timerAdapter.setEnabled(true)
        // The adapter is enabled before the items are set, so the first bind already sees the
        // enabled state.
        timerAdapter.setItems(timerValues)

        val offset = resources.getDimensionPixelSize(R.dimen.sleep_timer_item_decoration)
        timerView.addItemDecoration(TimerItemDecoration(offset))
    }

    override fun observeItemClicks(): Observable<BreathingSettingsItem.ConfigItem> = itemClicks

    override fun observeItemSelections(): Observable<BreathingSettingsItem.ConfigItem> = itemPreviews

    override fun setItemSelected(minutes: Long, smooth: Boolean) {
        // Maps minutes back to a timer position; for example, 4 gives index 3.
        val index = timerValues.indexOf(minutes)
        if (smooth) {
            timerView.smoothScrollToPosition(index)
        } else {
            val layoutManager = timerView.layoutManager as LinearLayoutManager
            val offset = resources.getDimensionPixelSize(R.dimen.sleep_timer_start_offset)
            // The jump places the item at the same start offset used by TimerLayoutManager.
            layoutManager.scrollToPositionWithOffset(index, offset)
        }
    }

    override fun close() {
        finish()
    }

    override fun observeState(): Observable<CloseViewAction> = closeActions

    override fun setMinutes(minutes: Long) {
        val index = timerValues.indexOf(minutes)
        timerAdapter.selectPosition(index)
    }

    override fun finish() {
        // Runs the slide-down exit animation after every finish, including one triggered by
        // close().
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun onDestroy() {
        // The view is detached before teardown so the presenter stops pushing to views being
        // destroyed.
        presenter.detachView()
        super.onDestroy()
    }

    override fun observeMinutes(): Observable<Long> = minuteSelections

    override fun renderState(state: BreathingSettingsState) {
        adapter.submitList(state.items)
    }

    override fun showMessage(position: Int) {
        recyclerView.run {
            // Waits for the next pre-draw, so the list has its items laid out and its height is
            // known when the scroll runs.
            OneShotPreDrawListener.add(recyclerView, ScrollToPositionTask(this, this@BreathingSettingsActivity, position))
        }
    }

    class ScrollToPositionTask(private val view: View,
                               private val activity: BreathingSettingsActivity,
                               private val position: Int) : Runnable {

        override fun run() {
            with(activity) {
                val listener = recyclerView.layoutManager as LinearLayoutManager
                // Puts the item's top a third of the way down; for example, a height of 900 gives
                // an offset of 300.
                listener.scrollToPositionWithOffset(position, recyclerView.height / 3)
            }
        }
    }

    // Back is not handled directly; it is reported as SystemBack, and the screen closes only if
    // the presenter calls close().
    override fun onBackPressed() {
        closeActions.onNext(CloseViewAction.SystemBack)
    }

    // Returning true lets change animations rebind the existing holder instead of cross-fading a
    // copy.
    class ReuseItemAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
    }

    class TimerItemAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
    }

    companion object {
        /**
         * The mode is passed as a Parcelable extra that onCreate reads back.
         */
        fun createIntent(activity: Activity, source: BreathingMode): Intent {
            return Intent(activity, BreathingSettingsActivity::class.java)
                    .putExtra("source", source)
        }
    }

}
