package com.cyrirel.sleep.presentation.sections.booster.customize

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseDialogFragment

/** Why voice tracking needs the microphone: shown when the RECORD_AUDIO request needs a rationale. */
class BoosterCustomizeDialog : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_booster_customize, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btnGotIt).setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        fun newInstance(): BoosterCustomizeDialog = BoosterCustomizeDialog()
    }
}
