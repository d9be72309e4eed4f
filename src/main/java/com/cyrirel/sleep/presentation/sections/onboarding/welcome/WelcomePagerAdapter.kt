/*
 * Supplies the three welcome pages to the ViewPager2 and creates each page fragment from its
 * position. The count of 3 must match the presenter's last page index of 2 and the number of text
 * flipper children, because all three use the same position.
 */
package com.cyrirel.sleep.presentation.sections.onboarding.welcome

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.items.WelcomeFirstFragment
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.items.WelcomeSecondFragment
import com.cyrirel.sleep.presentation.sections.onboarding.welcome.items.WelcomeThirdFragment

class WelcomePagerAdapter(fragmentActivity: FragmentActivity) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int = 3
    override fun createFragment(position: Int): Fragment {
        // Positions outside 0..2 throw IllegalArgumentException; the pager does not request them
        // while getItemCount returns 3.
        return when (position) {
            0 -> WelcomeFirstFragment.newInstance()
            1 -> WelcomeSecondFragment.newInstance()
            2 -> WelcomeThirdFragment.newInstance()

            else -> throw IllegalArgumentException()
        }
    }

}
