package com.cyrirel.sleep.ui.base

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

fun DialogFragment.showAllowingStateLoss(manager: FragmentManager, tag: String? = null) {
    manager.beginTransaction()
        .add(this, tag)
        .commitAllowingStateLoss()
}

fun DialogFragment.showSafely(manager: FragmentManager, tag: String? = null) {
    if (!manager.isStateSaved) {
        show(manager, tag)
    }
}
