/*
 * Shows dreams in a two-column grid and turns item clicks and rewarded-ad outcomes into streams
 * for the presenter. The adapter's clicks go into itemClicks, and the ad callbacks feed
 * rewardClosed. The presenter reads both through observeItemClicks and observeRewardClosed.
 * Injection in onCreate must come before the ad listener is registered and the presenter attached,
 * and onDestroy undoes both.
 */
package com.cyrirel.sleep.presentation.sections.main.foryou.dream

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.core.ads.rewarded.listener.RewardedAdListener
import com.cyrirel.sleep.ads.interstitial.cache.AdLoader
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.domain.models.ads.AdMobType
import com.cyrirel.sleep.domain.models.ads.FacebookAdType
import com.facebook.ads.RewardedVideoAd
import com.jalvivo.rxbilling.client.RxBilling
import com.jalvivo.rxbilling.lifecycle.BillingConnectionManager
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import com.google.android.material.appbar.AppBarLayout
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_dream_list.*
import timber.log.Timber

internal class DreamListActivity : BaseActivity(), DreamListView {

    @Inject
    lateinit var presenter: DreamListPresenter

    @Inject
    lateinit var rxBilling: RxBilling

    @Inject
    lateinit var adLoader: AdLoader

    private val itemClicks: PublishSubject<Int> = PublishSubject.create()
    private val rewardClosed: PublishSubject<Boolean> = PublishSubject.create()

    /**
     * Set by either ad network's reward callback and cleared only in openDreamDetails, so a later
     * close with no new reward still emits true.
     */
    private var rewarded = false

    /**
     * Listener for the video ad held by the ad manager. It is added in onCreate and removed in
     * onDestroy so it does not outlive this activity.
     */
    private val videoAdListener = object : RewardedAdListener() {
        override fun onRewardedVideoCompleted() {
            Timber.e("rewarded")
            rewarded = true
        }

        override fun onRewardedVideoClosed() {
            Timber.e("onRewardedVideoClosed")
            emitRewardResult()
        }

    }

    /**
     * Passed straight to RewardedAd.show, so unlike videoAdListener it needs no add or remove.
     */
    private val rewardedAdListener = object : RewardedAdCallback() {
        override fun onRewardedAdClosed() {
            Timber.e("onRewardedAdClosed")
            emitRewardResult()
        }

        override fun onUserEarnedReward(rewardItem: RewardItem) {
            Timber.e("rewarded")
            rewarded = true
        }

    }


    /**
     * Sends the flag as it stands, so closing before the reward callback fires gives the presenter
     * false.
     */
    private fun emitRewardResult() {
        rewardClosed.onNext(rewarded)
    }

    private fun setupRecyclerView() {
        // Fades the toolbar image out as the app bar collapses
        val listener = object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(layout: AppBarLayout, i: Int) {
                val totalVerticalOffset = Math.abs(i.toFloat())
                // With totalScrollRange 300, an offset of -150 gives alpha 0.5, and a fully
                // collapsed bar at -300 gives 0.
                val alpha = 1 - totalVerticalOffset / appBarLayout.totalScrollRange
                toolbarImage.alpha = alpha
            }
        }
        appBarLayout.addOnOffsetChangedListener(listener)

        recyclerView.layoutManager = GridLayoutManager(this,2)

        closeButton.setOnClickListener { finish() }

        val offset = resources.getDimensionPixelSize(R.dimen.dream_list_offset)
        recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemCount = recyclerView.adapter?.itemCount ?: 0
                val itemPosition = parent.getChildAdapterPosition(view)

                // With two columns, positions 0 and 1 form the first row and get top space. The
                // last two positions get three times that below. With an odd count, such as 5
                // items, positions 3 and 4 get it even though they sit in different rows.
                if (itemPosition == 0 || itemPosition == 1) {
                    outRect.top = offset
                } else if (itemPosition == itemCount - 1 || itemPosition == itemCount - 2) {
                    outRect.bottom = offset * 3

                }
            }
        })
    }


    override fun showDreams(list: List<DreamItem>) {
        // Builds a new adapter on each call. Its click callback forwards the Int it is given into
        // itemClicks.
        recyclerView.adapter = DreamListAdapter(this, list) { itemClicks.onNext(it) }
    }

    override fun observeItemClicks(): Observable<Int> {
        return itemClicks
    }

    override fun openDreamDetails(id: Int) {
        startActivity(DreamDetailsActivity.createIntent(this, id))
        // Clears the reward so the next rewarded ad starts from false.
        rewarded = false
    }

    override fun finish() {
        super.finish()
        // Runs after super.finish so the exit-to-bottom animation replaces the default transition.
        overridePendingTransition(R.anim.stay, R.anim.exit_to_bottom)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dream_list)

        appComponent.dreamListComponent()
                .inject(this)

        // Must follow inject, since adLoader is lateinit and is unset before it.
        adLoader.adManager().rewardedVideoAd().listeners().add(videoAdListener)

        lifecycle.addObserver(BillingConnectionManager(rxBilling))


        setupRecyclerView()

        presenter.attachView(this)
    }

    override fun showRewardedAd() {
        // If no ad is loaded, nothing is shown and rewardClosed emits nothing.
        adLoader.loadedAd()?.let {
            // Each cast relies on the type tag matching the concrete ad object returned by ad().
            when (it.type()) {
                is AdMobType -> {
                    (it.ad() as RewardedAd).show(this, rewardedAdListener)
                }
                is FacebookAdType -> {
                    (it.ad() as RewardedVideoAd).show()
                }
            }
        }

    }

    override fun observeRewardClosed(): Observable<Boolean> {
        return rewardClosed
    }

    override fun onDestroy() {
        // Unregisters the listener before detaching the presenter, so a late close callback cannot
        // reach a detached view.
        adLoader.adManager().rewardedVideoAd().listeners().remove(videoAdListener)
        presenter.detachView()
        super.onDestroy()
    }


}
