/*
 * Shows a paged list of insights and turns each user gesture into a stream that the attached
 * presenter reads. onCreate injects the presenter, wires the views, attaches, then emits the first
 * reload. Taps, swipes, retry buttons, reaching the list end and back presses each push into their
 * own PublishSubject, which the *Intent methods expose. The presenter answers through render,
 * which switches between shimmer, list and error panel and gives the adapter its items, loading
 * flag and footer.
 */
package com.cyrirel.sleep.presentation.sections.main.foryou.insights.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.cyrirel.sleep.R
import com.cyrirel.sleep.domain.models.insights.InsightItem
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.CloseViewAction
import com.cyrirel.sleep.utils.view.setVisible
import com.facebook.shimmer.ShimmerFrameLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class InsightsActivity : BaseActivity(), DreamListPresenter {

    companion object Launcher {

        fun intent(activity: Activity): Intent {
            return Intent(activity, InsightsActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: InsightsPresenter
    private lateinit var insightsAdapter: DreamListAdapter

    /**
     * A failed lookup is stored as null, and null counts as a cache miss, so find calls
     * findViewById again for that id next time.
     */
    private val viewCache = HashMap<Int, View?>()

    /**
     * PublishSubjects drop events emitted while nothing is subscribed, so gestures only reach the
     * presenter once it has subscribed.
     */
    private val reloadRequests = PublishSubject.create<Unit>()
    private val retryRequests = PublishSubject.create<Unit>()
    private val scrollEndRequests = PublishSubject.create<Unit>()
    private val ticks = PublishSubject.create<Long>()
    private val expandTaps = PublishSubject.create<Pair<InsightItem, DreamListPresenter.ExpandTapZone>>()
    private val itemClicks = PublishSubject.create<InsightItem>()
    private val closeActions = PublishSubject.create<CloseViewAction>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_insights)
        // Must run before presenter is touched: reading the lateinit field before injection throws
        // UninitializedPropertyAccessException.
        component().inject(this)
        setupViews()
        presenter.attach(this)

        // Emitted after attach, so this first reload reaches the presenter only if attach has
        // already subscribed to reloadIntent.
        reloadRequests.onNext(Unit)
    }

    // Looks a view up once and keeps it by id for later calls.
    @Suppress("UNCHECKED_CAST")
    fun <T : View> find(id: Int): T {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById<View>(id)
            viewCache[id] = view
        }
        return view as T
    }

    private fun setupViews() {
        find<ImageView>(R.id.btnClose).setOnClickListener { closeActions.onNext(CloseViewAction.Button) }
        find<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener {
            reloadRequests.onNext(Unit)
        }

        // The error panel's retry asks for a full reload, while the footer's retry inside the list
        // goes to retryRequests instead.
        find<TextView>(R.id.insightsRetry).setOnClickListener {
            reloadRequests.onNext(Unit)
        }

        insightsAdapter = DreamListAdapter(
            this,
            ticks::onNext,
            retryClicks = { retryRequests.onNext(Unit) },
            expandHandler = { item, zone ->
                expandTaps.onNext(item to zone)
            },
            clickHandler = { item ->
                itemClicks.onNext(item)
            })

        val layoutManager = LinearLayoutManager(this)
        find<RecyclerView>(R.id.recyclerView).apply {
            this.layoutManager = layoutManager
            itemAnimator = InsightsItemAnimator()
            adapter = insightsAdapter

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // Ask for the next page once the second-to-last row is visible.
                    val last = layoutManager.findLastVisibleItemPosition()
                    // With 20 rows in the adapter, this fires when position 18 is the last one
                    // visible. The test is equality, so every scroll event while that row is last
                    // emits again.
                    val isNearToEnd = last == insightsAdapter.itemCount - 2
                    // Keeps an empty list from asking for the next page.
                    val hasItems = insightsAdapter.items.isNotEmpty()

                    if (hasItems && isNearToEnd) {
                        scrollEndRequests.onNext(Unit)
                    }

                }
            })
        }
    }

    private fun renderState(state: InsightsState) {
        // Cleared for every state, so the pull-to-refresh spinner never outlives the answer.
        find<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
        find<RecyclerView>(R.id.recyclerView).setVisible(state is InsightsState.Loaded)
        find<ShimmerFrameLayout>(R.id.shimmerProgress).setVisible(state is InsightsState.Loading)
        // The shimmer runs only while Loading and is stopped whenever it is hidden.
        if (state is InsightsState.Loading) {
            find<ShimmerFrameLayout>(R.id.shimmerProgress).startShimmer()
        } else {
            find<ShimmerFrameLayout>(R.id.shimmerProgress).stopShimmer()
        }

        // Error and Failed share one error panel.
        val showError = state is InsightsState.Error || state is InsightsState.Failed
        find<View>(R.id.insightsError).setVisible(showError)
    }

    override fun render(state: InsightsState) {
        renderState(state)

        // Other states leave the adapter's old items in place while the list is hidden.
        if (state is InsightsState.Loaded) {
            insightsAdapter.setItems(state.items)
            // Reset on every Loaded state, so only LOADING turns the loading row back on.
            insightsAdapter.setLoading(false)

            when (state.loadState) {
                InsightsState.LoadState.INITIAL -> {
                    insightsAdapter.setFooter(FooterState())
                }
                InsightsState.LoadState.LOADING -> {
                    insightsAdapter.setLoading(true)
                }
                InsightsState.LoadState.ERROR -> {
                    insightsAdapter.setFooter(
                        FooterState(
                            textRes = R.string.insights_something_went_wrong,
                            buttonRes = R.string.insights_try_again,
                            showProgress = false,
                            showButton = true
                        )
                    )
                }
                // The DATA and END states show the same footer, without a button.
                InsightsState.LoadState.DATA, InsightsState.LoadState.END -> {
                    insightsAdapter.setFooter(FooterState(showButton = false))
                }
            }

        }
    }

    override fun itemClickIntent(): Observable<InsightItem> = itemClicks
    override fun expandIntent(): Observable<Pair<InsightItem, DreamListPresenter.ExpandTapZone>> = expandTaps
    override fun reloadIntent(): Observable<Unit> = reloadRequests
    override fun retryIntent(): Observable<Unit> = retryRequests
    override fun scrollEndIntent(): Observable<Unit> = scrollEndRequests
    override fun tickIntent(): Observable<Long> = ticks
    override fun closeIntent(): Observable<CloseViewAction> = closeActions

    override fun close() {
        // Exit animation: stay is applied to the screen coming back and exit_to_bottom to this
        // one.
        finish()
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun onBackPressed() {
        // Does not call super, so back alone never finishes the activity; only close() does.
        closeActions.onNext(CloseViewAction.SystemBack)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy so the presenter drops this view while it is still
        // valid.
        presenter.detach()
        super.onDestroy()
    }
}
