/*
 * Forwards a click to the activity's selectItem using the id of the view given at construction,
 * not the clicked view.
 */
package com.cyrirel.sleep.presentation.sections.subscription.simple

import android.view.View

class SubscriptionActivityClickListener(
    private val sourceView: View,
    private val activity: SubscriptionActivity
): View.OnClickListener {

    override fun onClick(view: View?) {
        activity.selectItem(sourceView.id)
    }

}
