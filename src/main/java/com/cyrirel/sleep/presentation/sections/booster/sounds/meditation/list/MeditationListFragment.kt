/*
 * Shows one tab's meditation list in a RecyclerView and passes clicks and visible items on to the
 * shared MeditationsViewModel, held in `router`. onAttach injects `router` and the presenter
 * through a subcomponent keyed by the tab position argument. onViewCreated builds the recycler
 * first and then attaches the presenter, which pushes lists and scroll commands back through the
 * MeditationsView methods. A main-thread handler reports visible items 500 ms after resume or on
 * request. onDestroyView removes the listener, drops pending posts and detaches the presenter.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list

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
import com.cyrirel.sleep.ui.base.BaseFragment
import javax.inject.Inject

class MeditationListFragment : BaseFragment(R.layout.fragment_meditations_list), MeditationsView {
    @Inject
    lateinit var router: MeditationsViewModel
    @Inject
    lateinit var presenter: MeditationsPresenter

    private lateinit var adapter: MeditationsAdapter
    private lateinit var layoutManager: LinearLayoutManager
    /**
     * Bound to the main looper, so the delayed visibility reports run on the UI thread, where the
     * RecyclerView may be read.
     */
    private val handler = Handler(Looper.getMainLooper())

    // Visible items are only forwarded while the fragment is resumed
    private val scrollListener = VisibleItemsListener {
        if (isResumed) {
            router.visibleItems.onNext(it)
        }
    }


    private fun setUpRecycler() {
        // Each adapter callback pushes straight into a `router` subject, so clicks reach the view
        // model without passing through the presenter.
        adapter = MeditationsAdapter(
            requireActivity(),
            router.soundKeyClicks::onNext,
            router.categoryClicks::onNext,
            router.itemClicks::onNext,
            router.narratorSelections::onNext
        )
        layoutManager = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.recyclerView).apply {
            layoutManager = this@MeditationListFragment.layoutManager
            adapter = this@MeditationListFragment.adapter
            // Lets changed rows reuse their existing holder instead of a new one for the change
            // animation.
            itemAnimator = ReusingItemAnimator()

            // The same dimension serves as the offset in scrollTo, so an instant jump lines an
            // item up with the top spacing.
            val decorationHeight =
                resources.getDimensionPixelSize(R.dimen.meditation_top_decoration)
            addItemDecoration(SpacingDecoration(decorationHeight))
            addOnScrollListener(scrollListener)
        }
    }

    /**
     * Called by the presenter after back clicks; it reads the recycler 500 ms later rather than at
     * once.
     */
    override fun scheduleScrollCheck() {
        handler.postDelayed(
            { scrollListener.reportVisibleItems(requireView().findViewById(R.id.recyclerView)) },
            500
        )
    }

    /**
     * With `smooth` false the list jumps without animation, placing the item at `position` the
     * top-decoration height below the top edge.
     */
    override fun scrollTo(position: Int, smooth: Boolean) {
        if (smooth) {
            val smoothScroller =
                TopOffsetScroller(requireActivity())
            smoothScroller.targetPosition = position
            layoutManager.startSmoothScroll(smoothScroller)
        } else {
            layoutManager.scrollToPositionWithOffset(
                position,
                resources.getDimensionPixelSize(R.dimen.meditation_top_decoration)
            )
        }
    }

    /**
     * Used for tab-filtered scroll requests; unlike scrollTo it always animates.
     */
    override fun smoothScrollTo(position: Int) {
        val smoothScroller =
            FastSmoothScroller(requireActivity())
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    override fun setItems(items: List<MeditationListItem>) {
        // The adapter applies the new list through submitList.
        adapter.submitList(items)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as ComponentProvider).component
            .getMeditationSubcomponent(IndexHolder(requireArguments().getInt(ARG_TAB_POSITION)))
            .injectMeditationPlayer(this)
    }

    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView)
            .removeOnScrollListener(scrollListener)
        // A null token removes every pending post, so no delayed report touches the view after it
        // is gone.
        handler.removeCallbacksAndMessages(null)
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Reports visible items once the list has had 500 ms to settle after resuming; the scroll
        // listener itself ignores changes while not resumed.
        handler.postDelayed(
            { scrollListener.reportVisibleItems(requireView().findViewById(R.id.recyclerView)) },
            500
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpRecycler()
        // Attached only after setUpRecycler, because the presenter may call setItems, which needs
        // `adapter` to be initialised.
        presenter.attach(this)
    }

    companion object Factory {
        private const val ARG_TAB_POSITION = "tabPosition"

        /**
         * The tab position is stored in the arguments, so onAttach can read it again after the
         * fragment is recreated.
         */
        fun newInstance(tabPosition: Int): MeditationListFragment {
            return MeditationListFragment().apply {
                val bundle = Bundle().apply {
                    putInt(ARG_TAB_POSITION, tabPosition)
                }
                arguments = bundle
            }
        }
    }

    class ReusingItemAnimator : DefaultItemAnimator() {
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
            return true
        }
    }
}
