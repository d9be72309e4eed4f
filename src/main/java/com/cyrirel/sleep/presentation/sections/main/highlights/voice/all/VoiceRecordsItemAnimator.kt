/*
 * Always returning true makes RecyclerView reuse the existing holder when an item changes, so
 * updates animate in place rather than cross-fading two holders.
 */
package com.cyrirel.sleep.presentation.sections.main.highlights.voice.all

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

internal class VoiceRecordsItemAnimator : DefaultItemAnimator() {

    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder): Boolean {
        return true
    }

}
