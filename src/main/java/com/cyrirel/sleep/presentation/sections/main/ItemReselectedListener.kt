package com.cyrirel.sleep.presentation.sections.main

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

internal object ItemReselectedListener : BottomNavigationView.c_2 {
    override fun a(it: MenuItem) {
        timber.log.Timber.d("item reselected ${it.title}")
    }
}
