/*
 * Handles a tap on one rating cell. It emits the cell's fixed rating at once, then advances the
 * router only after the exit transition finishes.
 */
package com.cyrirel.sleep.presentation.sections.morning.animation.analytics

import android.view.View

internal class RateClickListener(
    private val rating: Int,
    private val fragment: SoundFeedbackFragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.rateSubject.onNext(rating)
        fragment.runExitTransition(v!!) {
            fragment.router.nextSubject.onNext(Unit)
        }
    }
}
