/*
 * On click, looks up the activity's item at the stored position and passes it to selectItem.
 */
package com.cyrirel.sleep.presentation.sections.morning.quality

import android.view.View

internal class QualityClickListener(
    private val position: Int,
    private val activity: MorningActivity
) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.selectItem(activity.items[position])
    }
}
