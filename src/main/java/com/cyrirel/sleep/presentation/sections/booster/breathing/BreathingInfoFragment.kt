/*
 * Shows a bottom sheet describing one breathing technique, chosen by the id passed to newInstance.
 * Dependencies are injected in onAttach. onViewCreated then looks that id up among the planner's
 * cycles and fills in the title, description and image.
 */
package com.cyrirel.sleep.presentation.sections.booster.breathing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.R
import com.cyrirel.sleep.timer.engine.SessionPlanner
import com.cyrirel.sleep.ui.base.BaseActivity
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment
import com.cyrirel.sleep.presentation.utils.image.ImageGlide
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_breathing_info.*

class BreathingInfoFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var breathingFactory: SessionPlanner

    override fun onAttach(context: Context) {
        // Injection has to happen here, after super.onAttach and before any view callback uses
        // breathingFactory; the cast requires the host activity to be a BaseActivity.
        super.onAttach(context)
        (requireActivity() as BaseActivity).appComponent.injectBreathingInfo(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_breathing_info, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        closeButton.setOnClickListener {
            dismissAllowingStateLoss()
        }

        // first throws NoSuchElementException if no cycle has the stored id, so the id must come
        // from this planner's list; a missing argument reads as 0.
        breathingFactory.getCycles()
            .first { it.id == requireArguments().getLong(EXTRA_BREATHING_ID) }
            .let { config ->
                tvTitle.text = config.name
                tvDescription.text = config.description
                ImageGlide
                    .withFragment(this@BreathingInfoFragment)
                    .load(config.cyclesImage)
                    .centerCrop()
                    .into(breathingDescriptionImageView)
            }
    }

    companion object {

        private const val EXTRA_BREATHING_ID = "extraBreathingId"

        fun newInstance(id: Long) = BreathingInfoFragment().apply {
            arguments = Bundle().apply {
                putLong(EXTRA_BREATHING_ID, id)
            }
        }
    }

}
