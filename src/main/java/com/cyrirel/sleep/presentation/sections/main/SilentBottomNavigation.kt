/*
 * A BottomNavigationView that can change the selected item without telling its regular listener.
 * It remembers the listener the app sets and swaps in silentListener around one selection.
 */
package com.cyrirel.sleep.presentation.sections.main

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.bottomnavigation.BottomNavigationView

class SilentBottomNavigation @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BottomNavigationView(context, attrs, defStyleAttr) {

    private var normalListener: OnNavigationItemSelectedListener? = null
    var silentListener: OnNavigationItemSelectedListener? = null

    /**
     * Selects the item while the silent listener receives the selection instead of the normal one.
     */
    fun selectItemSilently(id: Int) {
        // If silentListener is null, no listener is called for this selection.
        super.setOnNavigationItemSelectedListener(silentListener)
        super.setSelectedItemId(id)
        super.setOnNavigationItemSelectedListener(normalListener)
    }

    /**
     * Records the listener so selectItemSilently can restore it; passing null clears the
     * remembered one too.
     */
    override fun setOnNavigationItemSelectedListener(listener: OnNavigationItemSelectedListener?) {
        normalListener = listener
        super.setOnNavigationItemSelectedListener(listener)
    }

}
