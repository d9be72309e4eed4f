package com.cyrirel.sleep.ui.base

import android.content.DialogInterface
import com.cyrirel.sleep.App
import com.cyrirel.sleep.di.component.AppComponent
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseBottomSheetDialogFragment : BottomSheetDialogFragment() {

    val appComponent: AppComponent
        get() = (requireActivity().application as App).appComponent

    open val resultCode: Int
        get() = 0

    open fun cleanupViews() {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        (activity as? DialogResultListener)?.onDialogResult(resultCode)
    }
}
