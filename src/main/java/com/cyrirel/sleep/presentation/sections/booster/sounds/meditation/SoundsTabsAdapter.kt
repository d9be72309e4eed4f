/*
 * Supplies one fragment per tab title for the meditation ViewPager: a favourites page at position
 * 1 and a meditation list for every other position. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
 * only the visible page is resumed.
 */
package com.cyrirel.sleep.presentation.sections.booster.sounds.meditation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.favorites.FavoritesFragment
import com.cyrirel.sleep.presentation.sections.booster.sounds.meditation.list.MeditationListFragment

class SoundsTabsAdapter(
    fragmentActivity: FragmentActivity,
    private val tabs: List<String>
) : FragmentPagerAdapter(
    fragmentActivity.supportFragmentManager,
    BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
) {

    fun getTabTitle(position: Int) = tabs[position]

    override fun getCount(): Int = tabs.size

    /**
     * For three titles, positions 0 and 2 become MeditationListFragment with their own index and
     * position 1 becomes FavoritesFragment.
     */
    override fun getItem(position: Int): Fragment = when (position) {
        1 -> FavoritesFragment()
        else -> MeditationListFragment.newInstance(position)
    }

    /**
     * Marks every page as changed, so ViewPager rebuilds all pages when the adapter is notified of
     * a change.
     */
    override fun getItemPosition(`object`: Any) = POSITION_NONE
}
