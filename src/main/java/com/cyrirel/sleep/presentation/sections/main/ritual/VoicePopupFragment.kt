/*
 * Shows a bottom sheet with the fragment_voice_popup layout, whose btnGotIt button closes it.
 */
package com.cyrirel.sleep.presentation.sections.main.ritual

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cyrirel.sleep.R
import com.cyrirel.sleep.binding.IllustrationDialogBinding
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment

class VoicePopupFragment : BaseBottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_voice_popup, container)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is a local variable, not a field, so the fragment keeps no view reference
        // that onDestroyView would need to clear.
        val binding = IllustrationDialogBinding.bind(view)
        binding.btnGotIt.setOnClickListener {
            // dismissAllowingStateLoss does not throw if the host's state was already saved when
            // the button is tapped.
            dismissAllowingStateLoss()
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    companion object {
        fun newInstance(): VoicePopupFragment = VoicePopupFragment()
    }
}
