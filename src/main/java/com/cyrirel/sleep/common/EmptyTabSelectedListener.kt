/*
 * Lets subclasses implement only onTabSelected by making reselect and unselect no-ops.
 */
package com.cyrirel.sleep.common

import com.google.android.material.tabs.TabLayout

abstract class EmptyTabSelectedListener : TabLayout.OnTabSelectedListener {

    override fun onTabReselected(tab: TabLayout.Tab) {
        //do nothing
    }

    override fun onTabUnselected(tab: TabLayout.Tab) {
        //do nothing
    }

}
