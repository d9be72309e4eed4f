/*
 * Bottom sheet for leaving the booster. One button tells the host BoosterActivity to refresh its
 * steps, and the other just closes the sheet.
 */
package com.cyrirel.sleep.presentation.sections.booster

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment
import kotlinx.android.synthetic.main.fragment_exit_booster.*

class ExitBoosterDialog : BaseBottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_exit_booster, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun setupClickListeners() {
        // The cast requires the host to be a BoosterActivity, and any other host throws
        // ClassCastException. The sheet stays open after this tap.
        restart_booster_button.setOnClickListener {
            (requireActivity() as BoosterActivity).refreshSteps()
        }
        no.setOnClickListener { dismiss() }
    }

    companion object {
        fun create(): ExitBoosterDialog {
            return ExitBoosterDialog()
        }
    }
}
