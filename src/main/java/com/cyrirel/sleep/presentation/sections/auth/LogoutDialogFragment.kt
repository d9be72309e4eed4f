/*
 * Shows a bottom-sheet confirmation for logging out. The yes button asks the hosting
 * SettingsActivity to close through emitClose and then dismisses; cancel only dismisses.
 */
package com.cyrirel.sleep.presentation.sections.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.R
import com.cyrirel.sleep.binding.ConfirmDialogBinding
import com.cyrirel.sleep.presentation.sections.settings.main.SettingsActivity
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment

class LogoutDialogFragment : BaseBottomSheetDialogFragment() {

    companion object Factory {
        fun create() = LogoutDialogFragment()
    }

    /**
     * Held only between onCreateView and onDestroyView, so the fragment does not keep a destroyed
     * view alive.
     */
    private var binding: ConfirmDialogBinding? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_logout, container, false)
        binding = ConfirmDialogBinding.bind(view)
        return view
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding?.apply {
            // The cast requires the dialog to be shown from SettingsActivity; any other host
            // throws ClassCastException here.
            yes.setOnClickListener {
                (requireActivity() as SettingsActivity).emitClose()
                // Allows dismissing even after the host has saved its state, which the plain
                // dismiss on cancel does not.
                dismissAllowingStateLoss()
            }
            cancel.setOnClickListener {
                dismiss()
            }
        }
    }
}
