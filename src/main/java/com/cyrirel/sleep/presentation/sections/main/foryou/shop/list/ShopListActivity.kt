/*
 * Shows gadget items in a two-column staggered grid under a collapsing app bar and passes user
 * actions to an injected presenter through two subjects. Item taps go into itemClicks, and the
 * completely visible positions go into visiblePositions 500 ms after setup and whenever scrolling
 * stops. The presenter calls showItems and openUrl, which uses a custom tab when a browser package
 * resolves and a plain view intent otherwise. onDestroy clears pending handler work and the scroll
 * listener before detaching the presenter.
 */
package com.cyrirel.sleep.presentation.sections.main.foryou.shop.list

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.common.browser.BrowserResolver
import com.cyrirel.sleep.utils.view.DimensUtils
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_shop_list.*
import timber.log.Timber
import kotlin.math.abs

class ShopListActivity : BaseActivity(R.layout.activity_shop_list), ShopListView {
    companion object {
        fun createIntent(activity: Activity): Intent {
            return Intent(activity, ShopListActivity::class.java)
        }
    }

    @Inject
    lateinit var presenter: ShopListPresenter
    /**
     * Publish subjects replay nothing, so taps or position lists sent before the presenter
     * subscribes are lost.
     */
    private val itemClicks: PublishSubject<GadgetVm> = PublishSubject.create()
    private val visiblePositions: PublishSubject<List<Int>> = PublishSubject.create()
    private val adapter = ShopListAdapter { vm: GadgetVm ->
        itemClicks.onNext(vm)
    }

    private val spanCount = 2

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection fills the lateinit presenter, and the views are built before attachView so the
        // adapter and listeners exist when the presenter calls back.
        activityComponent().inject(this)
        setupViews()
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // A null token clears all pending callbacks, so the delayed visibility request never runs
        // after destroy.
        handler.removeCallbacksAndMessages(null)
        recyclerView.removeOnScrollListener(scrollListener)
        presenter.detachView()
        super.onDestroy()
    }

    private fun setupViews() {
        // Fades the toolbar image out as the app bar collapses.
        val appBarListener = AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
            val expandRatio = abs(verticalOffset.toFloat()) / appBarLayout.totalScrollRange
            val alpha = 1f - expandRatio
            toolbarImage.alpha = alpha
        }
        appBarLayout.addOnOffsetChangedListener(appBarListener)
        recyclerView.layoutManager = StaggeredGridLayoutManager(spanCount, RecyclerView.VERTICAL)
        recyclerView.addOnScrollListener(scrollListener)
        backButton.setOnClickListener { finish() }
        val top = DimensUtils.dpToPx(this@ShopListActivity, 20f)
        val bottom = DimensUtils.dpToPx(this@ShopListActivity, 10f)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Positions 0 and 1, the first row when spanCount is 2, get the 20 dp top gap.
                outRect.top = if (parent.getChildAdapterPosition(view) < spanCount) {
                    top
                } else {
                    0
                }
                outRect.bottom = bottom
            }
        })

        recyclerView.adapter = adapter
        // Emits the first visible set, since the scroll listener fires only after a scroll stops.
        handler.postDelayed({
            requestVisiblePositions()
        }, 500L)
    }

    override fun observeItemClicks(): Observable<GadgetVm> = itemClicks

    override fun showItems(items: List<GadgetVm>) {
        adapter.setItems(items)
    }

    override fun openUrl(url: String) {

        val intent = CustomTabsIntent.Builder()
                .setToolbarColor(ContextCompat.getColor(this, R.color.almost_black))
                .addDefaultShareMenuItem()
                .setShowTitle(true)
                .setCloseButtonIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_close_white))
                .setStartAnimations(this, R.anim.enter_from_bottom, R.anim.stay)
                .setExitAnimations(this, R.anim.stay, R.anim.exit_to_bottom)
                .build()


        // With no resolved package the built custom tab is skipped, and a failure to start the
        // plain intent is only logged.
        val packageName: String? = BrowserResolver.resolvePackageName(this, url)
        if (packageName == null) {
            val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            try {
                startActivity(browserIntent)
            } catch (e: Throwable) {
                Timber.e(e)
            }
        } else {
            intent.intent.setPackage(packageName)
            intent.launchUrl(this, Uri.parse(url))
        }

    }

    override fun finish() {
        super.finish()
        // Placed after super.finish() so the close uses the same stay/exit_to_bottom pair as the
        // custom tab.
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                requestVisiblePositions()
            }
        }
    }

    // Emits the sorted adapter positions that are completely visible in any span.
    private fun requestVisiblePositions() {
        val lm = recyclerView.layoutManager as StaggeredGridLayoutManager
        // One entry per span, with -1 where that span has no completely visible item.
        val firstVisibleItemPositions = lm.findFirstCompletelyVisibleItemPositions(null)
        val lastVisibleItemPositions = lm.findLastCompletelyVisibleItemPositions(null)
        // Each span's range covers every position between its ends, so spans can overlap: ends
        // 0..4 and 1..3 give [0,1,1,2,2,3,3,4], and an empty span adds -1, which the filter drops.
        val list = (0 until lm.spanCount)
                .map {
                    (firstVisibleItemPositions[it])..(lastVisibleItemPositions[it])
                }
                .flatMap {
                    it.toList()
                }
                .sorted()
                .filter { it >= 0 }
        visiblePositions.onNext(list)
        Timber.d("visible positions $list")
    }

    override fun observeVisiblePositions(): Observable<List<Int>> = visiblePositions


}
