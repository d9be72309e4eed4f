package com.cyrirel.sleep.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.cyrirel.sleep.App
import com.cyrirel.sleep.di.component.AppComponent

abstract class BaseFragment(@LayoutRes contentLayoutId: Int = 0) : Fragment(contentLayoutId) {

    val appComponent: AppComponent
        get() = (requireActivity().application as App).appComponent

    open fun cleanupView() {}
}
