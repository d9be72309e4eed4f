/*
 * Bottom navigation callback for tapping the already selected tab; it only logs the item's title
 * and changes nothing.
 */
package com.cyrirel.sleep.presentation.sections.main

import android.view.MenuItem
import com.google.android.material.bottomnavigation.BottomNavigationView

internal object ItemReselectedListener : BottomNavigationView.OnNavigationItemReselectedListener {
    override fun onNavigationItemReselected(it: MenuItem) {
        timber.log.Timber.d("item reselected ${it.title}")
    }
}
