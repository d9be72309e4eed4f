/*
 * Shows a bottom sheet whose OK button closes it and whose height is 85 percent of the screen
 * height. A presenter is wired to the sheet once its view exists. Injection runs in onViewCreated,
 * so the presenter cannot be used inside onCreateView. It is attached there and detached in
 * onDestroy, while view references are released earlier, in onDestroyView.
 */
package com.cyrirel.sleep.presentation.sections.main.smartalarm

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import com.cyrirel.sleep.R
import com.cyrirel.sleep.ViewIds
import com.cyrirel.sleep.ui.base.BaseBottomSheetDialogFragment
import com.cyrirel.sleep.ui.base.MvpView
import javax.inject.Inject

class SmartAlarmDialog : BaseBottomSheetDialogFragment(), MvpView {

    @Inject
    lateinit var presenter: SmartAlarmPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_smart_alarm, container, false)
        val size = Point()
        requireActivity().windowManager.defaultDisplay.getSize(size)
        // Example: a display 2000 px tall gives a sheet height of 1700 px, since toInt truncates
        // the float product.
        val height = (size.y * 0.85f).toInt()
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
        // dismissAllowingStateLoss lets the tap close the sheet even after the host has saved its
        // state, where a plain dismiss would throw.
        view.findViewById<Button>(ViewIds.ok).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        appComponent.injectSmartAlarmDialog(this)
        presenter.attachView(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cleanupViews()
    }

    companion object Factory {

        fun create(): SmartAlarmDialog {
            return SmartAlarmDialog()
        }

    }
}
