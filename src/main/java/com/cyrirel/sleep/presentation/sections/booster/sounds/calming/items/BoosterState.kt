/*
 * Shows one tab of calming sounds in a two-column grid and wires it to the shared calming-sounds
 * component. The host activity provides the component, which injects the presenter and router for
 * the tab position stored in the fragment arguments. The presenter pushes each changed list into
 * showSounds, which submits it to the adapter and scrolls a newly checked sound to the middle if
 * it is off screen. A scroll listener reports the fully visible sounds to the router's
 * itemsSubject, but only while the fragment is resumed. Resuming also posts a delayed check, so
 * the visible sounds are reported without any scrolling. setupList must run before attachView,
 * because showSounds uses the adapter and layout manager it creates.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.view.OneShotPreDrawListener
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.di.component.IntValueHolder
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingComponentProvider
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.CalmingSoundsComponent
import com.cyrirel.sleep.ui.base.BaseFragment
import javax.inject.Inject

class CalmingItemsFragment : BaseFragment(R.layout.fragment_calming_sounds), FavoritesView {

    @Inject
    lateinit var listPresenter: CalmingTitleFormatter

    companion object {
        /**
         * The position goes into the arguments because onAttach reads it back under positionKey; a
         * fragment created any other way fails in requireArguments.
         */
        fun newInstance(position: Int): CalmingItemsFragment {
            val rootView = CalmingItemsFragment().apply {
                arguments = Bundle().apply {
                    putInt(positionKey, position)
                }
            }
            return rootView
        }

        val positionKey = "extraPosition"

    }

    @Inject
    lateinit var router: CalmingSoundsComponent

    private val handler = Handler(Looper.getMainLooper())
    /**
     * The isResumed check drops idle-scroll reports made while paused, so itemsSubject only hears
     * about sounds on an active screen.
     */
    private val scrollListener = VisibleItemsListener { sounds ->
        if (isResumed)
            router.itemsSubject.onNext(sounds)
    }

    private lateinit var adapter: SoundsAdapter
    private lateinit var layoutManager: LinearLayoutManager

    private fun setupList() {
        // GridLayoutManager extends LinearLayoutManager, which both the layoutManager field and
        // VisibleItemsListener's cast require.
        val manager = GridLayoutManager(requireActivity(), 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val typeOfView = adapter.getItemViewType(position)
                    // view type 2 spans both columns
                    return if (typeOfView != 2) {
                        1
                    } else
                        2
                }
            }
        }
        adapter =
            SoundsAdapter(requireActivity(), router.idSubject::onNext, router.itemSubject::onNext)
        this.layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.sounds).apply {
            layoutManager = this@CalmingItemsFragment.layoutManager
            adapter = this@CalmingItemsFragment.adapter
            itemAnimator = object : DefaultItemAnimator() {
                // Returning true lets payload-only changes from CalmingSoundDiffCallback rebind
                // the existing holder instead of animating a swapped copy.
                override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean = true
            }
            addOnScrollListener(scrollListener)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws IllegalArgumentException if the host cannot supply the component, before any
        // injection is tried.
        require(context is CalmingComponentProvider)
        val component = context.getComponent()
        component
            .getCalmingSoundsComponent(IntValueHolder(requireArguments().getInt(CalmingItemsFragment.Companion.positionKey)))
            .injectCalmingSoundsItem(this)
    }

    override fun onDestroyView() {
        requireView().findViewById<RecyclerView>(R.id.sounds).removeOnScrollListener(scrollListener)
        // Passing null removes every pending post on this handler, including restoreRunnable.
        this.handler.removeCallbacksAndMessages(null)
        // Detaching here stops list updates from reaching showSounds after the view and adapter
        // are gone.
        listPresenter.detachView()
        super.onDestroyView()
    }

    override fun onPause() {
        // Cancels the delayed report if the screen is paused within 500 ms of resuming.
        handler.removeCallbacks(restoreRunnable)
        super.onPause()
    }

    // Reports the currently visible sounds once the screen has resumed.
    private val restoreRunnable = Runnable {
        val view = requireView().findViewById<RecyclerView>(R.id.sounds)!!
        scrollListener.checkVisibleItems(view)
    }

    override fun onResume() {
        super.onResume()
        handler.postDelayed(restoreRunnable, 500)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupList()
        // The presenter is attached only after setupList, because its subscription may deliver a
        // list right away and showSounds needs the adapter.
        listPresenter.attachView(this)

    }

    override fun showSounds(list: List<CalmingSoundVM>) {
        // previousItem is -1 when the adapter is empty or when no item is checked.
        val previousItem = if (adapter.itemCount != 0) {
            adapter.currentList.indexOfFirst { it is CalmingSoundVM.Item && it.isChecked }
        } else
            -1
        adapter.submitList(list)
        val newItem =
            list.indexOfFirst { it is CalmingSoundVM.Item && it.isChecked }
        // An unchanged checked index means no scroll; for example, both values are -1 when nothing
        // is checked before or after.
        if (newItem == previousItem) return
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        val lastVisible = layoutManager.findLastVisibleItemPosition()
        if (newItem < firstVisible || newItem > lastVisible) {
            val rv = requireView().findViewById<RecyclerView>(R.id.sounds)!!
            // Scroll the newly checked sound to the middle of the list.
            OneShotPreDrawListener.add(rv) {
                val view = layoutManager.findViewByPosition(newItem)
                val height = view?.height ?: 0
                val offset = rv.height / 2 - height / 2
                layoutManager.scrollToPositionWithOffset(newItem, offset)
            }
        }
    }
}
