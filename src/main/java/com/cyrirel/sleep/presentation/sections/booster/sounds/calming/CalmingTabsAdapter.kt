/*
 * Feeds the calming sounds pager. Position 1 gets the favorites fragment, every other position
 * gets a CalmingItemsFragment for its index, and titles come from the given list. Only the current
 * fragment is resumed.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.calming

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.favorites.FavoriteSoundsFragment
import com.cyrirel.sleep.presentation.sections.booster.sounds.calming.items.CalmingItemsFragment

class CalmingTabsAdapter(fragmentActivity: FragmentActivity, private val tabs: List<String>) : FragmentPagerAdapter(fragmentActivity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    fun getTabTitle(position: Int): String = tabs[position]

    override fun getCount(): Int = tabs.size

    override fun getItem(position: Int): Fragment {
        return if (position != 1) {
            CalmingItemsFragment.newInstance(position)
        } else {
            FavoriteSoundsFragment()
        }
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged and
     * recreate it.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
