package com.cyrirel.sleep.presentation.sections.booster.sounds

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ui.base.BaseDialogFragment

/**
 * Asks the user to go online: shown when an action needs the network and the device is offline
 */
class GoOnlineDialog : BaseDialogFragment() {

    override fun getTheme(): Int {
        return R.style.PopupDialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.overlay_offline, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener { dismiss() }
    }

    companion object {
        fun newInstance(): GoOnlineDialog = GoOnlineDialog()
    }
}
