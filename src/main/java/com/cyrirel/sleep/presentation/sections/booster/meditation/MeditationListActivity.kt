/*
 * Shows a scrollable list of meditations and category headers, and turns screen input into Rx
 * streams that the injected presenter consumes. Done, system Back, item taps, the initial load
 * request, unlock-popup confirmation and connectivity changes are all exposed as Observables. The
 * presenter pushes results back through setItems, showUnlockPopup and close. In onCreate,
 * injection happens first, the views and connectivity checker are built next, and only after
 * presenter.attach is the load request emitted.
 */
package com.cyrirel.sleep.presentation.sections.booster.meditation

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.doOnPreDraw
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.module.MeditationListModule
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.CloseViewAction
import com.cyrirel.sleep.presentation.utils.ConnectivityCheckerImpl
import com.cyrirel.sleep.presentation.sections.booster.meditation.unlock.UnlockPopupDialog
import com.cyrirel.sleep.presentation.sections.booster.meditation.unlock.UnlockPopupType
import com.cyrirel.sleep.presentation.sections.booster.service.BoosterPlayer
import com.cyrirel.sleep.presentation.utils.view.ConnectivityPopup
import com.jalvivo.rxbilling.client.RxBilling
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MeditationListActivity : BaseActivity(), MeditationListView {

    @Inject
    lateinit var presenter: MeditationListPresenter

    @Inject
    lateinit var serviceConnection: BoosterPlayer

    @Inject
    lateinit var rxBilling: RxBilling

    /**
     * PublishSubjects replay nothing, so an event sent before the presenter subscribes is lost.
     */
    private val loadDataSubject = PublishSubject.create<Unit>()
    private val selectMeditationSubject = PublishSubject.create<Long>()
    private val closeViewSubject: PublishSubject<CloseViewAction> = PublishSubject.create()

    override val closeViewEvent: Observable<CloseViewAction>
        get() = closeViewSubject

    override val loadDataEvent: Observable<Unit>
        get() = loadDataSubject

    override val selectMeditationEvent: Observable<Long>
        get() = selectMeditationSubject

    private lateinit var adapter: MeditationItemAdapter
    private lateinit var categoryItemDecoration: CategoryItemDecoration
    private lateinit var connectivityChecker: ConnectivityCheckerImpl
    private lateinit var layoutManager: LinearLayoutManager


    companion object {
        fun newIntent(context: Context): Intent {
            return Intent(context, MeditationListActivity::class.java)
        }
    }

    private val unlockDismissSubject = PublishSubject.create<Unit>()
    override val unlockClosed: Observable<Unit>
        get() = unlockDismissSubject

    /**
     * The listener removes itself after the first confirm, so one popup emits unlockClosed at most
     * once.
     */
    override fun showUnlockPopup() {
        val popup = UnlockPopupDialog.newInstance(UnlockPopupType.Default)
        popup.setOnConfirmListener {
            unlockDismissSubject.onNext(Unit)
            popup.setOnConfirmListener(null)
        }
        popup.show(supportFragmentManager, null)
    }

    override fun close() {
        finish()
    }

    /**
     * The exit animation is applied on every finish, including the one reached through close().
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    /**
     * super is not called, so Back does not close the screen directly; it only reports SystemBack
     * and leaves the decision to the presenter.
     */
    override fun onBackPressed() {
        closeViewSubject.onNext(CloseViewAction.SystemBack)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so presenter, serviceConnection and rxBilling are
        // set before any base-class setup.
        component()
            .addModule(MeditationListModule(this))
            .inject(this)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_meditations)

        setupViews()

        lifecycle.addObserver(serviceConnection)
        lifecycle.addObserver(BillingConnectionManager(rxBilling))
        // connectionStateEvent reads this lateinit field, so it must be assigned before
        // presenter.attach.
        connectivityChecker = ConnectivityCheckerImpl(this)
        connectivityChecker.start()

        presenter.attach(this)
        // Sent after attach so the load request reaches a subscriber.
        loadDataSubject.onNext(Unit)
    }

    override fun onDestroy() {
        connectivityChecker.stop()
        presenter.destroy()

        super.onDestroy()
    }

    private fun setupViews() {
        findViewById<AppCompatImageView>(R.id.ivDone).setOnClickListener { closeViewSubject.onNext(CloseViewAction.Done) }

        val offset = resources.getDimensionPixelSize(R.dimen.mediation_list_category_top_offset)
        categoryItemDecoration = CategoryItemDecoration(offset)
        // Item taps pass their Long id straight into selectMeditationEvent.
        adapter = MeditationItemAdapter(this, selectMeditationSubject::onNext)
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = object : DefaultItemAnimator() {
            // Returning true lets change animations rebind the same ViewHolder instead of
            // cross-fading a copy.
            override fun canReuseUpdatedViewHolder(
                viewHolder: RecyclerView.ViewHolder
            ): Boolean = true
        }

        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(categoryItemDecoration)

        lifecycle.addObserver(
            ConnectivityPopup(
                this,
                findViewById<RecyclerView>(R.id.recyclerView)
            )
        )
    }

    override val connectionStateEvent: Observable<Boolean>
        get() = connectivityChecker.state

    override fun setItems(items: List<MeditationItemVM>) {
        // On the first call the old index is treated as 0, so a first list whose selection sits at
        // index 0 does not trigger a scroll; otherwise it is the selected index or -1.
        val oldSelected = if (adapter.items.isEmpty()) 0 else
            adapter.items.indexOfFirst { it is MeditationItemVM.Meditation && it.isSelected }

        // The decoration is updated before the adapter so offsets match the new positions when the
        // list lays out again.
        categoryItemDecoration.setItems(items)
        adapter.setItems(items)

        val newSelected = items.indexOfFirst { it is MeditationItemVM.Meditation && it.isSelected }
        if (newSelected != -1 && oldSelected != newSelected) {
            // With nothing laid out yet both calls return -1, so any selected index counts as off
            // screen.
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()

            // Scroll the newly selected item into the middle of the list when it is off screen
            if (newSelected < first || last < newSelected) {
                // Waits for the next layout so height is measured; for a 1200 px list the selected
                // item's top is placed 600 px below the list top.
                findViewById<RecyclerView>(R.id.recyclerView).doOnPreDraw {
                    val offset = findViewById<RecyclerView>(R.id.recyclerView).height / 2
                    layoutManager.scrollToPositionWithOffset(newSelected, offset)
                }
            }
        }
    }

    /**
     * Adds top spacing above category headers using positions computed from the latest item list.
     */
    private class CategoryItemDecoration(
        private val offset: Int
    ) : RecyclerView.ItemDecoration() {

        private var headerPositions: List<Int> = emptyList()

        fun setItems(items: List<MeditationItemVM>) {
            // Every category except the first one gets an extra top offset
            val categoryPositions = items.filterIsInstance<MeditationItemVM.Category>().drop(1)
            // For [Category A, Meditation, Meditation, Category B, Meditation] this gives [3].
            // indexOf matches by equals, so equal category entries would all map to the first
            // one's position.
            headerPositions = categoryPositions.map { items.indexOf(it) }
        }

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Views being removed report -1, which is never in the list, so they get no offset.
            if (headerPositions.contains(parent.getChildAdapterPosition(view))) {
                outRect.top = offset
            }
        }
    }

}
