/*
 * On every click, emits the row position captured at construction to the fragment's day-click
 * subject; the clicked view is ignored.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights

import android.view.View

internal class HighlightItemClickListener(
    private val position: Int,
    private val fragment: HighlightsFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.dayClickSubject.onNext(position)
    }

}
