/*
 * Shows a bottom sheet of guided breathing information, inflated from
 * fragment_guided_breathing_info, whose dismiss button closes it; createInstance builds it with no
 * arguments.
 */
package com.cyrirel.sleep.presentation.sections.settings.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment

class GuidedBreathingInfoFragment: BaseBottomSheetDialogFragment() {
  companion object {
      fun createInstance(): GuidedBreathingInfoFragment {
          return GuidedBreathingInfoFragment()
      }
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
      return inflater.inflate(
        R.layout.fragment_guided_breathing_info,
        container,
        false
      )
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
      super.onViewCreated(view, savedInstanceState)
      // dismissAllowingStateLoss lets the tap close the sheet even after the host's state has been
      // saved.
      view.findViewById<Button>(ViewIds.dismissButton)!!
        .setOnClickListener { dismissAllowingStateLoss() }

  }

  override fun onDestroyView() {
      super.onDestroyView()
  }
}
