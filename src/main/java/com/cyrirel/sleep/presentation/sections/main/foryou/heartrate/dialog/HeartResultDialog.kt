package com.cyrirel.sleep.presentation.sections.main.foryou.heartrate.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseDialogFragment

/** The heart-rate screen's prompt: the finger goes on the camera for the measurement. */
class HeartResultDialog : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireContext())
            .setMessage(R.string.heart_place_finger)
            .setPositiveButton(android.R.string.ok) { _, _ -> dismissAllowingStateLoss() }
            .create()
    }

    companion object {
        fun newInstance(): HeartResultDialog = HeartResultDialog()
    }
}
