/*
 * Shows a bottom sheet with skip and next buttons, each of which reports to the hosting
 * BoosterActivity and then dismisses the sheet. When the dialog is shown, a show listener finds
 * the sheet's BottomSheetBehavior through the content view's parent layout params. It removes the
 * peek height, snaps any drag back to expanded, and posts a delayed expand. The host must be a
 * BoosterActivity, because both clicks cast requireActivity() to it.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.android.synthetic.main.fragment_turnoff_breathing_guide.*

class TurnOffBreathingGuideDialog : BaseBottomSheetDialogFragment() {

    // Uses synthetic view references, so it is only called from onViewCreated, once the layout is
    // inflated.
    private fun bindClickListeners() {
        // The host is told first and the sheet dismissed after, so the activity reacts while the
        // fragment is still attached.
        skip.setOnClickListener {
            (requireActivity() as BoosterActivity).notifyBackClicked()
            dismiss()
        }

        next.setOnClickListener {
            (requireActivity() as BoosterActivity).notifyContinue()
            dismiss()

        }
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passes the fragment's theme so the sheet picks up the bottom sheet styling from
        // getTheme().
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(BottomSheetShowListener(this))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_turnoff_breathing_guide, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Hides the peek state and keeps the sheet expanded once it is shown
    private class BottomSheetShowListener(private val owner: TurnOffBreathingGuideDialog) : DialogInterface.OnShowListener {

        override fun onShow(di: DialogInterface) {
            // The inflated view's parent is the sheet container whose CoordinatorLayout params
            // carry the behavior; if any link is missing, the listener quietly does nothing.
            val parent = owner.view?.parent as? View ?: return

            val lp = parent.layoutParams as CoordinatorLayout.LayoutParams? ?: return
            val behavior = lp.behavior as BottomSheetBehavior<*>? ?: return

            behavior.run {
                // With a peek height of 0, the collapsed state shows nothing of the sheet.
                peekHeight = 0
                addBottomSheetCallback(ExpandOnDragCallback(this))
                // The expand runs 200 ms later on the view's handler; if the view is gone by then,
                // nothing is posted.
                owner.view?.postDelayed(ExpandSheetTask(behavior, this@BottomSheetShowListener), 200)
            }
        }

        private class ExpandSheetTask(private val behavior: BottomSheetBehavior<*>, private val listener: BottomSheetShowListener) : Runnable {

            override fun run() {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                // Requests a fresh layout so the content is measured again at the expanded height.
                listener.owner.view?.requestLayout()
            }
        }

        private class ExpandOnDragCallback(private val behavior: BottomSheetBehavior<*>) : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_DRAGGING -> {
                        // As soon as a drag starts, the state is forced back to expanded, so the
                        // user cannot pull the sheet down by dragging.
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }
    }

    companion object {
        /**
         * Returns a new dialog each time; the fragment has no arguments to pass.
         */
        fun createInstance() = TurnOffBreathingGuideDialog()
    }
}
