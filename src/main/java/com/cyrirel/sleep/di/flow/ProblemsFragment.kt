/*
 * Shows a two-column grid of selectable problems for the source passed in its arguments, and
 * forwards taps and button presses to the injected presenter, which pushes back Active states to
 * render. On view creation it attaches to the presenter, sends Shown to the hosting activity,
 * starts the delayed analytics timer, inflates bottom buttons that depend on the source, and wires
 * the list before asking for the load. The final selection reaches the activity as NextClick. The
 * host activity must implement ProblemsView, because the fragment casts to it both for injection
 * and for actions.
 */
package com.cyrirel.sleep.di.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.api.Problem
import com.cyrirel.sleep.ui.base.BaseFragment
import com.cyrirel.sleep.presentation.sections.debug.DebugActivity
import com.cyrirel.sleep.di.flow.ProblemsAction.Shown
import com.cyrirel.sleep.di.flow.ProblemsAction.NextClick
import com.cyrirel.sleep.problems.GridSpacingDecoration
import com.cyrirel.sleep.problems.ProblemAdapter
import com.cyrirel.sleep.presentation.utils.view.ThrottledClickListener
import javax.inject.Inject

class ProblemsFragment : BaseFragment(), ProblemsView2 {

    companion object {
        /**
         * The source is stored under the "problemsSource" key, and onCreateView reads it back with
         * the same key, so the two keys must match.
         */
        fun newInstance(source: ProblemsSource): ProblemsFragment {
            return ProblemsFragment().apply {
                val extras = Bundle()
                extras.putSerializable("problemsSource", source)
                arguments = extras
            }
        }
    }

    @Inject
    lateinit var presenter: ProblemsPresenter
    private lateinit var adapter: ProblemAdapter
    private lateinit var source: ProblemsSource

    override fun showState(state: ProblemsState.Active) {
        adapter.submitList(state.problems)
    }

    override fun onProblemsSelected(selected: List<Problem>) {
        (activity as ProblemsView).handleAction(NextClick(selected))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Source and injection are set up here, before onViewCreated, because that method reads
        // both presenter and source, and lateinit fields throw if they are read unset.
        source = requireArguments().getSerializable("problemsSource") as ProblemsSource
        (requireActivity() as ProblemsView).viewState.inject(this)
        return inflater.inflate(R.layout.fragment_problems, container, false)
    }

    override fun onDestroyView() {
        presenter.detachView()
        // Let every bound problem holder release what it holds before the view goes away.
        for (i in 0 until adapter.itemCount) {
            (requireView().findViewById<RecyclerView>(ViewIds.problemsListView)!!.findViewHolderForAdapterPosition(i) as? ProblemAdapter.ProblemViewHolder)?.onDetached()
        }
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter.attachView(this)

        (activity as ProblemsView).handleAction(Shown)
        presenter.scheduleInitialLoad()

        val includeResId = when (source) {
            ProblemsSource.ONBOARDING -> R.layout.include_onbording_bottom_btns
            else -> R.layout.include_onbording_bottom_single_btn
        }
        // Passing the container as root with the default attach flag adds the included buttons
        // into it, so btnNext and btnLater can then be found through the fragment's view.
        LayoutInflater.from(requireContext()).inflate(includeResId, requireView().findViewById<FrameLayout>(ViewIds.bottomButtonsContainer))
        view.findViewById<Button>(R.id.btnNext)!!.apply {
            setOnClickListener { presenter.onConfirm() }
            text = getString(when (source) {
                ProblemsSource.ONBOARDING -> R.string.next
                else -> R.string.save
            })
        }
        // The safe call means a layout without btnLater simply gets no skip listener.
        view.findViewById<View>(R.id.btnLater)?.apply {
            setOnClickListener { presenter.onSkip() }
        }
        requireView().findViewById<View>(ViewIds.backButton)!!.setOnClickListener { requireActivity().onBackPressed() }
        requireView().findViewById<TextView>(ViewIds.debugTextView)!!.setOnClickListener(
            ThrottledClickListener(action = {
                startActivity(DebugActivity.createIntent(requireActivity()))
            }))

        requireView().findViewById<RecyclerView>(ViewIds.problemsListView)!!.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            // Inside apply the bare name adapter is the RecyclerView's property, so the fragment's
            // own field is set through the qualified this.
            adapter = ProblemAdapter { presenter.toggleProblem(it.problem) }.apply { this@ProblemsFragment.adapter = this }
            itemAnimator = ProblemsItemAnimator()
            addItemDecoration(GridSpacingDecoration(requireActivity().resources.getDimensionPixelSize(R.dimen.problem_item_decoration_size), 2))
        }
        // Loading comes last so that the adapter field is set before showState calls submitList.
        presenter.loadProblems()
    }
}
