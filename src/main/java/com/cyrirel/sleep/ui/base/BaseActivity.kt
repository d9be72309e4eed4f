package com.cyrirel.sleep.ui.base

import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import com.cyrirel.sleep.App
import com.cyrirel.sleep.di.component.AppComponent

abstract class BaseActivity(@LayoutRes contentLayoutId: Int = 0) : AppCompatActivity(contentLayoutId) {

    val appComponent: AppComponent
        get() = (application as App).appComponent
}
