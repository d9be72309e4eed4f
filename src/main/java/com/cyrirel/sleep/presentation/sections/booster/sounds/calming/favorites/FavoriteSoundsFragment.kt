/*
 * Shows the liked calming sounds in a two-column grid, with an empty-state panel when the list is
 * empty. Dependencies are injected in onAttach from the host's component; onViewCreated builds the
 * adapter and RecyclerView before attaching the presenter, which then pushes lists through
 * showSounds. Item taps go to router.idSubject and router.itemSubject, while the visible items
 * reach router.itemsSubject both from scrolling and from a delayed check after each resume.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.favorites

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.component.IntValueHolder
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingComponentProvider
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsComponent
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingSoundVM
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingTitleFormatter
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.FavoritesView
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.SoundsAdapter
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.VisibleItemsListener
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.ui.util.showVisibleOrGone
import javax.inject.Inject

class FavoriteSoundsFragment :
    BaseFragment(R.layout.fragment_sounds_favorites), FavoritesView {

    private lateinit var adapter: SoundsAdapter

    private val handler = Handler(Looper.getMainLooper())

    @Inject
    lateinit var presenter: CalmingTitleFormatter

    /**
     * Drops visibility reports while the fragment is not resumed, so scrolling during a pause or
     * teardown publishes nothing to itemsSubject.
     */
    private val scrollListener = VisibleItemsListener { items ->
        if (isResumed) {
            router.itemsSubject.onNext(items)
        }
    }

    @Inject
    lateinit var router: CalmingSoundsComponent

    /**
     * Posted on resume so the visible items are reported once even if the user never scrolls; it
     * looks up the view on each run, so it is removed in onPause, before the view is destroyed.
     */
    private val updateRunnable = Runnable {
        val recycler = requireView().findViewById<RecyclerView>(R.id.favorites)!!
        scrollListener.checkVisibleItems(recycler)
    }

    private fun setupViews() {
        requireView().findViewById<TextView>(R.id.tvHaventLiked)
            .text = getString(R.string.sounds_you_haven_t_liked)

        adapter =
            SoundsAdapter(
                this.requireActivity(),
                router.idSubject::onNext,
                router.itemSubject::onNext
            )
        requireView().findViewById<RecyclerView>(R.id.favorites).apply {
            layoutManager = GridLayoutManager(requireActivity(), 2)
            adapter = this@FavoriteSoundsFragment.adapter
            itemAnimator = ReusingItemAnimator()
        }
            .addOnScrollListener(scrollListener)
    }

    /**
     * Relies on the lateinit adapter, so this must not run before setupViews has created it.
     */
    override fun showSounds(items: List<CalmingSoundVM>) {
        adapter.submitList(items)
        requireView().findViewById<LinearLayout>(R.id.emptyView).showVisibleOrGone(items.isEmpty())
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalArgumentException when the host cannot provide the calming component,
        // before any injection happens.
        require(context is CalmingComponentProvider)
        context.getComponent()
            .getCalmingSoundsComponent(IntValueHolder(1))
            .injectCalmingSoundsPlayer(this)
    }

    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.favorites)!!
            .removeOnScrollListener(scrollListener)
        presenter.detachView()
        super.onDestroyView()
    }

    override fun onPause() {
        handler.removeCallbacks(updateRunnable)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // A pause within the 500 ms delay cancels this pending check.
        handler.postDelayed(updateRunnable, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before attachView so the adapter already exists if the presenter shows
        // sounds right away.
        setupViews()
        presenter.attachView(this)
    }

    private class ReusingItemAnimator : DefaultItemAnimator() {
        /**
         * Returning true makes change animations rebind the same ViewHolder instead of
         * cross-fading an old holder and a new one.
         */
        override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
            return true
        }
    }
}
