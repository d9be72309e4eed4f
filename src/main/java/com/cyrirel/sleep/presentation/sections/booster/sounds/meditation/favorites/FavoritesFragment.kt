/*
 * Shows the favorites tab of the meditation list and keeps it in sync with the shared
 * MeditationsViewModel. onAttach injects dependencies from a subcomponent built with
 * IndexHolder(1). onViewCreated builds the RecyclerView and then binds FavoritesPresenter, which
 * sends item lists and scroll targets back through setItems and scrollToItem. Adapter callbacks
 * and the set of fully visible sound items flow the other way, into the view model's streams. The
 * visible-items report runs whenever scrolling stops, and once more 500 ms after each resume.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.favorites

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.component.IndexHolder
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.ComponentProvider
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.MeditationsViewModel
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationsAdapter
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.SpacingDecoration
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.TopOffsetScroller
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.VisibleItemsListener
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListItem
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_meditations_favorites.*

class FavoritesFragment : BaseFragment(R.layout.fragment_meditations_favorites), FavoritesView {

    @Inject
    lateinit var router: MeditationsViewModel

    @Inject
    lateinit var presenter: FavoritesPresenter

    private val handler: Handler = Handler(Looper.getMainLooper())

    // Forwards fully visible sound items to the view model only while the fragment is resumed, so
    // reports that arrive while it is paused or stopped are dropped.
    private val scrollListener = VisibleItemsListener {
        if (isResumed) {
            router.visibleItems.onNext(it)
        }
    }

    // Runs on the main looper and reports the current visible items without waiting for a scroll
    // event.
    private val  scrollRunnable = Runnable {
        scrollListener.refresh(favorites)
    }


    private lateinit var adapter: MeditationsAdapter
    private lateinit var layoutManager: LinearLayoutManager

    // Injection happens here, before onViewCreated reads router or presenter. The host activity
    // must implement ComponentProvider, or the cast throws ClassCastException.
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as ComponentProvider)
                .component.getMeditationSubcomponent(IndexHolder(1))
                .injectMeditationItem(this)
    }

    // Unhooks the scroll listener and detaches the presenter before super, while the favorites
    // view is still reachable.
    override fun onDestroyView() {
        favorites.removeOnScrollListener(scrollListener)
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onPause() {
        // Cancels the delayed refresh that onResume may still have queued.
        handler.removeCallbacks(scrollRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Schedules one visible-items report 500 ms after each resume. onPause cancels it if it
        // has not run yet.
        handler.postDelayed(scrollRunnable, 500)
    }

    private fun setupRecycler() {
        with(tvHaventLiked) {
            text = getString(R.string.meditations_you_haven_t_liked)
        }
        // Each adapter callback is passed straight into the matching view model stream.
        adapter = MeditationsAdapter(
                requireActivity(),
                router.soundKeyClicks::onNext,
                router.categoryClicks::onNext,
                router.itemClicks::onNext,
                router.narratorSelections::onNext)
        layoutManager = LinearLayoutManager(requireActivity())
        with(favorites) {
            // The names are qualified with this@FavoritesFragment because, inside with(favorites),
            // the bare names would resolve to the RecyclerView's own layoutManager and adapter.
            layoutManager = this@FavoritesFragment.layoutManager
            adapter = this@FavoritesFragment.adapter
            itemAnimator = ReuseItemAnimator()
            // Uses the same meditation_top_decoration dimension that the non-smooth scrollToItem
            // uses as its offset.
            addItemDecoration(SpacingDecoration(this@FavoritesFragment.resources.getDimensionPixelSize(R.dimen.meditation_top_decoration)))
            addOnScrollListener(scrollListener)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The recycler must be set up first. bind subscribes streams that call setItems and
        // scrollToItem, and both use the lateinit adapter and layoutManager.
        setupRecycler()
        presenter.bind(this)
    }

    override fun setItems(items: List<MeditationListItem>) {
        // The commit callback runs once the new list has been applied, so emptyView changes only
        // after the adapter holds the new items. An empty list shows it.
        adapter.submitList(items) {
            emptyView.showVisibleOrGone(items.isEmpty())
        }
    }

    override fun scrollToItem(position: Int, smooth: Boolean) {
        if (smooth) {
            // Smooth path: TopOffsetScroller animates the list to the given adapter position.
            val scroller = TopOffsetScroller(requireActivity()).apply { targetPosition = position }
            layoutManager.startSmoothScroll(scroller)
        } else {
            // Jump path: places the item at the same top offset that SpacingDecoration adds, so
            // both paths share one spacing value.
            layoutManager.scrollToPositionWithOffset(position, resources.getDimensionPixelSize(R.dimen.meditation_top_decoration))
        }
    }

    // Returning true makes change animations reuse the same ViewHolder for the old and new
    // content, instead of swapping in a second holder for the default cross-fade.
    class ReuseItemAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
            return true
        }
    }
}
