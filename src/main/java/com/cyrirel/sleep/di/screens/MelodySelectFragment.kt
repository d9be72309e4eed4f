/*
 * Shows alarm melodies in a scaled carousel and forwards user actions to the injected presenter,
 * which calls back through the view methods with new state. Before a carousel list position
 * reaches the presenter, the adapter turns it into a melody index. Injection runs in onCreateView,
 * so the presenter and billing client exist before onViewCreated attaches the view, wires
 * listeners and loads melodies. Playback is paused and the presenter disposed on pause, and player
 * states are subscribed again on resume. Locked melodies open the subscription screen, and a
 * successful return from it re-reads the subscription state.
 */
package com.cyrirel.sleep.di.screens

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalvivo.rxbilling.client.RxBilling
import com.cyrirel.sleep.R
import com.cyrirel.sleep.audio.model.PlayerState
import com.cyrirel.sleep.di.module.MelodyPlayerModule
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.selectmelody.presentation.item.MelodiesAdapter
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionActivity
import com.cyrirel.sleep.presentation.sections.subscription.simple.SubscriptionSource
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import com.yarolegovich.discretescrollview.DiscreteScrollView
import com.yarolegovich.discretescrollview.transform.ScaleTransformer
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_melody.*
import timber.log.Timber

class MelodySelectFragment : BaseFragment(), MelodiesView {

    @Inject
    lateinit var presenter: MelodiesPresenter

    private lateinit var source: PickAlarmMelodySource

    @Inject
    lateinit var rxBilling: RxBilling

    private val adapter = MelodiesAdapter()

    /**
     * Runs after each carousel item change. It reads the list's current item rather than the
     * callback's position argument, and reports the mapped melody index to the presenter.
     */
    private val scrollListener = object :
        DiscreteScrollView.OnItemChangedListener<RecyclerView.ViewHolder?> {

        override fun onCurrentItemChanged(viewHolder: RecyclerView.ViewHolder?, adapterPosition: Int) {
            val realPosition = adapter.toPosition(melodiesListView.currentItem)
            presenter.onItemChanged(realPosition)
        }
    }

    companion object Factory {
        private const val KEY_ID = "selectedId"
        private const val KEY_SOURCE = "source"
        private const val RC_MELODY = 101

        /**
         * The melody id is stored only when non-null. The source is always stored and is read back
         * in onCreateView.
         */
        fun newInstance(melodyId: Long?, source: PickAlarmMelodySource): MelodySelectFragment {
            return MelodySelectFragment().apply {
                arguments = Bundle().apply {
                    melodyId?.let { putLong(KEY_ID, melodyId) }
                    putSerializable(KEY_SOURCE, source)
                }
            }
        }
    }

    private fun setupListeners() {
        btnSelect.setOnClickListener {
            val position = adapter.toPosition(melodiesListView.currentItem)
            presenter.onLockedItemClicked(position)
        }
        ivBack.setOnClickListener {
            requireActivity().onBackPressed()
        }
        // Prev and next step the carousel one list position either way.
        ivPrev.setOnClickListener {
            melodiesListView.smoothScrollToPosition(melodiesListView.currentItem - 1)
        }
        ivNext.setOnClickListener {
            melodiesListView.smoothScrollToPosition(melodiesListView.currentItem + 1)
        }
        // Side items shrink to 0.73 scale. The adapter is attached here, before loadMelodies runs
        // in onViewCreated, so the first state has a list to fill.
        with(melodiesListView) {
            setItemTransformer(
                ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.73f)
                    .build()
            )
            setItemTransitionTimeMillis(this@MelodySelectFragment.resources.getInteger(R.integer.pager_fling_duration))
            adapter = this@MelodySelectFragment.adapter
            addOnItemChangedListener(scrollListener)

        }
        ivPlay.setOnClickListener {
            presenter.onItemClicked(adapter.toPosition(melodiesListView.currentItem))
        }
    }

    override fun showState(state: MelodySelectState) {
        Timber.d("update $state")
        if (state is MelodySelectState.Content) {
            val melodies = state.melodies
            val oldMelodies = adapter.melodies
            // An empty payload list makes RecyclerView do a full bind on the first fill. Later
            // updates pass a payload, which onBindViewHolder receives so it can tell an update
            // from the first fill.
            val payloads = if (oldMelodies.isEmpty()) emptyList<Any?>() else listOf("state_changed")
            adapter.melodies = state.melodies

            // Refreshes twice the melody count, starting one list length before the current item
            // and clamped at 0. For example, with current item 1073741822 and 5 melodies, it
            // refreshes 10 items from 1073741817.
            val position = 0.coerceAtLeast(melodiesListView.currentItem - melodies.size)
            adapter.notifyItemRangeChanged(position, melodies.size * 2, payloads)
            // The play button stays activated while the player is playing or buffering.
            ivPlay.isActivated =
                state.playerState is PlayerState.SourcedState.Playing
                        || state.playerState is PlayerState.SourcedState.Buffering
        }
    }

    override fun scrollToPosition2(sourcedIndex: Int) {
        Timber.d("select $sourcedIndex")
        // Jump near the middle of the looping list, aligned to the requested melody
        val position = 1073741823 / adapter.melodies.size * adapter.melodies.size + sourcedIndex
        melodiesListView.scrollToPosition(position)
    }

    override fun showSelectedSound(id: Long) {
        (activity as? MelodySelectEventListener)?.dispatchEvent(MelodySelectEvent.SelectClick(id))
    }

    override fun showContent(state: MelodySelectState.Content) {
        // Returns without touching the views when the adapter reports -1 for the current item.
        val realPosition = adapter.toPosition(melodiesListView.currentItem)
        if (realPosition == -1) {
            return
        }
        val melodies = state.melodies
        val melody = melodies[realPosition]
        val sound = melody.alarmSound
        // A locked melody shows the lock icon and the unlock label instead of the select label.
        ivSelectLock.showVisibleOrGone(melody.locked)
        tvSelect.text = if (melody.locked) {
            getString(R.string.unlock)
        } else {
            getString(R.string.melody_select)
        }
        tvMelodyTitle.text = sound.title
        // The counter is 1-based: index 0 of 5 melodies reads as 1 and 5.
        tvCounter.text =
            getString(R.string.melody_indicator, realPosition + 1, melodies.size)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result from the paywall started in showPaywall triggers a fresh
        // subscription read.
        if (requestCode == RC_MELODY && resultCode == Activity.RESULT_OK) {
            presenter.subscribeToSubscriptionState()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        source = requireArguments().getSerializable(KEY_SOURCE) as PickAlarmMelodySource
        val appComponent = (requireActivity() as BaseActivity).appComponent
        val id = arguments?.getLong(KEY_ID)
        // The module receives the id and source, so the injected presenter is built with them.
        appComponent.getProgressInjector(MelodyPlayerModule(id, source)).inject(this)
        // Ties the billing connection to this fragment's lifecycle.
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
        return inflater.inflate(R.layout.fragment_melody, container, false)
    }

    override fun onDestroyView() {
        // The listener is removed before detaching, so no item change reaches a detached
        // presenter.
        melodiesListView.removeItemChangedListener(scrollListener)
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onPause() {
        // Playback stops when the screen leaves the foreground, and onResume subscribes to player
        // states again after this disposal.
        presenter.pausePlayback()
        presenter.dispose()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        presenter.subscribeToPlayerStates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? MelodySelectEventListener)?.dispatchEvent(MelodySelectEvent.Ready)
        presenter.attachView(this)
        setupListeners()
        presenter.loadMelodies()
    }

    override fun showPaywall() {
        startActivityForResult(
            (SubscriptionActivity.newIntent(requireActivity(),
                SubscriptionSource.ALARM_MELODY
            )),
            RC_MELODY
        )
        // The paywall enters from the bottom while this screen stays put.
        requireActivity().overridePendingTransition(
                R.anim.enter_from_bottom, R.anim.stay
        )
    }


}
