/*
 * Shows a bottom-sheet confirmation for one voice-recording storage period. newInstance stores the
 * day count in the fragment arguments under the "days" key, so the value survives recreation.
 * onViewCreated reads it back when the confirm button is tapped, passes it to onDaysSelected and
 * then dismisses the sheet. Cancel only dismisses.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.R
import com.cyrirel.sleep.binding.ConfirmDialogBinding
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment

class VoiceStorageConfirmFragment : BaseBottomSheetDialogFragment() {

    /**
     * Held only in memory, not in the arguments. When it is null, confirming just dismisses the
     * sheet.
     */
    var onDaysSelected: ((Int) -> Unit)? = null

    companion object {
        fun newInstance(days: Int): VoiceStorageConfirmFragment {
            return VoiceStorageConfirmFragment()
                .apply {
                    arguments = Bundle().apply {
                        putInt("days", days)
                    }
                }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_voice_storage_confirm, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ConfirmDialogBinding.bind(view).apply {
            cancel.setOnClickListener {
                // Allowing state loss lets the dismissal go ahead even after the host has saved
                // its state, where a plain dismiss would throw.
                dismissAllowingStateLoss()
            }

            yes.setOnClickListener {
                // requireArguments throws if the fragment has no arguments, so the fragment must
                // be built through newInstance.
                onDaysSelected?.invoke(requireArguments().getInt("days"))
                dismissAllowingStateLoss()
            }

        }
    }

}
